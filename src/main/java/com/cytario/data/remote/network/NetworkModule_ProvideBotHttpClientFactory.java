/*
 * Declares a Dagger Factory typed to ktor's HttpClient, annotated with Dagger's scope metadata,
 * qualifier metadata and generated markers.
 */
package com.cytario.data.remote.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideBotHttpClientFactory implements Factory<HttpClient> {
    @Override
    public HttpClient get() {
        throw null;
    }
}
