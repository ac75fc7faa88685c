/*
 * Dagger Factory for a Boolean whose get always returns Boolean.TRUE and reads no dependencies;
 * the nested InstanceHolder class is empty.
 */
package com.cytario.dual_investment.core.bottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvestmentCoinsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {}
}
