/*
 * Holds the two Hilt modules linked to ProfitLossSheetViewModel through @OriginatingElement: a key
 * module installed in the singleton component and a binds module installed in the view-model
 * component. Both are empty here and declare no bindings.
 */
package com.cytario.margin.core.profitLossSheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement( topLevelClass = ProfitLossSheetViewModel.class ) public final class ProfitLossSheetViewModel_HiltModules {
  @InstallIn(SingletonComponent.class)
  @Module
  public static final class KeyModule {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }
}
