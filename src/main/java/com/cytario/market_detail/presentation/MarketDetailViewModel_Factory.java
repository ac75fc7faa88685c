/*
 * Implements Dagger's Factory interface for MarketDetailViewModel, so its single get method is the
 * provider entry point for that type.
 */
package com.cytario.market_detail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MarketDetailViewModel_Factory implements Factory<MarketDetailViewModel> {
    @Override
    public final MarketDetailViewModel get() { throw null; }
}
