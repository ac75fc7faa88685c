/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call without reading any
 * state; its nested InstanceHolder class is empty.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertAssetWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
