/*
 * Dagger factory type for AddNewTicketViewModel, implementing Provider.get so the injection graph
 * can request that view model through this class.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AddNewTicketViewModel_Factory implements Factory<AddNewTicketViewModel> {
    @Override // javax.inject.Provider
    public final AddNewTicketViewModel get() {
        throw null;
    }
}
