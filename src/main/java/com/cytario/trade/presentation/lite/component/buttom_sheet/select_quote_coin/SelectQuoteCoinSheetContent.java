/*
 * Three-argument composable callback that draws the quote-coin sheet toolbar. The toolbar gets the
 * chooseBaseCurrency title, the current theme's sheet toolbar text color, and a close callback
 * tied to the stored view model. That callback is a SelectQuoteCoinStateSupplier with index 0,
 * which sends CloseBottomSheet to the view model. The object stored in the composer is used as the
 * callback again when the view model check passes. Otherwise a new supplier is built and handed
 * back to the composer.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.cytario.core.ui.component.Bit24ProSheetToolbarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SelectQuoteCoinSheetContent implements Function3 {
    public final SelectQuoteCoinBottomSheetViewModel viewModel;

    public SelectQuoteCoinSheetContent(SelectQuoteCoinBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object uiModel, Object composerObject, Object changedFlags) {
        SelectQuoteCoinBottomSheetUiModel sheetUiModel = (SelectQuoteCoinBottomSheetUiModel)uiModel;
        Composer composer = (Composer)composerObject;
        ((Number)changedFlags).intValue();

        DynamicProvidableCompositionLocal darkModeLocal = Bit24ThemeKt.LocalDarkMode;
        // Read on every call, so the toolbar text follows the color system that is current at that
        // moment.
        long textColor = Bit24Theme.currentColorSystem(composer).sheetToolbarTextColor;
        SelectQuoteCoinBottomSheetViewModel viewModel = this.viewModel;
        boolean viewModelChanged = composer.A(viewModel);

        // Reuse the remembered close callback unless the view model changed
        Object onCloseClick = composer.y();

        // The stored object is used only when A(viewModel) is false and the value from y() is not
        // Companion.b. If either test fails, control falls through and a new callback is built.
        if (!viewModelChanged) {
            Composer.Companion.getClass();
            if (onCloseClick != Composer.Companion.b) {
                // The remembered object is cast to Function0 here, so whatever was stored earlier
                // must be a no-argument function.
                Bit24ProSheetToolbarKt.sheetToolbar(  null,ir.myter.bit24.R.string.chooseBaseCurrency, null, 0L, null, false, textColor, null,0L,null, (Function0)onCloseClick, composer, 0, 0, 957);
                return Unit.INSTANCE;
            }
        }

        // Index 0 picks the CloseBottomSheet branch. Any other index would make the callback
        // return a Loading state and never close the sheet.
        onCloseClick = new SelectQuoteCoinStateSupplier(viewModel, 0);
        composer.r(onCloseClick);
        // Same toolbar call as the reuse path. The only difference is that the callback was just
        // created and passed to r().
        Bit24ProSheetToolbarKt.sheetToolbar(null,ir.myter.bit24.R.string.chooseBaseCurrency, null, 0L, null, false, textColor, null,0L,null, (Function0)onCloseClick, composer, 0, 0, 957);
        return Unit.INSTANCE;
    }
}
