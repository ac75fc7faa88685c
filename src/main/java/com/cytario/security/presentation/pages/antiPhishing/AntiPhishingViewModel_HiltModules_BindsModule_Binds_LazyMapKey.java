/*
 * Holds a Dagger-generated map-key marker for AntiPhishingViewModel: a public int constant set to
 * zero and a static field of the view model type that is never assigned here.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AntiPhishingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int defaultKey = 0;

  @KeepFieldType
  static AntiPhishingViewModel keepFieldType;
}
