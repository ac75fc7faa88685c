/*
 * Dagger-generated Factory typed to SmartAuthorizationUploadSelfieImageUseCase, marked with
 * Dagger's scope, qualifier and generated-code annotations, and offering get() as its single
 * provisioning method.
 */
package com.cytario.services.kyc.smart.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationUploadSelfieImageUseCase_Factory implements Factory<SmartAuthorizationUploadSelfieImageUseCase> {
  @Override
  public SmartAuthorizationUploadSelfieImageUseCase get() {
    throw null;
  }
}
