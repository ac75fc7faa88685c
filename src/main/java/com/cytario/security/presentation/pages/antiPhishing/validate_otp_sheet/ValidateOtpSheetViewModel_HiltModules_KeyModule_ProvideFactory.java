/*
 * Dagger Factory of Boolean whose get always returns Boolean.TRUE and reads no dependencies or
 * state, so every call yields the same value; the nested InstanceHolder is empty.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateOtpSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
