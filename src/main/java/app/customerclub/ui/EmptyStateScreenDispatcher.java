/*
 * Captures a Modifier and a click callback. On invoke with a Composer and an Integer, it draws one
 * of sixteen content blocks chosen by a kind fixed at construction, then returns Unit. Every
 * branch passes the same modifier and callback in the same order, so the captured values must suit
 * whichever block the kind picks.
 */
package app.customerclub.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.authorization.presentation.smart_authorization.scan_face_instruction.SmartAuthorizationScanFaceInstructionScreenKt;
import com.cytario.authorization.presentation.successful_authorization.SuccessfulAuthorizationScreenKt;
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenKt;
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenKt;
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetKt;
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetKt;
import com.cytario.bot.presentation.home.view.SuggestToLoginKt;
import com.cytario.club.presentation.tab.customerclub.component.CustomerClubNotLoggedInIntroductionKt;
import com.cytario.club.presentation.tab.customerclub.component.MissionsAndGamesSectionKt;
import com.cytario.club.presentation.tab.lottery.component.NoLotteryViewKt;
import com.cytario.margin.presentation.component.BonusRulesContentKt;
import com.cytario.margin.presentation.component.ZeroBalanceContentKt;
import com.cytario.multi_wallet.core.transfer_asset.component.TransferAssetTopBarKt;
import com.cytario.multi_wallet.presentation.mainScreen.component.MultiWalletNotLoggedInSectionKt;
import com.cytario.portfolio.prsentation.ui.components.AssetsListEmptyContentKt;
import com.cytario.reminder.presentation.component.ReminderEmptyContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds only final fields, so an instance always draws the same block; a different kind or
 * callback needs a new instance.
 */
public final class EmptyStateScreenDispatcher implements Function2 {
    public final int kind;
    /**
     * Passed as the first argument to every block.
     */
    public final Modifier $modifier;
    /**
     * Only passed on to the drawn block; invoke never calls it itself.
     */
    public final Function0 $onClick;

    /**
     * kind comes from the second int; for example, (0, 3, modifier, onClick) draws
     * EmptyBankCardsView.
     */
    public EmptyStateScreenDispatcher(int i, int i2, Modifier modifier, Function0 function0) {
        this.kind = i2;
        this.$modifier = modifier;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 14 each map to one function. Kind 15, and any value outside 0 to 14, falls to
        // the default.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                BonusRulesContentKt.BonusRulesContent(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 1:
                ((Integer) obj2).intValue();
                ZeroBalanceContentKt.ZeroBalanceContent(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                // CloseIconButton is the only call given a fifth argument, a literal 0, after the
                // RecomposeScopeImplKt.a(1) result.
                SuccessfulAuthorizationScreenKt.CloseIconButton(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1), 0);
                break;
            case 3:
                ((Integer) obj2).intValue();
                BankCardListScreenKt.EmptyBankCardsView(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 4:
                ((Integer) obj2).intValue();
                BankIbanListScreenKt.EmptyBankIbanContent(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 5:
                ((Integer) obj2).intValue();
                // Kinds 5 and 6 call two different functions, both named EmptyState. Only the
                // owning class, card chooser or IBAN chooser, tells them apart.
                BankCardChooserBottomSheetKt.EmptyState(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 6:
                ((Integer) obj2).intValue();
                BankIbanChooserBottomSheetKt.EmptyState(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 7:
                ((Integer) obj2).intValue();
                SuggestToLoginKt.SuggestToLoginView(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 8:
                ((Integer) obj2).intValue();
                AssetsListEmptyContentKt.AssetsListEmptyContent(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 9:
                ((Integer) obj2).intValue();
                // Kind 9 calls transferAssetTopBar, which takes the same modifier-then-callback
                // layout as the other blocks.
                TransferAssetTopBarKt.transferAssetTopBar(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 10:
                ((Integer) obj2).intValue();
                MultiWalletNotLoggedInSectionKt.NotLoggedInSection(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 11:
                ((Integer) obj2).intValue();
                CustomerClubNotLoggedInIntroductionKt.CustomerClubNotLoggedInIntroduction(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 12:
                ((Integer) obj2).intValue();
                MissionsAndGamesSectionKt.MissionsAndGamesSection(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 13:
                ((Integer) obj2).intValue();
                SmartAuthorizationScanFaceInstructionScreenKt.ScanFaceInstructionContent(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            case 14:
                ((Integer) obj2).intValue();
                NoLotteryViewKt.NoLotteryView(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            default:
                ((Integer) obj2).intValue();
                // The default alone passes the RecomposeScopeImplKt.a(7) result; every numbered
                // case passes a(1).
                ReminderEmptyContentKt.ReminderEmptyContent(this.$modifier, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(7));
                break;
        }
        // All branches break to this single return, so every kind yields Unit.
        return Unit.INSTANCE;
    }
}
