/*
 * Registers GetNewsDetailsUseCase with Dagger as a Factory whose get() answers requests for it,
 * with empty scope and qualifier metadata.
 */
package com.cytario.services.news.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNewsDetailsUseCase_Factory implements Factory<GetNewsDetailsUseCase> {
  @Override
  public GetNewsDetailsUseCase get() {
    throw null;
  }
}
