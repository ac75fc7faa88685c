/*
 * Holds the lazy map key for the KeyModule of TicketsAllMessagesTabViewModel. The annotated static
 * field keeps the view model type referenced.
 */
package com.cytario.ticket.presentation.main.tabs.all_messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsAllMessagesTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  @KeepFieldType
  static TicketsAllMessagesTabViewModel keepFieldType;
}
