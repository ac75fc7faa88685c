/*
 * A Dagger Factory<Boolean> whose get() returns Boolean.TRUE on every call and reads no inputs or
 * state. Its nested InstanceHolder class declares no members.
 */
package com.cytario.dual_investment.presentation.historyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvestmentHistoryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
