/*
 * Groups two empty Hilt modules, linked by OriginatingElement to the inactive bots list view
 * model. The key module is installed in the activity-retained component, and the binds module in
 * the view model component.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SmartRebalanceInActiveBotsListViewModel.class
)
public final class SmartRebalanceInActiveBotsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
