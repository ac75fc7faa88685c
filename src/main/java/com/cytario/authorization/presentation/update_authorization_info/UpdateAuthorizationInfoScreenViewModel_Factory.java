/*
 * Dagger factory whose get is the Provider entry point for UpdateAuthorizationInfoScreenViewModel.
 */
package com.cytario.authorization.presentation.update_authorization_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateAuthorizationInfoScreenViewModel_Factory implements Factory<UpdateAuthorizationInfoScreenViewModel> {
  @Override
  public UpdateAuthorizationInfoScreenViewModel get() {
    throw null;
  }
}
