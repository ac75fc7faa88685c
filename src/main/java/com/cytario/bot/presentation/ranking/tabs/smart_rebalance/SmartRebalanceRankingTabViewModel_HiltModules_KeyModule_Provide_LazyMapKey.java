/*
 * Has the same shape as the binds-module map key class: keyIndex is the constant 0, and
 * keepFieldType is a static SmartRebalanceRankingTabViewModel field marked KeepFieldType.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SmartRebalanceRankingTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int keyIndex = 0;
    @KeepFieldType
    static SmartRebalanceRankingTabViewModel keepFieldType;
}
