/*
 * Declares the Dagger Factory for NotificationRepositoryImpl, with Dagger's scope, qualifier and
 * marker annotations attached and a get() method typed to that repository.
 */
package com.cytario.services.lite.notification.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  @Override
  public NotificationRepositoryImpl get() {
    throw null;
  }
}
