/*
 * Draws the description text under the maximum daily direct debit amount, using a string resource
 * and the current theme's description style and colour. The second argument carries Compose change
 * flags. When composer.q returns false, nothing is drawn and the composer skips to the end of its
 * group.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.ui.component.Bit24ProTextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddDirectDebitContractMaxAmountText implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two flag bits are tested here, and a value of 2 for them passes false as the
        // second argument.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Bit24ProTextKt.plainText(null, StringResources_androidKt.b(composer, ir.myter.bit24.R.string.maxDailyDirectDebitAmountDescription), Bit24ThemeKt.currentTypography(composer).descriptionStyle, Bit24Theme.currentColorSystem(composer).descriptionColor, null, false, 0, 0, null, composer, 0, 497);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
