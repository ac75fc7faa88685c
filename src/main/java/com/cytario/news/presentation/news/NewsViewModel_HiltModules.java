/*
 * Groups the two Hilt modules tied to NewsViewModel. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent, and neither module declares any
 * members.
 */
package com.cytario.news.presentation.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewsViewModel.class
)
public final class NewsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
