package com.cytario.authorization.presentation.manual_authorization;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvroVexScreenViewModel_Factory implements Factory<EvroVexScreenViewModel> {
  // Always throws a NullPointerException; this factory never yields a view model.
  @Override
  public final EvroVexScreenViewModel get() {
    throw null;
  }
}
