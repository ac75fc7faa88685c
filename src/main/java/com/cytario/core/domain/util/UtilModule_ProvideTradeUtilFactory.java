/*
 * Dagger Factory for TradeUtil, imported from the utils package. It keeps no state, and each get()
 * call constructs a new TradeUtil with the no-argument constructor.
 */
package com.cytario.core.domain.util;

import com.cytario.core.domain.utils.TradeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvideTradeUtilFactory implements Factory<TradeUtil> {
  @Override
  public final TradeUtil get() {
    return new TradeUtil();
  }

  public static final class InstanceHolder {
  }
}
