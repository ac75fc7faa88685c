/*
 * Holds a constant KEY of 0 and a KeepFieldType-annotated static field whose declared type is the
 * convert-all warning dialog view model.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ConvertAllAssetWarningDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  @KeepFieldType
  static ConvertAllAssetWarningDialogViewModel keepFieldType;
}
