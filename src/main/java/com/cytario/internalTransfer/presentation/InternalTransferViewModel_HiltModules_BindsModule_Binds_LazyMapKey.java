/*
 * Holds the lazy class-key constant and a @KeepFieldType field typed as InternalTransferViewModel
 * for the BindsModule binding, under Dagger's generated-code annotations.
 */
package com.cytario.internalTransfer.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InternalTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyClassKeyName = 0;

    @KeepFieldType
    static InternalTransferViewModel keepFieldType;
}
