/*
 * Dagger factory for the Boolean binding of the NewsDetailsViewModel KeyModule: get always returns
 * Boolean.TRUE, and the nested InstanceHolder class declares no members.
 */
package com.cytario.news.presentation.newsDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
