/*
 * Provider of the Boolean key for AddNewTicketViewModel: get always returns Boolean.TRUE, and the
 * nested InstanceHolder class declares no members.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AddNewTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
