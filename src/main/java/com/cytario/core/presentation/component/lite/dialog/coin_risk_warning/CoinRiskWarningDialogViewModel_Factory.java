/*
 * Implements Dagger's Factory for CoinRiskWarningDialogViewModel. get builds a new instance with
 * the no-argument constructor on every call, so callers receive a fresh view model each time and
 * the factory keeps no state.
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
public final class CoinRiskWarningDialogViewModel_Factory implements Factory<CoinRiskWarningDialogViewModel> {
  @Override
  public CoinRiskWarningDialogViewModel get() {
    return new CoinRiskWarningDialogViewModel();
  }

  public static final class InstanceHolder {
  }
}
