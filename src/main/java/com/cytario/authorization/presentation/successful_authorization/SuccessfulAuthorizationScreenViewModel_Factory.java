/*
 * Dagger factory for SuccessfulAuthorizationScreenViewModel, which needs no inputs. Each call to
 * get builds a new instance, so a caller that wants one shared instance has to keep it.
 */
package com.cytario.authorization.presentation.successful_authorization;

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
public final class SuccessfulAuthorizationScreenViewModel_Factory implements Factory<SuccessfulAuthorizationScreenViewModel> {
  @Override
  public SuccessfulAuthorizationScreenViewModel get() {
    return new SuccessfulAuthorizationScreenViewModel();
  }

  public static final class InstanceHolder {
  }
}
