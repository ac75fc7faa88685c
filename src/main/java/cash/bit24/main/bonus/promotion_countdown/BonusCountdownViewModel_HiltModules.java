/*
 * Groups two empty Hilt modules for BonusCountdownViewModel, both installed in SingletonComponent.
 * OriginatingElement ties them to the view model class.
 */
package cash.bit24.main.bonus.promotion_countdown;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BonusCountdownViewModel.class
)
public final class BonusCountdownViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      SingletonComponent.class
  )
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
  }
}
