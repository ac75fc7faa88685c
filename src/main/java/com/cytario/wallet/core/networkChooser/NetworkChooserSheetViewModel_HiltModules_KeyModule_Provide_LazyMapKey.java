/*
 * Dagger-generated key holder matching the bind-side one: an int KEY of 0 plus a KeepFieldType
 * static field typed as NetworkChooserSheetViewModel.
 */
package com.cytario.wallet.core.networkChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NetworkChooserSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
    @KeepFieldType
    static NetworkChooserSheetViewModel keepFieldType;
}
