/*
 * Dagger-generated Factory in the injection package typed to ManualVerificationUploadImageUseCase,
 * the same type that ManualVerificationUploadImageUseCase_Factory is typed to, carrying Dagger's
 * scope, qualifier and generated-code annotations, with get() alone.
 */
package com.cytario.services.kyc.manual.domain.injection;

import com.cytario.services.kyc.manual.domain.usecase.ManualVerificationUploadImageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualAuthorizationDomainModule_ProvideManualVerificationUploadImageUseCaseFactory implements Factory<ManualVerificationUploadImageUseCase> {
  @Override
  public ManualVerificationUploadImageUseCase get() {
    throw null;
  }
}
