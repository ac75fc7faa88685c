/*
 * Composable lambda that resolves the ui model's price-field popup error to text and shows it in a
 * popup info box, coloured with the current theme's popup background.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.cytario.core.domain.UiTextKt;
import com.cytario.core.ui.component.PopUpInfoBoxKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WithdrawCashScreenContent
        implements Function2 {

    public final WithdrawCashScreenUiModel uiModel;

    public WithdrawCashScreenContent(WithdrawCashScreenUiModel uiModel) {
        this.uiModel = uiModel;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // The second argument tests the low two bits of changed. For changed = 2 it is false, and
        // for 0, 1 or 3 it is true. When composer.q returns false, nothing is drawn and composer.F
        // is called instead.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // The text is resolved inside the composition because asString needs the composer.
            String string = UiTextKt.asString(uiModel.priceFieldPopupError, composer);
            DynamicProvidableCompositionLocal localColorSystem = Bit24ThemeKt.LocalColorSystem;
            PopUpInfoBoxKt.PopUpInfoBox(null, string, null, null, null, 0.0f, Bit24Theme.currentColorSystem(composer).popUpBackground, null, composer, 0, 379);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
