/*
 * Groups the two Hilt modules tied to the infinity-grid ranking view model, both installed in the
 * activity-retained component.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InfinityGridRankingTabViewModel.class
)
public final class InfinityGridRankingTabViewModel_HiltModules {
  /**
   * Both nested modules have empty bodies, so here they declare no bindings of their own.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
