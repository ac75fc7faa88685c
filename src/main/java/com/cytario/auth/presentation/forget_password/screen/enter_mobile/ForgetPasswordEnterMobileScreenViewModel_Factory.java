/*
 * Dagger factory for the enter-mobile screen view model. It has no fields and no injected
 * providers, and its empty scope and qualifier metadata mark the binding as unscoped and
 * unqualified.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile;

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
public final class ForgetPasswordEnterMobileScreenViewModel_Factory implements Factory<ForgetPasswordEnterMobileScreenViewModel> {
  @Override
  public ForgetPasswordEnterMobileScreenViewModel get() {
    throw null;
  }
}
