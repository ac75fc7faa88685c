/*
 * Dagger module factory that builds a ClubUtil around a newly created ClubInfo. It needs no
 * injected dependencies, and the nested InstanceHolder declares no members.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClubUtilModule_ProvideClubUtilFactory implements Factory<ClubUtil> {
  @Override
  public ClubUtil get() {
    // Each call allocates a new ClubInfo and a new ClubUtil, so two calls never return the same
    // ClubUtil.
    return new ClubUtil(new ClubInfo());
  }

  public static final class InstanceHolder {
  }
}
