/*
 * Dagger Factory for TicketsClosedTabViewModel. Its only method, get, hands back no instance and
 * ends in the throw noted inside it.
 */
package com.cytario.ticket.presentation.main.tabs.closed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsClosedTabViewModel_Factory implements Factory<TicketsClosedTabViewModel> {
  @Override
  public final TicketsClosedTabViewModel get() {
    // Always throws a NullPointerException
    throw null;
  }
}
