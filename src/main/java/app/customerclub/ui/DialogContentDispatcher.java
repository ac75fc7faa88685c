/*
 * Captures a message string and a dismiss callback. On invoke with a Composer and an Integer, it
 * runs one of eight branches chosen by a fixed kind, each drawing a dialog or screen part. Kinds 0
 * to 5 and the default forward both captured values unchanged. Kind 6 instead runs behind a bit
 * check on the Integer and wraps the callback in a remembered ForwardingAction before drawing. All
 * paths return Unit.
 */
package app.customerclub.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.bot.presentation.guidance.BotsGuidanceScreenKt;
import com.cytario.club.presentation.tab.game.GamesWebViewKt;
import com.cytario.core.presentation.vpn_is_on.VpnInOnDialogKt;
import com.cytario.gift_card.presentation.create_gift_card.component.PasswordChangeLimitWarningKt;
import com.cytario.margin.presentation.component.MarginErrorDialogKt;
import com.cytario.wallet.presentation.component.MemoImportanceNoticeDialogKt;
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.error.ErrorDialogKt;

import callbacks.ForwardingAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentDispatcher implements Function2 {
    public final int kind;
    public final String $errorMessage;
    public final Function0 $onDismiss;

    /**
     * kind is taken from the second int; the message and callback are shared by every branch.
     */
    public DialogContentDispatcher(int i, int i2, String str, Function0 function0) {
        this.kind = i2;
        this.$errorMessage = str;
        this.$onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                int i = RecomposeScopeImplKt.a(1);
                MarginErrorDialogKt.showErrorDialog(this.$errorMessage, this.$onDismiss, (Composer) obj, i);
                break;
            case 1:
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.a(1);
                BotsGuidanceScreenKt.GuidanceHeader(this.$errorMessage, this.$onDismiss, (Composer) obj, i2);
                break;
            case 2:
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.a(1);
                GamesWebViewKt.GamesWebView(this.$errorMessage, this.$onDismiss, (Composer) obj, i3);
                break;
            case 3:
                ((Integer) obj2).intValue();
                int i4 = RecomposeScopeImplKt.a(1);
                PasswordChangeLimitWarningKt.PasswordChangeLimitWarning(this.$errorMessage, this.$onDismiss, (Composer) obj, i4);
                break;
            case 4:
                ((Integer) obj2).intValue();
                int i5 = RecomposeScopeImplKt.a(1);
                MemoImportanceNoticeDialogKt.MemoImportanceNoticeDialog(this.$errorMessage, this.$onDismiss, (Composer) obj, i5);
                break;
            case 5:
                ((Integer) obj2).intValue();
                int i6 = RecomposeScopeImplKt.a(1);
                ErrorDialogKt.ErrorDialog(this.$errorMessage, this.$onDismiss, (Composer) obj, i6);
                break;
            // Kind 6 is what the two-argument constructor sets. With Integer 3 the bit check
            // receives 1 and true. With 2 it receives 0 and false, and only composer.F() runs, so
            // no callback is checked and nothing is drawn.
            case 6:
                int intValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                String str = this.$errorMessage;
                Function0 function0 = this.$onDismiss;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.M(function0);
                    Object remembered = composer.y();
                    // Recreate the wrapped callback only when the dismiss action changed or nothing is remembered yet.
                    if (changed || remembered == Composer.Companion.b) {
                        // The wrapper built with ForwardingAction(7, function0), not the raw
                        // callback, is what reaches the dialog. It is handed to composer.r before
                        // use.
                        remembered = new ForwardingAction(7, function0);
                        composer.r(remembered);
                    }
                    // The last argument is a literal 0 here, whereas the default branch passes the
                    // RecomposeScopeImplKt.a(1) result.
                    VpnInOnDialogKt.VpnStopContent(str, (Function0) remembered, composer, 0);
                } else {
                    composer.F();
                }
                // Returns early, so the shared return below is only reached from the other
                // branches.
                return Unit.INSTANCE;
            // Kinds 7 and above, and negatives, draw the same VpnStopContent as kind 6, but with
            // the raw callback and no bit check.
            default:
                ((Integer) obj2).intValue();
                int i7 = RecomposeScopeImplKt.a(1);
                VpnInOnDialogKt.VpnStopContent(this.$errorMessage, this.$onDismiss, (Composer) obj, i7);
                break;
        }
        return Unit.INSTANCE;
    }

    // Selects the variant that remembers its dismiss callback.
    public DialogContentDispatcher(String str, Function0 function0) {
        this.kind = 6;
        this.$errorMessage = str;
        this.$onDismiss = function0;
    }
}
