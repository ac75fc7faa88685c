/*
 * The KeyModule counterpart of the BindsModule key holder: an int LAZY_KEY and a KeepFieldType
 * static field of type DownloadGoogleAuthViewModel.
 */
package com.cytario.security.presentation.pages.download_google_auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DownloadGoogleAuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int LAZY_KEY = 0;

  @KeepFieldType
  static DownloadGoogleAuthViewModel keepFieldType;
}
