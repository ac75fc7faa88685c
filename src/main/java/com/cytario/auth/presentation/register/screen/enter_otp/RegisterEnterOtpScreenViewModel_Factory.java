/*
 * Declares the Dagger Factory type for RegisterEnterOtpScreenViewModel, marked with Dagger's
 * scope, qualifier and @DaggerGenerated annotations, and suppresses unchecked, raw-type, cast and
 * deprecation warnings.
 */
package com.cytario.auth.presentation.register.screen.enter_otp;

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
    "deprecation"
})
public final class RegisterEnterOtpScreenViewModel_Factory implements Factory<RegisterEnterOtpScreenViewModel> {
  @Override
  public RegisterEnterOtpScreenViewModel get() {
    throw null;
  }
}
