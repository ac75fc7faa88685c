/*
 * Dagger Factory whose get() takes no inputs and returns Boolean.TRUE on every call. The nested
 * InstanceHolder class declares no members.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoogleAndSmsVerificationVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
