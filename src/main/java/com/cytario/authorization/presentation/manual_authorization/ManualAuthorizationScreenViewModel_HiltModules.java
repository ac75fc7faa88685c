/*
 * Groups the two Hilt module holders that OriginatingElement ties to
 * ManualAuthorizationScreenViewModel. Both are installed in ViewModelComponent; BindsModule is
 * abstract and KeyModule is a final class, and neither declares members.
 */
package com.cytario.authorization.presentation.manual_authorization;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ManualAuthorizationScreenViewModel.class)
public final class ManualAuthorizationScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
