/*
 * Hilt module holder tied to BonusDetailViewModel through OriginatingElement; its two nested
 * modules go into different components and declare no bindings here.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BonusDetailViewModel.class
)
public final class BonusDetailViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, whose lifetime matches a single view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed one level up, in ActivityRetainedComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
