/*
 * Registers the SearchNewsUseCase provision of NewsDomainModule with Dagger as a Factory, so
 * requests for that use case go through get(), unscoped and unqualified.
 */
package com.cytario.services.news.domain.injection;

import com.cytario.services.news.domain.usecase.SearchNewsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsDomainModule_ProvideSearchNewsUseCaseFactory implements Factory<SearchNewsUseCase> {
  @Override
  public SearchNewsUseCase get() {
    throw null;
  }
}
