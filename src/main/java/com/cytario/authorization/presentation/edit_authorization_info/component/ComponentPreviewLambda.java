/*
 * Two-argument composable callback that draws one of eleven components, chosen by caseId, and
 * passes each one the stored modifier and text. The first argument is cast to Composer and the
 * second to Integer; a null second argument makes getClass throw NullPointerException. Case 0
 * calls VideoPlayerBox from this package, and cases 1 to 9 call composables from other feature
 * packages. Every other id, negative ones included, reaches the default branch. The method returns
 * Unit after exactly one call.
 */
package com.cytario.authorization.presentation.edit_authorization_info.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.auth.presentation.component.bottomsheet.SuccessfulRegistrationBottomSheetKt;
import com.cytario.bot.presentation.create.view.BotMarketChartKt;
import com.cytario.club.presentation.component.LotteryProductItemKt;
import com.cytario.orders.core.TradeHistoryDonePercentKt;
import com.cytario.portfolio.prsentation.ui.components.PortfolioDateDescriptionSectionKt;
import com.cytario.trade.presentation.lite.buy_and_sell.BuyViewKt;
import com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes.PayIdImportantNotesBottomSheetKt;
import com.cytario.wallet.presentation.withdraw.cash.component.WalletCashTransactionBalanceSectionKt;
import com.cytario.wallet.presentation.withdraw.cash.component.WithdrawLimitNoticeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentPreviewLambda implements Function2 {
    public final int caseId;
    public final Modifier modifier;
    public final String text;

    /**
     * The fields are final, so caseId fixes the branch for the whole life of the object, and
     * modifier and text go to the chosen composable exactly as passed.
     */
    public ComponentPreviewLambda(int changed, int caseId, Modifier modifier, String str) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Cases 4 and 9 and the default branch pass updateChangedFlags(7), while the others pass
        // updateChangedFlags(1). Keep each constant paired with its callee when cases are
        // reordered or added.
        switch (caseId) {
            case 0:
                VideoPlayerBoxKt.VideoPlayerBox(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                LotteryProductItemKt.QuantityBadge(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                TradeHistoryDonePercentKt.TradeHistoryDonePercent(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                PortfolioDateDescriptionSectionKt.DateDescriptionSection(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                // Example: caseId 4 calls BuyViewKt.errorMessage with the stored modifier and text
                // and the value from updateChangedFlags(7).
                BuyViewKt.errorMessage(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 5:
                BotMarketChartKt.BotMarketChart(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                PayIdImportantNotesBottomSheetKt.NoteItem(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 7:
                WalletCashTransactionBalanceSectionKt.BalanceSection(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 8:
                WithdrawLimitNoticeKt.WithdrawLimitNotice(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 9:
                SuccessfulRegistrationBottomSheetKt.CheckedFeatureRow(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            // Any id outside 0 to 9, such as 10 or -1, lands here and draws NotAllowedFeatureRow,
            // so an unexpected id still renders a row instead of throwing.
            default:
                SuccessfulRegistrationBottomSheetKt.NotAllowedFeatureRow(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
        }
        // The result is Unit whatever the branch, so callers of the Function2 always get the same
        // non-null value back.
        return Unit.INSTANCE;
    }
}
