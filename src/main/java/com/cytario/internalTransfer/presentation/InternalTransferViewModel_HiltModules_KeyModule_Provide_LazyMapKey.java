/*
 * Key-module counterpart of the binds lazy map key. It holds the lazy class-key constant and a
 * @KeepFieldType field typed as InternalTransferViewModel, under Dagger's annotations.
 */
package com.cytario.internalTransfer.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InternalTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyClassKeyName = 0;

    @KeepFieldType
    static InternalTransferViewModel keepFieldType;
}
