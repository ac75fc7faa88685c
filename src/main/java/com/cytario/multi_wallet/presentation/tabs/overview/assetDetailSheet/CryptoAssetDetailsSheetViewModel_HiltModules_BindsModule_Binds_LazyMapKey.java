/*
 * Map-key holder for the binds module's view model entry. The KeepFieldType field keeps the view
 * model type referenced under code shrinking, and lookupId is fixed at zero.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CryptoAssetDetailsSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lookupId;

  @KeepFieldType
  static CryptoAssetDetailsSheetViewModel keepFieldType;

  static {
    lookupId = 0;
  }
}
