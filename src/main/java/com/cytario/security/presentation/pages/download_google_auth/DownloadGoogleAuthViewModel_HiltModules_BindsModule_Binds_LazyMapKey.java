/*
 * Carries the int LAZY_KEY for DownloadGoogleAuthViewModel's BindsModule entry and a static field
 * typed as that view model, annotated with KeepFieldType.
 */
package com.cytario.security.presentation.pages.download_google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DownloadGoogleAuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int LAZY_KEY = 0;

  @KeepFieldType
  static DownloadGoogleAuthViewModel keepFieldType;
}
