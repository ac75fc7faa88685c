/*
 * Implements Dagger's Factory contract for AccountActivitiesScreenViewModel; its only method, get,
 * is where the dependency graph requests that view model.
 */
package com.cytario.security.presentation.pages.activeSessions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountActivitiesScreenViewModel_Factory implements Factory<AccountActivitiesScreenViewModel> {
  @Override
  public AccountActivitiesScreenViewModel get() {
    throw null;
  }
}
