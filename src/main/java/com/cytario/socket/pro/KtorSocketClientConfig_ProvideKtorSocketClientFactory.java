/*
 * Dagger Factory binding whose get() is typed to Ktor's HttpClient, with empty ScopeMetadata and
 * QualifierMetadata recording no scope and no qualifier.
 */
package com.cytario.socket.pro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KtorSocketClientConfig_ProvideKtorSocketClientFactory implements Factory<HttpClient> {
  @Override
  public final HttpClient get() {
    throw null;
  }
}
