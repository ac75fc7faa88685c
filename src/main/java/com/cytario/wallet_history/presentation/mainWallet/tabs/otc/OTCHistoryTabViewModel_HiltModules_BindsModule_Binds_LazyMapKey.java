/*
 * Holds a constant defaultKey of 0 and a static field of type OTCHistoryTabViewModel marked
 * KeepFieldType, under Dagger's IdentifierNameString annotation.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OTCHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static final int defaultKey = 0;

  @KeepFieldType
  static OTCHistoryTabViewModel keepFieldType;
}
