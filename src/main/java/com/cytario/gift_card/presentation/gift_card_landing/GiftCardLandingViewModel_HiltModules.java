/*
 * Hilt holder for two modules with no members, both installed in ActivityRetainedComponent and
 * linked to GiftCardLandingViewModel through OriginatingElement.
 */
package com.cytario.gift_card.presentation.gift_card_landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GiftCardLandingViewModel.class
)
public final class GiftCardLandingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
