/*
 * Carries the trade help tab view model's bind map key, the int constant 0, and a static
 * TradeHelpTabViewModel field marked KeepFieldType.
 */
package com.cytario.pages.presentation.help.tab.trade;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TradeHelpTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
    @KeepFieldType
    static TradeHelpTabViewModel keepFieldType;
}
