/*
 * Lazy map key holder for the KeyModule provision, matching the BindsModule one: mapKeyValue is 0
 * and the @KeepFieldType field is typed TransferAssetViewModel.
 */
package com.cytario.multi_wallet.core.transfer_asset;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransferAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static TransferAssetViewModel keepFieldType;
}
