/*
 * Lazy map key holder for the bottom sheet view model's key module: a constant value of 0 plus a
 * static field typed as the view model and never assigned here.
 */
package com.cytario.ticket.presentation.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TicketOrdersListBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static final int value = 0;
    @KeepFieldType
    static TicketOrdersListBottomSheetViewModel keepFieldType;
}
