/*
 * Dagger factory for GiftCardRepositoryImpl. It implements Factory, whose get() is the method
 * callers use to obtain an instance, and it keeps no provider fields.
 */
package com.cytario.services.club.data.core.giftcard.repository.repository;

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
public final class GiftCardRepositoryImpl_Factory implements Factory<GiftCardRepositoryImpl> {
  @Override
  public GiftCardRepositoryImpl get() {
    throw null;
  }
}
