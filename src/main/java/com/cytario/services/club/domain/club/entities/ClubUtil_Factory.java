/*
 * Dagger factory for ClubUtil. It implements Factory through a no-argument get() and keeps no
 * provider fields.
 */
package com.cytario.services.club.domain.club.entities;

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
public final class ClubUtil_Factory implements Factory<ClubUtil> {
  @Override
  public ClubUtil get() {
    throw null;
  }
}
