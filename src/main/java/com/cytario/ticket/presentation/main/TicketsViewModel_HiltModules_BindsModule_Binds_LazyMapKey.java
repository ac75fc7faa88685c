/*
 * Holds the lazy map key for the BindsModule of TicketsViewModel. The annotated static field keeps
 * the view model type referenced.
 */
package com.cytario.ticket.presentation.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  @KeepFieldType
  static TicketsViewModel keepFieldType;
}
