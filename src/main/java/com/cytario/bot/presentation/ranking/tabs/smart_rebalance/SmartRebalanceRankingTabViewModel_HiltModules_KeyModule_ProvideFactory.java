/*
 * Dagger-generated Boolean factory whose get returns Boolean.TRUE on every call, with no inputs.
 * The nested InstanceHolder class declares no members.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartRebalanceRankingTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
