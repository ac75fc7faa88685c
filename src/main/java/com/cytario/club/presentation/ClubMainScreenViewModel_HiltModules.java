/*
 * Pairs two Hilt modules with ClubMainScreenViewModel through OriginatingElement, and installs
 * both in the SingletonComponent so they belong to the application-wide graph.
 */
package com.cytario.club.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ClubMainScreenViewModel.class
)
public final class ClubMainScreenViewModel_HiltModules  {

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule  {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule  {
  }
}
