/*
 * Declares the Dagger Factory type for EditAuthorizationInfoScreenViewModel. It carries Dagger's
 * scope, qualifier and generated-code markers, and suppresses unchecked and raw-type warnings for
 * its single get method.
 */
package com.cytario.authorization.presentation.edit_authorization_info;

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
public final class EditAuthorizationInfoScreenViewModel_Factory implements Factory<EditAuthorizationInfoScreenViewModel> {
  @Override
  public final EditAuthorizationInfoScreenViewModel get() {
    throw null;
  }
}
