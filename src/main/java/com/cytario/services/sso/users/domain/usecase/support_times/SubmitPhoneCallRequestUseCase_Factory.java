/*
 * Dagger Factory binding for SubmitPhoneCallRequestUseCase, reached through get(); the empty
 * ScopeMetadata and QualifierMetadata annotations record neither a scope nor a qualifier.
 */
package com.cytario.services.sso.users.domain.usecase.support_times;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitPhoneCallRequestUseCase_Factory implements Factory<SubmitPhoneCallRequestUseCase> {
  @Override
  public final SubmitPhoneCallRequestUseCase get() {
    throw null;
  }
}
