/*
 * Groups two empty Hilt modules for RankingDetailsSheetViewModel: KeyModule installed in
 * ViewModelComponent and BindsModule in ActivityRetainedComponent. Neither declares any methods,
 * so neither adds a binding through its own code.
 */
package com.cytario.bot.presentation.ranking_details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RankingDetailsSheetViewModel.class
)
public final class RankingDetailsSheetViewModel_HiltModules {
  @InstallIn(
      ViewModelComponent.class
  )
  @Module
  public static final class KeyModule {
  }

  @InstallIn(
      ActivityRetainedComponent.class
  )
  @Module
  public abstract static class BindsModule {
  }
}
