/*
 * Registers GetNewsUseCase with Dagger as a Factory whose get() answers requests for it, with
 * empty scope and qualifier metadata.
 */
package com.cytario.services.news.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNewsUseCase_Factory implements Factory<GetNewsUseCase> {
  @Override
  public GetNewsUseCase get() {
    throw null;
  }
}
