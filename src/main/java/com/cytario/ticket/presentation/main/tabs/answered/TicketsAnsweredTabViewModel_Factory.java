/*
 * Implements Dagger's Factory interface for TicketsAnsweredTabViewModel, so the injection graph
 * calls get() for the view model; get() takes no dependencies.
 */
package com.cytario.ticket.presentation.main.tabs.answered;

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
public final class TicketsAnsweredTabViewModel_Factory implements Factory<TicketsAnsweredTabViewModel> {
  @Override
  public final TicketsAnsweredTabViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
