/*
 * Map key holder for the AddNewTicketViewModel binding: a key index of 0, plus a static field
 * whose declared type KeepFieldType keeps.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddNewTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
    @KeepFieldType
    static AddNewTicketViewModel keepFieldType;
}
