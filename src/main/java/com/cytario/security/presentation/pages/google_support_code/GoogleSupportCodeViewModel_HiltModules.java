/*
 * Groups two Hilt module holders for GoogleSupportCodeViewModel, tied to it through
 * @OriginatingElement: BindsModule is installed in ViewModelComponent and KeyModule in
 * ActivityRetainedComponent, and neither declares members here.
 */
package com.cytario.security.presentation.pages.google_support_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GoogleSupportCodeViewModel.class
)
public final class GoogleSupportCodeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
