/*
 * Composable content lambda that shows the direct-debit ui model's price field popup error inside
 * a popup info box styled from the current theme.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.cytario.core.domain.UiTextKt;
import com.cytario.core.ui.component.PopUpInfoBoxKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebitPopUpContent implements Function2 {
    public final DepositDirectDebitScreenUiModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedBits = (Integer) obj2;
        // The second argument to q is true unless the low two bits of the changed flags equal 2,
        // so flags 6 give false; when q returns false the group is skipped and nothing is drawn.
        if (!composer.q(changedBits & 1, (changedBits & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            String text = UiTextKt.asString(this.model.getPriceFieldPopupError(), composer);
            DynamicProvidableCompositionLocal themeLocal = Bit24ThemeKt.LocalBit24Theme;
            PopUpInfoBoxKt.PopUpInfoBox(null, text, null, null, null, 0.0F, Bit24Theme.current(composer).infoBoxStyle, null, composer, 0, 379);
        }
        return Unit.INSTANCE;
    }

    public DebitPopUpContent(DepositDirectDebitScreenUiModel model2) {
        this.model = model2;
    }
}
