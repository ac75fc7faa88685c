/*
 * Holds a constant defaultKey of 0 and a static field typed as TicketsClosedTabViewModel, which
 * this class neither assigns nor reads.
 */
package com.cytario.ticket.presentation.main.tabs.closed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TicketsClosedTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int defaultKey = 0;

  @KeepFieldType
  static TicketsClosedTabViewModel keepFieldType;
}
