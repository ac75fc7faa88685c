/*
 * Composable toolbar content for the crypto withdraw screen. It reads the current model from
 * walletState, builds a title from the selected coin's persianName, and draws Bit24ProToolbar with
 * theme typography, theme padding and a back callback that sends the Back action through onAction.
 * Only the second argument, the Composer, is read.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.domain.model.Coin;
import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class WithdrawCryptoToolbarContent implements Function3 {
    public final Function1 onAction;
    public final State walletState;

    public WithdrawCryptoToolbarContent(State walletState, Function1 onAction) {
        this.walletState = walletState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // The data is cast to WithdrawCryptoModel and may be null; when it or its selectedCoin is
        // null, selectedCoinName stays null.
        WithdrawCryptoModel model = (WithdrawCryptoModel) ((StickyState) this.walletState.getValue()).getData();
        String selectedCoinName = null;
        Coin coin;
        if (model != null && (coin = model.selectedCoin) != null) {
            selectedCoinName = coin.persianName;
        }
        // orDefault is given "-" as the fallback for a missing name, and the result is the single
        // format argument of the withdrawCryptoToolbar string.
        String coinName = CustomExtKt.orDefault(selectedCoinName, "-");
        String title = StringResources_androidKt.a(ir.myter.bit24.R.string.withdrawCryptoToolbar, new Object[]{coinName}, composer);
        TextStyle textStyle = Bit24ThemeKt.getTypography(composer).titleStyle;

        float horizontalPadding = Bit24ThemeKt.getDimensions(composer).paddingHorizontal;
        float verticalPadding = Bit24ThemeKt.getDimensions(composer).paddingVertical;
        // PaddingValuesImpl takes start, top, end and bottom, so horizontal padding goes on both
        // sides and vertical padding on top and bottom.
        PaddingValuesImpl contentPadding = new PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        Function1 onAction = this.onAction;
        boolean changedOnAction = composer.M(onAction);
        Object rememberedValue = composer.y();

        // A new dispatcher is built and stored only when the composer.M check on onAction is true
        // or the value from composer.y() equals Composer.Companion.getEmpty(); otherwise the
        // stored callback is reused across recompositions.
        if (changedOnAction || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new WithdrawCryptoActionDispatcher(20, onAction);
            composer.updateRememberedValue(rememberedValue);

        }
        // Index 20 makes the callback send WithdrawCryptoUiAction.Back.
        Function0 onNavBackClicked = (Function0) rememberedValue;
        Bit24ProToolbarKt.Bit24ProToolbar(
                null,
                null,
                title,
                textStyle,
                0L,
                null,
                null,
                null,
                null,
                false,
                0,
                false,
                0L,
                0L,
                0L,
                0.0f,
                0L,
                0L,
                contentPadding,
                null,
                null,
                null,
                null,
                null,
                null,
                onNavBackClicked,
                composer,
                0,
                0,
                0,
                33292275);

        return Unit.INSTANCE;
    }
}
