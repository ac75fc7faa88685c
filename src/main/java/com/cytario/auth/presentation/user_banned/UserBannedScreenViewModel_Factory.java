/*
 * Implements Dagger's Factory interface for the banned-screen view model type, so the framework
 * asks for that type through get, this class's only member.
 */
package com.cytario.auth.presentation.user_banned;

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
public final class UserBannedScreenViewModel_Factory implements Factory<UserBannedScreenViewModel> {
  @Override
  public final UserBannedScreenViewModel get() {
    throw null;
  }
}
