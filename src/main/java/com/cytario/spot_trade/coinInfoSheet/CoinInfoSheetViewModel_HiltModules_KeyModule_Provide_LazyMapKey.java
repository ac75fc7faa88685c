/*
 * Lazy map key holder for KeyModule whose KeepFieldType field keeps the CoinInfoSheetViewModel
 * type during code shrinking, so the key stays resolvable.
 */
package com.cytario.spot_trade.coinInfoSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CoinInfoSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int marker = 0;

  @KeepFieldType
  static CoinInfoSheetViewModel keepFieldType;
}
