/*
 * Dagger Factory binding typed to GetChatSettingsUseCase, imported from the usecase package;
 * GetChatSettingsUseCase_Factory there is a second Factory for the same type, and both carry empty
 * scope and qualifier metadata.
 */
package com.cytario.services.support.chat.domain.injection;

import com.cytario.services.support.chat.domain.usecase.GetChatSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatDomainModule_ProvideGetChatSettingsUseCaseFactory implements Factory<GetChatSettingsUseCase> {
  @Override
  public final GetChatSettingsUseCase get() {
    throw null;
  }
}
