/*
 * Prepares the sell-network step from the sell trade held by TradeUtil. The form state is filled
 * from that trade's formatted amounts, its coin, wallet type and wallet, and the UI state starts
 * at DefaultTradeKind. eventFlow is built over eventChannel. The constructor ends by calling
 * loadSellNetwork, which sets the inherited load state to DefaultTradeType and hands a
 * LoadSellNetworkCoroutine bound to this view model to m1_2.W0.
 */
package cash.bit24.presentation.buyAndSell.sellNetwork;

import base.BaseViewModel;
import base.DefaultTradeKind;
import base.DefaultTradeType;

import coin.Coin;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import qu.r0_2;
import qu.w0_2;

import sellnetwork.LoadSellNetworkCoroutine;
import sellnetwork.SellNetworkFormState;
import sellnetwork.SellNetworkUiState;

import sellnetworkdata.SellNetworkRepo;

import trade.SellTrade;

import util.DepositWithdrawUtil;
import util.TradeUtil;
import util.UserUtil;

import wallet.WalletType;

import xv.e_2;

public final class SellNetworkViewModel extends BaseViewModel {
    public final SellNetworkRepo repo;
    public final TradeUtil tradeUtil;
    public final DepositWithdrawUtil depositWithdrawUtil;
    public final UserUtil userUtil;
    /**
     * Read from tradeUtil.sellTrade once, in the constructor. If TradeUtil later assigns a
     * different SellTrade, this field still refers to the earlier object.
     */
    public final SellTrade tradeState;

    public final MutableStateFlow uiState;
    public final w0_2 eventChannel;
    /**
     * Built over eventChannel, so both fields refer to the same event source.
     */
    public final r0_2 eventFlow;
    public final MutableStateFlow formState;

    public SellNetworkViewModel(
            SellNetworkRepo repo,
            TradeUtil tradeUtil,
            DepositWithdrawUtil depositWithdrawUtil,
            UserUtil userUtil) {
        super();
        this.repo = repo;
        this.tradeUtil = tradeUtil;
        this.depositWithdrawUtil = depositWithdrawUtil;
        this.userUtil = userUtil;
        this.tradeState = tradeUtil.sellTrade;
        this.uiState = c_2.G(new SellNetworkUiState(DefaultTradeKind.INSTANCE,null));
        int i = 7;
        this.eventChannel = r_2.p(0, 0, null, i);

        eventFlow = new r0_2(this.eventChannel);

        // Both amounts go through m1_2.c1 before they enter the form state, so the form holds the
        // formatted strings and not the raw trade fields.
        String formattedAmount = m1_2.c1(this.tradeState.amount);
        String formattedSellAmount = m1_2.c1(this.tradeState.totalAmount);

        e_2 selectedWallet = this.tradeState.wallet;

        WalletType walletType = this.tradeState.walletType;

        Coin coin = this.tradeState.coin;

        this.formState = c_2.G(new SellNetworkFormState(ju.g_2.e,null,null,null,coin,false,false,false, "",formattedAmount
                                ,formattedSellAmount,
                                walletType,selectedWallet ));

        // Called last so that repo, tradeState and formState are all assigned before the loader
        // coroutine is created with this.
        loadSellNetwork();


    }

    public final void loadSellNetwork() {
        MutableStateFlow mutableStateFlow;
        Object value;
        DefaultTradeType successState;
        // Replaces whatever the load state holds with DefaultTradeType. If another writer changes
        // the value between the read and the set, the loop retries.
        do {
            mutableStateFlow = super.loadState;
            value = mutableStateFlow.getValue();
            successState = DefaultTradeType.INSTANCE;
        } while (!mutableStateFlow.compareAndSet(value, successState));

        m1_2.W0(
                r_2.O0(this),
                null,
                0,
                new LoadSellNetworkCoroutine(this, null),
                3
        );

    }


}
