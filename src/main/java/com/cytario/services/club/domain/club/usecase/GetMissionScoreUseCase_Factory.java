/*
 * Dagger factory for GetMissionScoreUseCase. It implements Factory, whose get() callers use to
 * obtain an instance, and it keeps no provider fields.
 */
package com.cytario.services.club.domain.club.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMissionScoreUseCase_Factory implements Factory<GetMissionScoreUseCase> {
  @Override
  public GetMissionScoreUseCase get() {
    throw null;
  }
}
