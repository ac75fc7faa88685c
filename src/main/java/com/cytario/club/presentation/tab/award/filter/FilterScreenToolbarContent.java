/*
 * Composable lambda for the filter screen's toolbar: it reads the toolbar title style and
 * dimension from the current theme, keeps one close callback per view model instance, and passes
 * these with the filters title and close icon resources to Bit24ProToolbar. The close callback is
 * a FilterScreenClickHandler of kind 0, so tapping close sends OnPopUp to the view model. When the
 * guard is false, no toolbar is emitted and composer.F runs instead.
 */
package com.cytario.club.presentation.tab.award.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FilterScreenToolbarContent implements Function3<FilterScreenUiModel, Composer, Integer, Unit> {
    public final FilterScreenViewModel viewModel;

    public FilterScreenToolbarContent(FilterScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(FilterScreenUiModel filterScreenUiModel, Composer composer, Integer changed) {

        // Mask 0x11 keeps bits 0 and 4: changed 16 gives 0 and false, while 17 gives 1 and true;
        // only a true result builds the toolbar.
        if (composer.q(changed & 1, (changed & 0x11) != 16)) {

            TextStyle textStyle = Bit24ThemeKt.currentTypography(composer).toolbarTitle;
            float finalDimen7 = Bit24ThemeKt.currentProDimensions(composer).toolbarDimen;
            Integer title = ir.myter.bit24.R.string.filters;
            // Reuse the remembered close callback unless the view model instance changed.
            boolean viewModelChanged = composer.A(viewModel);
            Object onClose = composer.y();
            if (viewModelChanged || onClose == Composer.Companion.b) {
                onClose = new FilterScreenClickHandler(viewModel, 0);
                composer.r(onClose);
            }
            // Arguments are positional, so the title, style, close icon, dimension, onClose and
            // the trailing ints must keep their slots.
            Bit24ProToolbarKt.Bit24ProToolbar(
                    null,
                    title,
                    null,
                    textStyle,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    false,
                    ir.myter.bit24.R.drawable.close_icon_new,
                    false,
                    0L,
                    0L,
                    0L,
                    finalDimen7,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (Function0) onClose,
                    composer,
                    0,
                    0,
                    0,
                    33520629);

        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }
}
