/*
 * Holds a map-key index of 0 and a static field typed as HelpBottomSheetViewModel, which
 * @KeepFieldType marks so that its type reference is kept.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HelpBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
    @KeepFieldType
    static HelpBottomSheetViewModel keepFieldType;
}
