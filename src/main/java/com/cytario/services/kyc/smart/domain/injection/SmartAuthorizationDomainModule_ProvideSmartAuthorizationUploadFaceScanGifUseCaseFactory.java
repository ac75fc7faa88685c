/*
 * Dagger-generated Factory in the injection package typed to
 * SmartAuthorizationUploadFaceScanGifUseCase, the same type that
 * SmartAuthorizationUploadFaceScanGifUseCase_Factory is typed to, carrying Dagger's scope,
 * qualifier and generated-code annotations, with get() alone.
 */
package com.cytario.services.kyc.smart.domain.injection;

import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadFaceScanGifUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationDomainModule_ProvideSmartAuthorizationUploadFaceScanGifUseCaseFactory implements Factory<SmartAuthorizationUploadFaceScanGifUseCase> {
  @Override
  public SmartAuthorizationUploadFaceScanGifUseCase get() {
    throw null;
  }
}
