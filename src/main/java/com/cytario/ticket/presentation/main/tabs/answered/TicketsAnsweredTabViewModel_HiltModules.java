/*
 * Groups two empty Hilt modules linked to TicketsAnsweredTabViewModel through OriginatingElement.
 * BindsModule is installed in the ViewModelComponent and KeyModule in the SingletonComponent.
 */
package com.cytario.ticket.presentation.main.tabs.answered;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = TicketsAnsweredTabViewModel.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TicketsAnsweredTabViewModel_HiltModules {
  // Abstract and empty, so it declares no bindings of its own.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
