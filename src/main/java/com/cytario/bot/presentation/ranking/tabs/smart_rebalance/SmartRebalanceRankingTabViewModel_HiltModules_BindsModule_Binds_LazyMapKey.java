/*
 * Holds a constant keyIndex of 0 and a static field typed as SmartRebalanceRankingTabViewModel,
 * marked KeepFieldType, inside a class annotated IdentifierNameString.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SmartRebalanceRankingTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyIndex = 0;
    @KeepFieldType
    static SmartRebalanceRankingTabViewModel keepFieldType;
}
