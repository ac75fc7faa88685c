/*
 * Implements Dagger's Factory interface for TicketsAllMessagesTabViewModel, so the injection graph
 * calls get() for the view model; get() takes no dependencies.
 */
package com.cytario.ticket.presentation.main.tabs.all_messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsAllMessagesTabViewModel_Factory implements Factory<TicketsAllMessagesTabViewModel> {
  @Override
  public final TicketsAllMessagesTabViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
