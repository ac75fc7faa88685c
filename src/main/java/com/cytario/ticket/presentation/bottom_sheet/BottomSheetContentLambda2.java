/*
 * Adapts a fixed view model into the two-argument callback Compose uses to redraw the bottom
 * sheet: invoke casts the first argument to the Composer and calls the sheet composable with it.
 */
package com.cytario.ticket.presentation.bottom_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the bottom sheet for the given view model.
public final class BottomSheetContentLambda2 implements Function2<Composer, Integer, Unit> {
    public final TicketOrdersListBottomSheetViewModel viewModel;

    /**
     * The int argument is ignored; only the view model is kept.
     */
    public BottomSheetContentLambda2(TicketOrdersListBottomSheetViewModel ticketOrdersListBottomSheetViewModel, int i) {
        this.viewModel = ticketOrdersListBottomSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming Integer argument is unused; the changed flags always come from the constant
        // 1.
        TicketOrdersListBottomSheetKt.TicketOrdersListBottomSheet(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
