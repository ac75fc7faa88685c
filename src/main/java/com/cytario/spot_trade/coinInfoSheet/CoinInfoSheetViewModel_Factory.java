/*
 * Dagger Factory binding for CoinInfoSheetViewModel, reached through get(), with empty
 * ScopeMetadata and QualifierMetadata recording no scope and no qualifier.
 */
package com.cytario.spot_trade.coinInfoSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInfoSheetViewModel_Factory implements Factory<CoinInfoSheetViewModel> {
  @Override
  public final CoinInfoSheetViewModel get() {
    throw null;
  }
}
