/*
 * Dagger-generated Factory in the injection package typed to
 * SmartAuthorizationUploadSelfieImageUseCase, the same type that
 * SmartAuthorizationUploadSelfieImageUseCase_Factory is typed to, carrying Dagger's scope,
 * qualifier and generated-code annotations, with get() alone.
 */
package com.cytario.services.kyc.smart.domain.injection;

import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadSelfieImageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationDomainModule_ProvideSmartAuthorizationUploadSelfieImageUseCaseFactory implements Factory<SmartAuthorizationUploadSelfieImageUseCase> {
  @Override
  public SmartAuthorizationUploadSelfieImageUseCase get() {
    throw null;
  }
}
