/*
 * Serves as a recompose lambda for six small label-and-value rows from different screens. Each row
 * is drawn from the same modifier, int and text. The mode picks the target: 0 ClubTimerItem, 1 and
 * 2 two InfoRow variants, 3 DetailRow, 4 ChangePercentRow, and any other value LabeledText. None
 * of the constructors stores the changedFlags argument, so each invoke passes only the
 * forced-recomposition flag.
 */
package com.cytario.club.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.details.smart_rebalance.components.AssetsDetailsSheetContentKt;
import com.cytario.club.presentation.tab.award.component.PrizeReceivedDialogKt;
import com.cytario.gift_card.presentation.create_gift_card.component.CardDataConfirmationSheetKt;
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheetKt;
import com.cytario.wallet_history.presentation.component.InvestmentTransactionHistoryItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentComposable implements Function2 {
    public final int mode;
    public final Modifier $modifier;
    public final int value;
    public final String text;

    /**
     * Fixes the mode at 5, which falls to the default branch and draws LabeledText.
     */
    public SheetContentComposable(int value, int changedFlags, Modifier modifier, String text) {
        this.mode = 5;
        this.value = value;
        this.text = text;
        this.$modifier = modifier;
    }

    /**
     * Differs from the next constructor only in the order of text and value, so a call site can
     * match either parameter order.
     */
    public SheetContentComposable(Modifier modifier, int value, String text, int changedFlags, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.value = value;
        this.text = text;
    }

    public SheetContentComposable(Modifier modifier, String text, int value, int changedFlags, int mode) {
        this.mode = mode;
        this.$modifier = modifier;
        this.text = text;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every branch passes updateChangedFlags(1), meaning only the force bit, followed by the
        // composer, modifier and text in the same positional order. A new target must accept that
        // signature.
        switch (this.mode) {
            case 0:
                ClubTimerItemKt.ClubTimerItem(this.value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.text);
                return Unit.INSTANCE;
            case 1:
                PrizeReceivedDialogKt.InfoRow(this.value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.text);
                return Unit.INSTANCE;
            case 2:
                CardDataConfirmationSheetKt.InfoRow(this.value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.text);
                return Unit.INSTANCE;
            case 3:
                ConfirmWithdrawDetailBottomSheetKt.DetailRow(this.value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.text);
                return Unit.INSTANCE;
            case 4:
                AssetsDetailsSheetContentKt.ChangePercentRow(this.value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.text);
                return Unit.INSTANCE;
            default:
                InvestmentTransactionHistoryItemKt.LabeledText(this.value, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.text);
                return Unit.INSTANCE;
        }
    }
}
