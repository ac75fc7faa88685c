/*
 * Binds a callback target to a single argument so that a no-argument Function0 can fire it later,
 * with classId choosing how the two are combined. Most cases cast target to Function1, pass it the
 * argument cast to a filter or selection type, and return Unit. Case 4 reverses the roles and
 * writes target into the MutableState held in argument. Cases 5 and 12 return a
 * StickyState.Success holding a copied list UI model with the argument set, and case 13 may switch
 * navigation to spot trading. The casts are checked only when invoke runs, so a mismatched pairing
 * fails there with ClassCastException.
 */
package app.main.callbacks;

import androidx.compose.runtime.MutableState;

import cash.bit24.main.mainActivity.MainViewModelLambda;

import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiModel;
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel;
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel;
import com.cytario.core.domain.model.HomeNews;
import com.cytario.core.navigation.TopLevelDestination;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem;
import com.cytario.services.reminder.domain.entity.ReminderRepeatType;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame;
import com.cytario.services.reminder.domain.entity.reminder.ReminderType;
import com.cytario.services.sso.bankcard.domain.entity.BankCard;
import com.cytario.services.sso.bankcard.domain.entity.BankIban;
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType;
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {

    /**
     * Branch selector: 0 to 13 have their own cases, and any other value runs the default branch,
     * which treats argument as a TransfersHistoryFilterType.
     */
    public final int classId;

    /**
     * Usually the callback to run, but in case 4 it is the value to store, in case 5 the view
     * model, in case 12 the UI model to copy, and in case 13 the current destination.
     */
    public final Object target;

    /**
     * Usually the value handed to target, but in case 4 it is the MutableState written to and in
     * case 13 the navigation callback.
     */
    public final Object argument;

    public CallbackInvoker(int i6, Object obj, Object obj2) {
        this.classId = i6;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BankCardListScreenUiModel copy$default;
        BankIbanListScreenUiModel copy$default2;
        switch (this.classId) {
            case 0:
                ((Function1) this.target).invoke((ReminderChangeDirection) this.argument);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke((ReminderChangesTimeFrame) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke((ReminderType) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke((ReminderRepeatType) this.argument);
                return Unit.INSTANCE;
            case 4:
                ((MutableState) this.argument).setValue((DepositTransactionType) this.target);
                return Unit.INSTANCE;
            case 5:
                // The card is placed into a copy of getUiModel()'s result, and the Success
                // wrapping that copy is returned to the caller rather than Unit.
                copy$default = BankCardListScreenUiModel.copy$default(((BankCardListScreenViewModel) this.target).getUiModel(), null, (BankCard) this.argument, 1);
                return new StickyState.Success(copy$default);
            case 6:
                ((Function1) this.target).invoke(((GiftCodeItem) this.argument).code);
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.target).invoke((SpotStatus) this.argument);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.target).invoke((WithdrawTransactionType) this.argument);
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.target).invoke((WithdrawStatus) this.argument);
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.target).invoke((HomeNews) this.argument);
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.target).invoke((BonusHistoryFilterType) this.argument);
                return Unit.INSTANCE;
            case 12:
                // Unlike case 5, the model being copied is the one held in target, not one read
                // from a view model, so the copy starts from whatever model was supplied at
                // construction.
                copy$default2 = BankIbanListScreenUiModel.copy$default((BankIbanListScreenUiModel) this.target, null, (BankIban) this.argument, 1);
                return new StickyState.Success(copy$default2);
            case 13:
                TopLevelDestination topLevelDestination = (TopLevelDestination) this.target;
                MainViewModelLambda mainViewModelLambda = (MainViewModelLambda) this.argument;
                // Navigation happens only when the current destination is neither SpotTrade nor
                // MarginTrade. From either of those, the call does nothing; from any other
                // destination, the callback receives a new SpotTrade built with two nulls and 7.
                if (!(topLevelDestination instanceof TopLevelDestination.SpotTrade) && !(topLevelDestination instanceof TopLevelDestination.MarginTrade)) {
                    mainViewModelLambda.invoke(new TopLevelDestination.SpotTrade(null, null, 7));
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((TransfersHistoryFilterType) this.argument);
                return Unit.INSTANCE;
        }
    }
}
