/*
 * Groups two Hilt modules linked to CoinRiskWarningDialogViewModel through OriginatingElement.
 * KeyModule goes into ViewModelComponent and BindsModule into ActivityRetainedComponent; both
 * bodies are empty.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CoinRiskWarningDialogViewModel.class
)
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "ArraysAsListWithZeroOrOneArgument",
    "ClassWithOnlyPrivateConstructors"
})
public final class CoinRiskWarningDialogViewModel_HiltModules {
  // Private and empty, leaving the outer class as a holder for the nested modules.
  private CoinRiskWarningDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
