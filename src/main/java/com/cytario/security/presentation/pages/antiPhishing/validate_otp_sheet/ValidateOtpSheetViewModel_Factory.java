/*
 * Declares a Dagger Factory typed to ValidateOtpSheetViewModel, annotated as Dagger-generated and
 * carrying scope and qualifier metadata markers for the Dagger processor.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ValidateOtpSheetViewModel_Factory implements Factory<ValidateOtpSheetViewModel> {
  @Override
  public final ValidateOtpSheetViewModel get() {
    throw null;
  }
}
