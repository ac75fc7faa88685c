/*
 * Implements Dagger's Factory for Boolean. Its get returns Boolean.TRUE on every call and uses no
 * inputs or state.
 */
package com.cytario.market_detail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MarketDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() { return Boolean.TRUE; }


    public static final class InstanceHolder  {

    }
}
