/*
 * Implements Dagger's Factory interface for DisableSmsAndEmailForLoginViewModel. It has no fields
 * or dependencies, and its scope and qualifier metadata annotations carry no arguments.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisableSmsAndEmailForLoginViewModel_Factory implements Factory<DisableSmsAndEmailForLoginViewModel> {
  @Override
  public DisableSmsAndEmailForLoginViewModel get() {
    // No instance is provided by this factory; any call fails.
    throw null;
  }
}
