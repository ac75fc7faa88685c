/*
 * Backs the prices list: the constructor seeds a PricesListState, hooks user changes through
 * ObserveUserChanges, then loads prices, starts trade observation and observes the socket.
 * tradesJob holds the latest value from m1_2.W0, so observeTrades can call f(null) on it before
 * replacing it. refresh puts uiState into TradesLoading, resets the base state, restarts trade
 * observation and reloads prices only when asked.
 */
package cash.bit24.presentation.prices;

import base.PricesUiState;
import base.TradesLoading;

import eu.r_2;

import j2.c_2;

import ju.g_2;

import nu.k0_2;
import nu.m1_2;

import pricesdata.PricesRepository;

import pricesdomain.PricesUseCase;

import pricesmodel.LoadPricesAction;
import pricesmodel.ObserveTradesAction;
import pricesmodel.ObserveUserChanges;
import pricesmodel.PricesListState;
import pricesmodel.PricesTab;

import qu.i1_2;

import socket.SocketManager;

import trading.BaseTradingViewModel;

import tradestatus.TradeStatusRepo;

import u1.u_2;

import userinfo.UserInfoRepo;

import util.TradeUtil;
import util.UserUtil;

import xv.e_2;

public final class PricesViewModel extends BaseTradingViewModel {
    public final PricesRepository repository;
    public final PricesUseCase useCase;
    public final UserUtil userUtil;
    public final TradeUtil tradeUtil;
    public final i1_2 state;
    public m1_2 tradesJob;

    public PricesViewModel(PricesRepository repository, PricesUseCase useCase, UserUtil userUtil, TradeUtil tradeUtil, SocketManager socketManager,
            TradeStatusRepo tradeStatusRepo, UserInfoRepo userInfoRepo) {
        super(tradeStatusRepo, userInfoRepo, userUtil);
        this.repository = repository;
        this.useCase = useCase;
        this.userUtil = userUtil;
        this.tradeUtil = tradeUtil;
        this.state = c_2.G(new PricesListState(null, false, "", g_2.e, null, null, null, null, null, PricesTab.SECONDARY, PricesTab.PRIMARY));
        new u_2();
        // Filled before observeTrades runs at the end of the constructor, because observeTrades
        // calls f on tradesJob without a null check.
        this.tradesJob = e_2.e();
        ObserveUserChanges observeUserChanges = new ObserveUserChanges(this, null);
        r_2.X0(r_2.G0(r_2.e1(userUtil.userFlow, observeUserChanges), k0_2.c), r_2.O0(this));
        loadPrices();
        observeTrades();
        observeSocket(socketManager);
    }

    public final void loadPrices() {
        d1.m1_2.W0(r_2.O0(this), k0_2.c, 0, new LoadPricesAction(this, null), 2);
    }

    public final void observeTrades() {
        this.tradesJob.f(null);
        // Loads prices again only when the list is empty and statusState reports isReady;
        // otherwise the existing list stays.
        if (((PricesListState) this.state.getValue()).prices.isEmpty() && ((PricesUiState) this.statusState.getValue()).isReady) {
            loadPrices();
        }
        this.tradesJob = d1.m1_2.W0(r_2.O0(this), this.dispatcher, 0, new ObserveTradesAction(this, null), 2);
    }

    public final void refresh(boolean reloadPrices) {
        i1_2 stateFlow;
        Object value;
        // Repeats until k returns true for the value just read, which leaves uiState at
        // TradesLoading before resetState and observeTrades run.
        do {
            stateFlow = this.uiState;
            value = stateFlow.getValue();
        } while (!stateFlow.k(value, TradesLoading.INSTANCE));
        resetState();
        observeTrades();
        if (reloadPrices) {
            loadPrices();
        }
    }
}
