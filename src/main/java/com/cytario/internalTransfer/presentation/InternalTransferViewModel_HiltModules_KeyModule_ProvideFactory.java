/*
 * Dagger Factory for the key module's Boolean binding. get returns Boolean.TRUE on every call, so
 * each request yields the same shared true value. The nested InstanceHolder declares nothing.
 */
package com.cytario.internalTransfer.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternalTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {}
}
