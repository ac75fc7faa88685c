package com.cytario.club.presentation.tab.lottery;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * A class that contains the Hilt @Modules included in the component associated with
 * LotteryTabViewModel.
 */
@OriginatingElement(
    topLevelClass = LotteryTabViewModel.class
)
public final class LotteryTabViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
