/*
 * Dagger-generated Factory in the injection package typed to
 * SmartAuthorizationUploadIdCardImagesUseCase, the same type that
 * SmartAuthorizationUploadIdCardImagesUseCase_Factory is typed to, carrying Dagger's scope,
 * qualifier and generated-code annotations, with get() alone.
 */
package com.cytario.services.kyc.smart.domain.injection;

import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadIdCardImagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationDomainModule_ProvideSmartAuthorizationUploadIdCardImagesUseCaseFactory implements Factory<SmartAuthorizationUploadIdCardImagesUseCase> {
  @Override
  public SmartAuthorizationUploadIdCardImagesUseCase get() {
    throw null;
  }
}
