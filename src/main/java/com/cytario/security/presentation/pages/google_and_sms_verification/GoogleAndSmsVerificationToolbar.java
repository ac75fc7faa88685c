/*
 * Draws the verification page's toolbar from a GoogleAndSmsVerificationModel, picking its title
 * from the model's actionType and wiring the close icon to send NavigateBack through onAction. The
 * Integer overload unboxes and delegates to the int overload. That overload folds the model into a
 * dirty bit set, then asks the composer whether to draw. A null model shows nothing; a present one
 * resolves the title, theme title style and padding and calls the shared toolbar composable. The
 * click handler is kept in the composer and rebuilt when the onAction check reports true or the
 * stored slot matches the companion value.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.domain.model.VerificationForGoogleAndSms;
import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GoogleAndSmsVerificationToolbar implements Function3<GoogleAndSmsVerificationModel, Composer, Integer, Unit> {
    public final Function1<? super GoogleAndSmsVerificationAction, Unit> onAction;

    public GoogleAndSmsVerificationToolbar(Function1<? super GoogleAndSmsVerificationAction, Unit> function1) {
        this.onAction = function1;
    }

    @Override
    public Unit invoke(GoogleAndSmsVerificationModel googleAndSmsVerificationModel, Composer composer, Integer num) {
        invoke(googleAndSmsVerificationModel, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(GoogleAndSmsVerificationModel model, Composer composer, int changed) {
        int dirty = changed;
        // Runs only when no bit of mask 6 is set in changed. Bit 8 then picks which composer check
        // runs on model, and a true result adds 4 to dirty while false adds 2.
        if ((changed & 6) == 0) {
            dirty |= ((changed & 8) == 0 ? composer.M(model) : composer.A(model)) ? 4 : 2;
        }
        // Worked case: a dirty of 18 gives 18 & 19 = 18, so the second argument is false; a dirty
        // of 20 gives 16, so it is true. When q returns false the drawing branch is passed over
        // and F runs at the end.
        if (composer.q(dirty & 1, (dirty & 19) != 18)) {
            // A null model only calls N and H with key -25414054 and draws no toolbar.
            if (model == null) {
                composer.N(-25414054);
                composer.H();
            } else {
                VerificationForGoogleAndSms actionType = model.actionType;
                composer.N(-25414053);
                boolean isWithdrawCoin = actionType instanceof VerificationForGoogleAndSms.WithdrawCoin;
                String title = null;
                // A withdraw title is formatted below, every other action type uses its plain string resource
                Integer titleRes = (!isWithdrawCoin && actionType != null) ? Integer.valueOf(actionType.getStringRes()) : null;
                // For WithdrawCoin, the resource from getStringRes() gets getPersianSymbol() as
                // its one format argument. A null actionType leaves both titleRes and title null.
                if (isWithdrawCoin) {
                    composer.N(-1161483924);
                    VerificationForGoogleAndSms.WithdrawCoin coin = (VerificationForGoogleAndSms.WithdrawCoin) actionType;
                    title = StringResources_androidKt.a(coin.getStringRes(), new Object[]{coin.getPersianSymbol()}, composer);
                    composer.H();
                } else {
                    // This branch still calls N and H with its own key, so each branch makes the
                    // same pair of calls.
                    composer.N(-1646122659);
                    composer.H();
                }
                TextStyle titleStyle = Bit24ThemeKt.typography(composer).titleStyle;
                float horizontalPadding = Bit24ThemeKt.dimens(composer).horizontalPadding;
                float verticalPadding = Bit24ThemeKt.dimens(composer).verticalPadding;
                // The horizontal padding goes to start and end, and the vertical padding to top
                // and bottom.
                PaddingValuesImpl padding = new PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                Function1<? super GoogleAndSmsVerificationAction, Unit> onAction = this.onAction;
                boolean onActionChanged = composer.M(onAction);
                Object onNavigateBack = composer.y();
                // A fresh handler with index 0 is stored via r when onActionChanged is true or the
                // value read by y equals Composer.Companion.b. Otherwise the stored one is reused,
                // and either way the close icon sends NavigateBack.
                if (onActionChanged || onNavigateBack == Composer.Companion.b) {
                    onNavigateBack = new GoogleAndSmsVerificationActionClick(0, onAction);
                    composer.r(onNavigateBack);
                }
                // Passes the resource title and the formatted title side by side, the theme title
                // style, the close icon drawable, the padding and the back handler. The other
                // arguments are null, zero or false, followed by fixed trailing ints.
                Bit24ProToolbarKt.Bit24ProToolbar(null, titleRes, title, titleStyle, 0L, null, null, null, null, false,
                        ir.myter.bit24.R.drawable.close_icon_new, false, 0L, 0L, 0L, 0.0F, 0L, 0L, padding, null, null,
                        null, null, null, null, (Function0) onNavigateBack, composer, 0, 0, 0, 33291249);
                composer.H();
            }
            return;
        }
        composer.F();
    }
}
