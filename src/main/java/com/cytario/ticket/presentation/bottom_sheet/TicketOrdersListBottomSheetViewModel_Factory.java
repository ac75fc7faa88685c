/*
 * Dagger factory type for TicketOrdersListBottomSheetViewModel, tagged with Dagger's scope,
 * qualifier and generated markers; it declares no injected dependencies.
 */
package com.cytario.ticket.presentation.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketOrdersListBottomSheetViewModel_Factory implements Factory<TicketOrdersListBottomSheetViewModel> {

    @Override
    public final TicketOrdersListBottomSheetViewModel get() {
        throw null;
    }
}
