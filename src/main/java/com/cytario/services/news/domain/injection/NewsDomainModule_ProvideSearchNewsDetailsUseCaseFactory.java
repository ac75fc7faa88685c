/*
 * Registers a NewsDomainModule provision with Dagger as a Factory typed to GetNewsDetailsUseCase,
 * so requests for that use case go through get(), unscoped and unqualified.
 */
package com.cytario.services.news.domain.injection;

import com.cytario.services.news.domain.usecase.GetNewsDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsDomainModule_ProvideSearchNewsDetailsUseCaseFactory implements Factory<GetNewsDetailsUseCase> {
  @Override
  public GetNewsDetailsUseCase get() {
    throw null;
  }
}
