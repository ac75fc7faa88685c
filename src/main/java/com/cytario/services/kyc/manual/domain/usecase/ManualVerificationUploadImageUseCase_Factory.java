/*
 * Dagger-generated Factory typed to ManualVerificationUploadImageUseCase, marked with Dagger's
 * scope, qualifier and generated-code annotations, and offering get() as its single provisioning
 * method.
 */
package com.cytario.services.kyc.manual.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualVerificationUploadImageUseCase_Factory implements Factory<ManualVerificationUploadImageUseCase> {
  @Override
  public ManualVerificationUploadImageUseCase get() {
    throw null;
  }
}
