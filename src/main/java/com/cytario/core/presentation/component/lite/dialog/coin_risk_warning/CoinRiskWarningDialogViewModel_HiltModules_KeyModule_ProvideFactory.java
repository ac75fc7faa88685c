/*
 * Implements Dagger's Factory of Boolean for the KeyModule provide binding of
 * CoinRiskWarningDialogViewModel. get returns Boolean.TRUE each time without reading or changing
 * any state.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CoinRiskWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // Empty nested holder with no members.
  public static final class InstanceHolder {
  }
}
