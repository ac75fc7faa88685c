/*
 * Groups the Hilt modules linked to SpotGridRankingTabViewModel through @OriginatingElement.
 * BindsModule is installed in ActivityRetainedComponent and KeyModule in SingletonComponent.
 * Neither module declares any members in this file.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SpotGridRankingTabViewModel.class
)
public final class SpotGridRankingTabViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
