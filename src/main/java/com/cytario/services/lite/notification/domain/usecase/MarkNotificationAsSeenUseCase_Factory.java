/*
 * Declares the Dagger Factory for MarkNotificationAsSeenUseCase, annotated with Dagger's scope,
 * qualifier and marker metadata, whose get() is typed to that use case.
 */
package com.cytario.services.lite.notification.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkNotificationAsSeenUseCase_Factory implements Factory<MarkNotificationAsSeenUseCase> {
  @Override
  public MarkNotificationAsSeenUseCase get() {
    throw null;
  }
}
