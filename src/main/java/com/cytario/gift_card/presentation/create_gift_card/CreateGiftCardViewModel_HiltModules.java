/*
 * Hilt module pair tied to CreateGiftCardViewModel by @OriginatingElement: BindsModule is
 * installed in ViewModelComponent and KeyModule in SingletonComponent, and both are declared
 * without members.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CreateGiftCardViewModel.class
)
public final class CreateGiftCardViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
