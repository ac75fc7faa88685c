package com.cytario.spot_trade.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SpotTradeViewModel_HiltModules {
  @InstallIn
  @dagger.Module
  public abstract static class BindsModule {}

  @InstallIn
  @dagger.Module
  public static final class KeyModule {}
}
