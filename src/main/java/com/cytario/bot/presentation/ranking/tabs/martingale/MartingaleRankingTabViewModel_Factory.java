/*
 * Declares a Dagger factory type for the martingale ranking tab view model, carrying the
 * generated, qualifier and scope metadata annotations.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MartingaleRankingTabViewModel_Factory implements Factory<MartingaleRankingTabViewModel> {
    @Override
    public final MartingaleRankingTabViewModel get() {
        throw null;
    }
}
