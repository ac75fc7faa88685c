/*
 * Dagger-generated Factory for SmartRebalanceRankingTabViewModel, carrying scope and qualifier
 * metadata annotations. It has no constructor dependencies and offers its value only through get.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartRebalanceRankingTabViewModel_Factory implements Factory<SmartRebalanceRankingTabViewModel> {
    @Override
    public SmartRebalanceRankingTabViewModel get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
