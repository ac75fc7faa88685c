/*
 * Dagger factory type for InternalTransferViewModel. It carries Dagger's generated-code metadata
 * annotations and implements Factory, so the graph types its get call as returning the view model.
 */
package com.cytario.internalTransfer.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class InternalTransferViewModel_Factory implements Factory<InternalTransferViewModel> {
    @Override // javax.inject.Provider
    public final InternalTransferViewModel get() {
        throw null;
    }
}
