/*
 * A Dagger Factory of Boolean whose get takes nothing, keeps no state and returns Boolean.TRUE
 * each time; InstanceHolder has no members.
 */
package com.cytario.security.presentation.pages.download_google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadGoogleAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
