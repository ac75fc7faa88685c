/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call, with no inputs. The
 * nested InstanceHolder class declares no members.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuyAndSellScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
