/*
 * Draws the lite price filter sheet's toolbar through sheetToolbar, with the sortInformation
 * string as the title and the current theme's sheetToolbarColor as the color. It hands the toolbar
 * a LitePriceFilterAction of kind 1, so the toolbar's action sends Dismiss to the stored view
 * model. The third invoke argument is unboxed as an Integer flag set, and together with the
 * composer it picks between drawing the toolbar and the else branch.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.cytario.core.ui.component.Bit24ProSheetToolbarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LitePriceFilterSheetContent implements Function3 {
    public final LitePriceFilterBottomSheetViewModel viewModel;

    public LitePriceFilterSheetContent(LitePriceFilterBottomSheetViewModel litePriceFilterBottomSheetViewModel) {
        this.viewModel = litePriceFilterBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object model, Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flags).intValue();
        // Both bit tests on the unboxed flags feed the composer check that chooses between drawing
        // and the else branch.
        if (composer.q(intValue & 1, (intValue & 17) != 16)) {
            // Unused read of the theme's composition local.
            DynamicProvidableCompositionLocal colorSystemLocal = Bit24ThemeKt.LocalColorSystem;
            LitePriceFilterBottomSheetViewModel litePriceFilterBottomSheetViewModel = this.viewModel;
            boolean changed = composer.A(litePriceFilterBottomSheetViewModel);
            Object remembered = composer.y();
            // A new action is built only when changed is true or the stored value is the
            // Composer.Companion.b marker; otherwise the object read back from the composer is
            // passed on unchanged.
            if (changed || remembered == Composer.Companion.b) {
                // Kind 1 makes the action cast its target to the view model and send Dismiss, and
                // the new object is written back to the composer.
                remembered = new LitePriceFilterAction(litePriceFilterBottomSheetViewModel, 1);
                composer.r(remembered);
            }
            // Toolbar parameters that are not set here are passed as null, 0L or false, and the
            // remembered action is passed last as the Function0.
            Bit24ProSheetToolbarKt.sheetToolbar(null, R.string.sortInformation, null, 0L, null, false, Bit24Theme.currentColorSystem(composer).sheetToolbarColor, null, 0L, null, (Function0) remembered, composer, 0, 0, 957);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
