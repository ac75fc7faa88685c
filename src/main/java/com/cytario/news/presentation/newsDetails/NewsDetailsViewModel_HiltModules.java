/*
 * Groups the two Hilt modules tied to NewsDetailsViewModel. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent, and neither module declares any
 * members.
 */
package com.cytario.news.presentation.newsDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewsDetailsViewModel.class
)
public final class NewsDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
