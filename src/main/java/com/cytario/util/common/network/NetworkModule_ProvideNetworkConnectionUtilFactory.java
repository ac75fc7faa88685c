/*
 * Dagger factory declared to supply a NetworkConnectionUtil through get, holding no providers or
 * constructor arguments.
 */
package com.cytario.util.common.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideNetworkConnectionUtilFactory implements Factory<NetworkConnectionUtil> {
    @Override
    public final NetworkConnectionUtil get() {
        throw null;
    }
}
