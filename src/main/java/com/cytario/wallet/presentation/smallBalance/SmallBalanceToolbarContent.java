/*
 * Draws the small-balance screen toolbar as a composable lambda that receives a scope, a Composer
 * and changed flags. When composer.q returns true, it shows the convertAssetsToToman string as the
 * title in the theme's title style, with a back-arrow icon and a back callback kept in the
 * composer; otherwise it only calls composer.F.
 */
package com.cytario.wallet.presentation.smallBalance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SmallBalanceToolbarContent implements Function3 {
    public final SmallBalanceScreenViewModel viewModel;

    public SmallBalanceToolbarContent(SmallBalanceScreenViewModel smallBalanceScreenViewModel) {
        this.viewModel = smallBalanceScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // The second argument is false only when changed masked with 17 equals 16: changed 16
        // gives false, while 17 or 0 gives true.
        if (composer.q(changed & 1, (changed & 17) != 16)) {
            Integer numValueOf = Integer.valueOf(R.string.convertAssetsToToman);
            TextStyle textStyle = Bit24ThemeKt.getTypography(composer).title;
            Modifier modifier = null;
            boolean viewModelChanged = composer.A(this.viewModel);
            SmallBalanceScreenViewModel viewModel = this.viewModel;
            Object objY = composer.y();
            // Recreate the back-click callback when the view model changes or nothing is remembered yet
            if (viewModelChanged || objY == Composer.Companion.b) {
                // Action id 2 reaches the default branch of SmallBalanceActionCallback, which
                // casts this view model target and sends OnBackClick.
                objY = new SmallBalanceActionCallback(viewModel, 2);
                composer.r(objY);
            }
            Bit24ProToolbarKt.Bit24ProToolbar(modifier, numValueOf, null, textStyle, 0L, null, null, null, null, false, R.drawable.ic_arrow_back, false, 0L, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) objY, composer, 0, 0, 0, 33553397);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
