/*
 * A Dagger Factory of Boolean with no inputs or state: get returns Boolean.TRUE on every call, and
 * the nested InstanceHolder class is empty.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisableSmsAndEmailForLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
