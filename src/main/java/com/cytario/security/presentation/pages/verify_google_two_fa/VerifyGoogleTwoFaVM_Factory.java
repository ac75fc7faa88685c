/*
 * Dagger-generated factory that Hilt calls through Factory's get method whenever it needs a
 * VerifyGoogleTwoFaVM instance.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyGoogleTwoFaVM_Factory implements Factory<VerifyGoogleTwoFaVM> {
  @Override
  public VerifyGoogleTwoFaVM get() {
    throw null;
  }
}
