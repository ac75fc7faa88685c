/*
 * Holds a static field of the martingale ranking tab view model type marked KeepFieldType, left
 * null, and a constant map key id of 0.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MartingaleRankingTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static MartingaleRankingTabViewModel keepFieldType = null;
    public static final int mapKeyId = 0;
}
