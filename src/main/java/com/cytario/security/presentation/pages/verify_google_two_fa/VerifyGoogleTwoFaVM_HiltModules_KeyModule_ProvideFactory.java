package com.cytario.security.presentation.pages.verify_google_two_fa;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyGoogleTwoFaVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Every call returns the shared Boolean.TRUE constant, so no state is kept between calls.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
