/*
 * Holds a keyIndex constant of 0 and a @KeepFieldType static field typed
 * InvestmentCoinsBottomSheetViewModel; the class carries Dagger's @IdentifierNameString marker.
 */
package com.cytario.dual_investment.core.bottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentCoinsBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyIndex = 0;

    @KeepFieldType
    static InvestmentCoinsBottomSheetViewModel keepFieldType;
}
