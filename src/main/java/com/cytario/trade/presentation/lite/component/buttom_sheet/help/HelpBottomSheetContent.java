/*
 * Composable body that draws the help bottom sheet by calling helpBottomSheet with the stored
 * order type, the view model and the given composer, then returns Unit.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.lite.otc.domain.entity.OTCOrderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes the help bottom sheet for the given order type
public final class HelpBottomSheetContent implements Function2 {
    public final OTCOrderType orderType;
    public final HelpBottomSheetViewModel viewModel;

    public HelpBottomSheetContent(OTCOrderType orderType, HelpBottomSheetViewModel viewModel, int kind) {
        this.orderType = orderType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj must be an Integer because of the cast on the next line. Its value is not
        // passed on; RecomposeScopeImplKt.a(1) goes to helpBottomSheet instead.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        HelpBottomSheetKt.helpBottomSheet(this.orderType, this.viewModel, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
