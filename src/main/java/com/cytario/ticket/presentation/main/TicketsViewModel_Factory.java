/*
 * Implements Dagger's Factory interface for TicketsViewModel, so the injection graph calls get()
 * to obtain the view model; get() takes no dependencies.
 */
package com.cytario.ticket.presentation.main;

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
public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  @Override
  public final TicketsViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
