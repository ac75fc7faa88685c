/*
 * Holds the lazy map key for the market chooser view model's binds-module entry; the KeepFieldType
 * field keeps that type referenced.
 */
package com.cytario.price.presentation.market_chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarketChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static MarketChooserViewModel keepFieldType;
}
