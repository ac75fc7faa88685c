/*
 * Dagger Factory binding for GetChatSettingsUseCase, the same type
 * ChatDomainModule_ProvideGetChatSettingsUseCaseFactory is typed to; scope and qualifier metadata
 * are empty.
 */
package com.cytario.services.support.chat.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetChatSettingsUseCase_Factory implements Factory<GetChatSettingsUseCase> {
  @Override
  public final GetChatSettingsUseCase get() {
    throw null;
  }
}
