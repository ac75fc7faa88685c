/*
 * Dagger factory for the confirm-OTP screen view model. It has no fields, so it holds no
 * dependency providers, and its empty scope and qualifier metadata mark the binding as unscoped
 * and unqualified.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp;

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
    "KotlinInternalInJava"
})
public final class ForgetPasswordConfirmOTPScreenViewModel_Factory implements Factory<ForgetPasswordConfirmOTPScreenViewModel> {
  @Override
  public ForgetPasswordConfirmOTPScreenViewModel get() {
    throw null;
  }
}
