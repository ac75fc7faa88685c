/*
 * Registers the GetNewsUseCase provision of NewsDomainModule with Dagger as a Factory, so requests
 * for that use case go through get(), unscoped and unqualified.
 */
package com.cytario.services.news.domain.injection;

import com.cytario.services.news.domain.usecase.GetNewsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsDomainModule_ProvideGetNewsUseCaseFactory implements Factory<GetNewsUseCase> {
  @Override
  public GetNewsUseCase get() {
    throw null;
  }
}
