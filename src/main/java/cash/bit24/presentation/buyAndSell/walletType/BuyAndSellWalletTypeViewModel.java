/*
 * Drives the wallet-type step of a buy or a sell. The constructor fills walletFormState from
 * whichever of TradeUtil's buy or sell trades isBuy selects, sets both buttons to
 * DefaultTradeKind, calls loadWallets, and then picks a wallet option from the account type.
 * submitTrade parses the coin price, marks the button for the chosen action as loading and hands
 * the work to SubmitTradeCoroutine. proceedWithWallet branches on internal versus external wallet
 * type, and toggleExpanded either flips the expanded flag in place or hands off to
 * ExpandCoroutine. State changes on both flows go through compare-and-set loops, so a concurrent
 * write is retried rather than lost.
 */
package cash.bit24.presentation.buyAndSell.walletType;

import account.Account;
import account.DemoAccount;
import account.DemoGuestAccount;
import account.ProAccount;
import account.SpotAccount;

import base.DefaultTradeKind;
import base.EnabledStatus;
import base.ErrorState;
import base.LoadingState;
import base.LoadingStatus;

import coin.Coin;
import coin.CoinInfo;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import prowallet.ProWalletRepo;

import trade.BuyTrade;
import trade.SellTrade;

import tradebase.TradeBaseViewModel;

import tradestatus.TradeStatusRepo;

import userinfo.UserInfoRepo;

import util.TradeUtil;
import util.UserUtil;

import wallet.ExternalWalletType;
import wallet.InternalWalletType;
import wallet.WalletType;

import walletoption.DefaultWalletOption;
import walletoption.DemoWalletOption;
import walletoption.ProWalletOption;
import walletoption.SpotWalletOption;

import wallettype.ButtonsState;
import wallettype.ExpandCoroutine;
import wallettype.ExternalWalletCoroutine;
import wallettype.InternalWalletCoroutine;
import wallettype.LoadWalletsCoroutine;
import wallettype.PrimaryAction;
import wallettype.RetryCoroutine;
import wallettype.SecondaryAction;
import wallettype.SubmitTradeCoroutine;
import wallettype.WalletAction;
import wallettype.WalletTypeState;

import wallettypedata.WalletRepo;

public final class BuyAndSellWalletTypeViewModel extends TradeBaseViewModel {
    public final WalletRepo repo;
    public final ProWalletRepo proWalletRepo;
    public final TradeUtil tradeUtil;
    public final UserUtil userUtil;

    public final MutableStateFlow walletUiState;


    public final MutableStateFlow walletFormState;

    /**
     * Always the buy trade, even during a sell. The selected country and the totalAmount read in
     * submitTrade come from it in both cases.
     */
    public final BuyTrade tradeStatus;

    /**
     * Read by submitTrade on a secondary action: when true the primary button keeps its current
     * status, and when false it is set to enabled.
     */
    public boolean isProMode;

    public BuyAndSellWalletTypeViewModel(WalletRepo repo, ProWalletRepo proWalletRepo, TradeUtil tradeUtil, UserUtil userUtil, TradeStatusRepo tradeStatusRepo, UserInfoRepo userInfoRepo) {
        super(tradeStatusRepo, userInfoRepo, userUtil);
        this.repo = repo;
        this.proWalletRepo = proWalletRepo;
        this.tradeUtil = tradeUtil;
        this.userUtil = userUtil;
        BuyTrade ts = tradeUtil.buyTrade;
        this.tradeStatus = ts;
        SellTrade tst = tradeUtil.sellTrade;
        // Holds tradeUtil.isBuy(). Each field below picks the buy trade when that is true and the
        // sell trade otherwise, except selectedCountry, which always comes from the buy trade.
        boolean isSellTransaction = tradeUtil.isBuy();
        WalletType walletType = tradeUtil.isBuy()
                ? ts.walletType
                : tst.walletType;
        Account selectedWallet = this.getAccount();
        String selectedCountry = ts.country;
        String price = m1_2.c1(tradeUtil.isBuy()
                ? ts.amount
                : tst.amount);
        String amount = m1_2.c1(tradeUtil.isBuy()
                ? ts.totalAmount
                : tst.totalAmount);
        Coin coin = tradeUtil.isBuy()
                ? ts.coin
                : tst.coin;
        this.walletFormState = c_2.G(new WalletTypeState(
                isSellTransaction,
                DefaultWalletOption.INSTANCE,
                selectedWallet,
                 selectedCountry,
                price,
                amount,
                false,
                coin,
                0,
                 0,
                null,
                null,
                walletType
        ));
        DefaultTradeKind initialStatus;
        // The primary and secondary statuses both start as the same DefaultTradeKind instance.
        this.walletUiState = c_2.G(new ButtonsState(initialStatus = DefaultTradeKind.INSTANCE,initialStatus));

        this.loadWallets();

        // Runs after walletFormState is built, because it reads isBuy from the form and writes the
        // wallet option back into it.
        this.updateWalletState();
    }

    public final void submitTrade(WalletAction step) {
        double buyPrice;

        // The parsed value is not used.
        try {
            String totalAmount = this.tradeStatus.totalAmount;
            if (totalAmount != null) {
                Double.parseDouble(totalAmount);
            }
        } catch (Exception e) {
        }

        // buyPrice comes from coinInfo.price. Missing coin info, a null price or text that does
        // not parse all give 0.0; for example "42.5" gives 42.5 and "abc" gives 0.0.
        try {
            CoinInfo coin = ((WalletTypeState) this.walletFormState.getValue()).coinInfo;
            if (coin != null) {
                String price = coin.price;
                buyPrice = price != null ? Double.parseDouble(price) : 0.0;
            } else {
                buyPrice =  0.0;
            }
        } catch (Exception e) {
            buyPrice = 0.0;
        }

        // SecondaryAction sets the secondary button to loading and the primary to enabled, or
        // leaves the primary as it is in pro mode. PrimaryAction sets the primary to loading and
        // the secondary to enabled. Any other action leaves both buttons unchanged but still
        // reaches SubmitTradeCoroutine below.
        if (Intrinsics.areEqual(step, SecondaryAction.INSTANCE)) {

            do {
                MutableStateFlow mutableStateFlow = this.walletUiState;
                Object value;
                ButtonsState state;
                ButtonsState newState;
                do {
                    value = mutableStateFlow.getValue();
                    state = (ButtonsState)value;
                    newState = ButtonsState.copy(this.isProMode ? state.primaryStatus : EnabledStatus.INSTANCE, LoadingStatus.INSTANCE);
                } while (!mutableStateFlow.compareAndSet(value, newState));
            } while (false);

        } else if (Intrinsics.areEqual(step, PrimaryAction.INSTANCE)) {

            do {
                MutableStateFlow mutableStateFlow = this.walletUiState;
                Object value;
                ButtonsState newState;
                do {
                    value = mutableStateFlow.getValue();
                    newState = ButtonsState.copy(LoadingStatus.INSTANCE, EnabledStatus.INSTANCE);
                } while (!mutableStateFlow.compareAndSet(value, newState));
            } while (false);
        }

        // buyPrice is passed as computed above, so 0.0 reaches the coroutine whenever the price
        // was absent or did not parse.
        m1_2.W0(
                r_2.O0(this),
                nu.k0_2.c,
                0,
                new SubmitTradeCoroutine(this, step, buyPrice, null),
                2
        );

    }

    public final void updateWalletState() {
        WalletTypeState walletState = (WalletTypeState) this.walletFormState.getValue();
        // Only sells pick an option here. A buy keeps DefaultWalletOption from the constructor.
        if (!walletState.isBuy) {

            // The three account checks are not chained with else, so each matching check writes
            // its option over the last one. An account of none of these types leaves
            // DefaultWalletOption in place.
            boolean spotWallet = this.getAccount() instanceof SpotAccount;

            if (spotWallet) {

                Object value;

                while (!this.walletFormState.compareAndSet(
                        value = this.walletFormState.getValue(),
                        WalletTypeState.copy((WalletTypeState) value, SpotWalletOption.INSTANCE, false, 0, 0, null, null, 8189)
                )) {
                }

            }


            // Both DemoAccount and DemoGuestAccount map to DemoWalletOption.
            boolean demoWallet = this.getAccount() instanceof DemoAccount ? true : this.getAccount() instanceof DemoGuestAccount;

            if (demoWallet) {

                    Object value;

                    while (!this.walletFormState.compareAndSet(
                            value = this.walletFormState.getValue(),
                            WalletTypeState.copy((WalletTypeState) value, DemoWalletOption.INSTANCE, false, 0, 0, null, null, 8189)
                    )) {
                    }


            }


            boolean proWallet = this.getAccount() instanceof ProAccount;

            if (proWallet) {

                    Object value;

                    while (!this.walletFormState.compareAndSet(
                            value = this.walletFormState.getValue(),
                            WalletTypeState.copy((WalletTypeState) value, ProWalletOption.INSTANCE, false, 0, 0, null, null, 8189)
                    )) {
                    }

            }
        }
    }

    public final void loadWallets() {

        m1_2.W0(
                r_2.O0(this),
                null,
                0,
                new LoadWalletsCoroutine(this, null),
                3
        );

    }

    public final void retryLoad() {
        MutableStateFlow mutableStateFlow = super.loadState;
        Object value;
        Object state;
        // Acts only from ErrorState. In any other load state the call does nothing, so repeated
        // calls while loading start no new work.
        boolean isError = mutableStateFlow.getValue() instanceof ErrorState;
        if (isError) {

            do {
                value = mutableStateFlow.getValue();
                state = LoadingState.INSTANCE;
            } while (!mutableStateFlow.compareAndSet(value, state));

            // After setting LoadingState, this hands RetryCoroutine to m1_2.W0 and then also calls
            // loadWallets, so a single retry starts both.
            m1_2.W0(
                    r_2.O0(this),
                    nu.k0_2.c,
                    0,
                    new RetryCoroutine(this, null),
                    2
            );
            loadWallets();
        }
    }

    public final void proceedWithWallet(WalletAction step) {
        WalletType wallet = ((WalletTypeState) this.walletFormState.getValue()).walletType;
        // Only InternalWalletType and ExternalWalletType are handled; any other wallet type,
        // including null, causes no action.
        if (Intrinsics.areEqual(wallet, InternalWalletType.INSTANCE)) {

            m1_2.W0(
                    r_2.O0(this),
                    null,
                    0,
                    new InternalWalletCoroutine(this, step, null),
                    3
            );

        } else if (Intrinsics.areEqual(wallet, ExternalWalletType.INSTANCE)) {

            m1_2.W0(
                    r_2.O0(this),
                    null,
                    0,
                    new ExternalWalletCoroutine(this, step, null),
                    3
            );

        }
    }

    public final void toggleExpanded() {
        MutableStateFlow mutableStateFlow = this.walletFormState;
        // The branch depends on isBuy. For a buy the expanded flag is flipped in the form state,
        // for example false to true. For a sell the work is handed to ExpandCoroutine instead.
        boolean isRecent = ((WalletTypeState) mutableStateFlow.getValue()).isBuy;
        if (isRecent) {

            Object value;
            WalletTypeState updatedState;
            do {
                value = mutableStateFlow.getValue();
                WalletTypeState current = (WalletTypeState) value;
                updatedState = WalletTypeState.copy(current, null, !current.expanded, 0, 0, null, null, 8127);
            } while (!mutableStateFlow.compareAndSet(value, updatedState));
        } else {

            m1_2.W0(
                    r_2.O0(this),
                    null,
                    0,
                    new ExpandCoroutine(this, null),
                    3
            );

        }
    }

}
