/*
 * Groups two Dagger modules, each installed in Hilt's ViewModelComponent and tied by
 * OriginatingElement to TicketsWaitingForAnswerTabViewModel. Neither nested module declares any
 * binding in this class.
 */
package com.cytario.ticket.presentation.main.tabs.waiting_for_answer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TicketsWaitingForAnswerTabViewModel.class
)
public final class TicketsWaitingForAnswerTabViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
