/*
 * Dagger factory for the set-new-password screen view model. It declares no fields or providers,
 * and its empty scope and qualifier metadata mark the binding as neither scoped nor qualified.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password;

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
public final class ForgetPasswordSetNewPasswordScreenViewModel_Factory implements Factory<ForgetPasswordSetNewPasswordScreenViewModel> {
  @Override
  public ForgetPasswordSetNewPasswordScreenViewModel get() {
    throw null;
  }
}
