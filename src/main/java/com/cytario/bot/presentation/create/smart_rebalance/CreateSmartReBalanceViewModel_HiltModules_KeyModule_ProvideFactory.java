/*
 * Dagger factory of Boolean for the smart rebalance key module. Its get returns Boolean.TRUE on
 * every call and reads no state, and the nested InstanceHolder is empty.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateSmartReBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
