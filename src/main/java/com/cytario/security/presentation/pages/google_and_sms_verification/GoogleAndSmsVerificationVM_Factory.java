/*
 * Implements Dagger's Factory interface for GoogleAndSmsVerificationVM. It holds no provider
 * fields, so get() draws nothing from the object graph.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoogleAndSmsVerificationVM_Factory implements Factory<GoogleAndSmsVerificationVM> {
  @Override
  public final GoogleAndSmsVerificationVM get() {
    throw null;
  }
}
