/*
 * Dagger Factory for TicketsWaitingForAnswerTabViewModel. Its single method, get, hands back no
 * view model instance and ends in the throw noted inside it.
 */
package com.cytario.ticket.presentation.main.tabs.waiting_for_answer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsWaitingForAnswerTabViewModel_Factory implements Factory<TicketsWaitingForAnswerTabViewModel> {
  @Override
  public final TicketsWaitingForAnswerTabViewModel get() {
    // Always throws a NullPointerException
    throw null;
  }
}
