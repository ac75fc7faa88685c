/*
 * Implements Dagger's Factory interface for the convert-all warning dialog view model, annotated
 * as Dagger-generated with scope and qualifier metadata.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertAllAssetWarningDialogViewModel_Factory implements Factory<ConvertAllAssetWarningDialogViewModel> {
  @Override
  public ConvertAllAssetWarningDialogViewModel get() {
    throw null;
  }
}
