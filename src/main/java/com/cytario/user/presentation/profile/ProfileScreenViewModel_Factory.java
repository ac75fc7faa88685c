/*
 * Dagger Factory declaration for ProfileScreenViewModel, carrying the ScopeMetadata,
 * QualifierMetadata and DaggerGenerated markers Dagger reads.
 */
package com.cytario.user.presentation.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileScreenViewModel_Factory implements Factory<ProfileScreenViewModel> {
  @Override
  public final ProfileScreenViewModel get() {
    throw null;
  }
}
