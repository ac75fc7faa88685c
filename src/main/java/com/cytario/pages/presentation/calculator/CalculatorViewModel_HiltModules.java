package com.cytario.pages.presentation.calculator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt module holder for the calculator view model; both modules are empty.
 */
@OriginatingElement(
    topLevelClass = CalculatorViewModel.class
)
public final class CalculatorViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}
