/*
 * Dagger-generated Factory typed to SmartAuthorizationUploadSpeechRecognitionUseCase, marked with
 * Dagger's scope, qualifier and generated-code marker annotations, and offering get() as its
 * single provisioning method.
 */
package com.cytario.services.kyc.smart.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationUploadSpeechRecognitionUseCase_Factory implements Factory<SmartAuthorizationUploadSpeechRecognitionUseCase> {
  @Override
  public SmartAuthorizationUploadSpeechRecognitionUseCase get() {
    throw null;
  }
}
