/*
 * Provides a Dagger factory of Boolean for the martingale view model key module, whose get always
 * returns TRUE. It also holds an empty nested InstanceHolder class.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MartingaleRankingTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
