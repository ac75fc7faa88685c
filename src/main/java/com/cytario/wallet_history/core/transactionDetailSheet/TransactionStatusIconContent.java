/*
 * Draws the status icon for a transaction as a two-argument lambda that takes a Composer and an
 * int of change flags. The icon is picked from the status ordinal. The tick is drawn with
 * ImageKt.drawImage, and the pending icon with Bit24ProIcon tinted by the theme's pendingColor.
 * Both are sized from the iconSize of the current pro dimensions.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.ImageKt;
import com.cytario.core.ui.component.Bit24ProIconKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionStatusIconContent implements Function2 {
    /**
     * Fixed at construction; its ordinal is read on every invocation, so a null status throws a
     * NullPointerException when the lambda runs.
     */
    public final TransactionStatus status;


    public TransactionStatusIconContent(TransactionStatus status) {
        this.status = status;
    }

    @Override
    public final Object invoke(Object o, Object integer) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) integer;
        // The second argument is false only when the two low flag bits equal 2; for example,
        // $changed = 6 gives 6 & 3 = 2. When the call returns false the else branch runs and none
        // of the drawing calls are made.
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            // First status shows a tick, second a pending icon, the rest nothing
            switch (status.ordinal()) {
                case 0:
                    $composer.N(-1127319504);
                    ImageKt.drawImage(
                            SizeKt.o(
                                    Modifier.Companion,
                                    Bit24ThemeKt.getCurrentProDimensions($composer).iconSize
                            ),
                            ir.myter.bit24.R.drawable.green_tick,
                            null,
                            null,
                            null,
                            $composer,
                            0,
                            28
                    );
                    $composer.H();
                    break;
                case 1:
                    $composer.N(-1127003583);
                    long pendingColor = Bit24Theme.currentColorSystem($composer).pendingColor;
                    Bit24ProIconKt.Bit24ProIcon(
                            SizeKt.o(
                                    Modifier.Companion,
                                    Bit24ThemeKt.getCurrentProDimensions($composer).iconSize
                            ),
                            ir.myter.bit24.R.drawable.ic_pending,
                            pendingColor,
                            $composer,
                            0,
                            0
                    );
                    $composer.H();
                    break;
                default:
                    // The default branch still makes the paired N and H calls with its own key,
                    // just as the drawing branches do.
                    $composer.N(-1126646184);
                    $composer.H();
                    break;
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
