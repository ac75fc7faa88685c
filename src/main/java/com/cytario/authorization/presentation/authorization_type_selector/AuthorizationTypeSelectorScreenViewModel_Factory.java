/*
 * Implements Dagger's Factory interface for the selector-screen view model type, so the framework
 * asks for that type through get, this class's only member.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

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
public final class AuthorizationTypeSelectorScreenViewModel_Factory implements Factory<AuthorizationTypeSelectorScreenViewModel> {
  @Override
  public final AuthorizationTypeSelectorScreenViewModel get() {
    throw null;
  }
}
