/*
 * Groups two empty Dagger modules tied by @OriginatingElement to GoogleCodeViewModel. BindsModule
 * is installed in ActivityRetainedComponent and KeyModule in SingletonComponent.
 */
package com.cytario.security.presentation.pages.google_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = GoogleCodeViewModel.class
)
public final class GoogleCodeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
