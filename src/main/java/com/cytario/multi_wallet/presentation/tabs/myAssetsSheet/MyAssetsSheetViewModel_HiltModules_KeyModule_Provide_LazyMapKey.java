/*
 * Lazy map key for the key module's provide method: index is fixed at 0, and keepFieldType is
 * typed MyAssetsSheetViewModel.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyAssetsSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int index = 0;

    @KeepFieldType
    static MyAssetsSheetViewModel keepFieldType;
}
