/*
 * Declares the Dagger Factory for GetNotificationsUseCase, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that use case.
 */
package com.cytario.services.lite.notification.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  @Override
  public GetNotificationsUseCase get() {
    throw null;
  }
}
