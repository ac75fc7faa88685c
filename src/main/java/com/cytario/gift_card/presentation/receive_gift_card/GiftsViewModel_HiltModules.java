/*
 * Holder for the two Hilt modules tied to GiftsViewModel, both installed in the
 * ViewModelComponent; the OriginatingElement annotation links them back to that view model class.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GiftsViewModel.class
)
public final class GiftsViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public static final class KeyModule {
  }
}
