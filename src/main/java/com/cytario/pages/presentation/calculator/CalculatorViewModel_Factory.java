package com.cytario.pages.presentation.calculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get always throws, so this factory yields no view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculatorViewModel_Factory implements Factory<CalculatorViewModel> {
  @Override
  public final CalculatorViewModel get() {
    throw null;
  }
}
