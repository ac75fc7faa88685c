/*
 * Turns a no-argument click callback into a call to a one-argument handler, with the stored id
 * choosing what is sent. Most ids cast the current value of the shared MutableState to a text,
 * date, filter or status type and forward it, sometimes wrapped in an action. Ids 2 to 5 send a
 * fixed asset base and then write false into the same state. Nothing is cached between calls, so
 * each invoke reads the state at the moment it runs.
 */
package app.customerclub.ui;

import androidx.compose.runtime.MutableState;

import com.aminography.primecalendar.persian.PersianCalendar;
import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.presentation.MarginTradeUiAction;
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletUiAction;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus;
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase;
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus;
import com.cytario.user.presentation.profile.ProfileScreenUiActions;
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType;
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType;
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus;
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType;
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType;
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * All three fields are final, so every invocation uses the same state object and the same
 * callback.
 */
public final class ActionDispatcher implements Function0 {
    /**
     * Only 0 to 16 have their own branch; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int id;
    public final Function1 onAction;
    /**
     * The expected class depends on id: a String for 0 and 9, a PersianCalendar for 1, a Boolean
     * flag written by 2 to 5, and one of the filter or status types for the rest. A value of
     * another class makes the cast throw ClassCastException. Where the value is forwarded
     * directly, a null passes the cast and reaches the callback.
     */
    public final MutableState state;

    public ActionDispatcher(int id, MutableState state, Function1 onAction) {
        this.id = id;
        this.onAction = onAction;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // id selects which value of the state is passed to the callback
        int i = this.id;
        Function1 function1 = this.onAction;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // The string is wrapped as a Trade target inside a ShowLimitsSheet action, and the
                // callback receives the result of CollectionsKt.K around that action, not the
                // action itself.
                function1.invoke(CollectionsKt.K(new MarginTradeUiAction.ShowLimitsSheet(new EditTpSlType.Trade((String) mutableState.getValue()))));
                return Unit.INSTANCE;
            case 1:
                function1.invoke((PersianCalendar) mutableState.getValue());
                return Unit.INSTANCE;
            case 2:
                function1.invoke(AssetBase.IRT.INSTANCE);
                // The callback runs before the flag is cleared, so anything it reads from this
                // state still sees the old value.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(AssetBase.USDT.INSTANCE);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Unlike ids 2 and 3, which send the bare asset base, ids 4 and 5 wrap it in an
                // OnChangeAssetBase action, then clear the flag the same way.
                function1.invoke(new InvestmentWalletUiAction.OnChangeAssetBase(AssetBase.IRT.INSTANCE));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(new InvestmentWalletUiAction.OnChangeAssetBase(AssetBase.USDT.INSTANCE));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke((TransactionType) mutableState.getValue());
                return Unit.INSTANCE;
            case 7:
                function1.invoke((SpotHistoryStatus) mutableState.getValue());
                return Unit.INSTANCE;
            case 8:
                function1.invoke((TransferTypeFilter) mutableState.getValue());
                return Unit.INSTANCE;
            case 9:
                function1.invoke(new ProfileScreenUiActions.CopyText((String) mutableState.getValue()));
                return Unit.INSTANCE;
            case 10:
                function1.invoke((BotTransferType) mutableState.getValue());
                return Unit.INSTANCE;
            case 11:
                function1.invoke((TransferType) mutableState.getValue());
                return Unit.INSTANCE;
            case 12:
                function1.invoke((MarginFeeStatus) mutableState.getValue());
                return Unit.INSTANCE;
            case 13:
                function1.invoke((InvestmentTransactionType) mutableState.getValue());
                return Unit.INSTANCE;
            case 14:
                function1.invoke((DepositTransactionType) mutableState.getValue());
                return Unit.INSTANCE;
            case 15:
                function1.invoke((SpotStatus) mutableState.getValue());
                return Unit.INSTANCE;
            case 16:
                function1.invoke((BonusHistoryFilterType) mutableState.getValue());
                return Unit.INSTANCE;
            // Reached for 17 and for every id outside 0 to 16, so a wrong id sends a
            // transfers-history filter instead of failing.
            default:
                function1.invoke((TransfersHistoryFilterType) mutableState.getValue());
                return Unit.INSTANCE;
        }
    }
}
