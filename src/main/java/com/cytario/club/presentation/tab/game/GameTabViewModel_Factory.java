/*
 * Implements Factory for the game tab view model, but its get method throws instead of returning
 * one.
 */
package com.cytario.club.presentation.tab.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GameTabViewModel_Factory implements Factory<GameTabViewModel> {

  @Override
  public final GameTabViewModel get() {
    // Throwing null raises a NullPointerException in Java.
    throw null;
  }
}
