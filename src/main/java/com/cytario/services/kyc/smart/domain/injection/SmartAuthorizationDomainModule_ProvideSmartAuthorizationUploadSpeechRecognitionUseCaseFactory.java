/*
 * Dagger-generated Factory in the injection package typed to
 * SmartAuthorizationUploadSpeechRecognitionUseCase, the same type that
 * SmartAuthorizationUploadSpeechRecognitionUseCase_Factory is typed to, carrying Dagger's scope,
 * qualifier and generated-code annotations, with get() as its only method.
 */
package com.cytario.services.kyc.smart.domain.injection;

import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadSpeechRecognitionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationDomainModule_ProvideSmartAuthorizationUploadSpeechRecognitionUseCaseFactory implements Factory<SmartAuthorizationUploadSpeechRecognitionUseCase> {
  @Override
  public SmartAuthorizationUploadSpeechRecognitionUseCase get() {
    throw null;
  }
}
