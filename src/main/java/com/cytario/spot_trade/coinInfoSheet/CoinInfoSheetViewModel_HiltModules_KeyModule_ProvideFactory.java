/*
 * Factory for the Boolean bound by KeyModule for CoinInfoSheetViewModel; get() returns
 * Boolean.TRUE on every call, so the binding is one fixed constant.
 */
package com.cytario.spot_trade.coinInfoSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
