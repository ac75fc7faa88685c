/*
 * Groups two Hilt modules tied to CoinsPairChooserViewModel through OriginatingElement. KeyModule
 * is installed in ViewModelComponent and BindsModule in ActivityRetainedComponent. Neither module
 * declares a binding in its body.
 */
package com.cytario.core.presentation.coins_pair_chooser;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CoinsPairChooserViewModel.class
)
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "ArraysAsListWithZeroOrOneArgument",
    "ClassWithOnlyPrivateConstructors"
})
public final class CoinsPairChooserViewModel_HiltModules {
  // Private and empty, so the outer class serves only as a holder for the two nested modules.
  private CoinsPairChooserViewModel_HiltModules() {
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
