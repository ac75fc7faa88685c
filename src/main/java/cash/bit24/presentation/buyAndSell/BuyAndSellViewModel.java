/*
 * Holds the state of a buy-and-sell trade screen in several MutableStateFlows and, in the
 * constructor, wires them into coroutine pipelines that run in the view-model scope. Changes to
 * selected parts of tradeState, buyState and loading rerun form recalculation on the IO
 * dispatcher. The user balance is combined with the colour mode, trade fields and the error flow
 * feed an observer job, and two input fields are combined and collected. Public methods and the
 * static helpers update state with compare-and-set loops and hand longer work to launched jobs.
 * One refresh job and one trade-status job are kept, and each is cancelled before a replacement is
 * launched.
 */
package cash.bit24.presentation.buyAndSell;

import a0.TradeDefaults;

import a7.DepositWithdrawUtil;
import a7.TradeUtil;
import a7.UserUtil;

import b9.TextCollector;

import c7.BaseViewModel;

import d1.CoroutineLaunchKt;

import d7.TradeStatusRepo;

import eu.FlowExtensions;

import fi.ProWalletRepo;

import g7.TradeSide;

import j2.Helpers;

import java.util.List;

import ld.FeeType;

import m7.CryptoNetwork;
import m7.NetworkItem;
import m7.ProNetwork;

import n9.BuyState;
import n9.CollectInputsJob;
import n9.CombineFunction;
import n9.CombineJob;
import n9.FormRatioJob;
import n9.HandleStatusJob;
import n9.InitJob;
import n9.ObserveTradeJob;
import n9.RefreshJob;
import n9.RefreshQuoteFallbackJob;
import n9.RefreshQuoteJob;
import n9.SelectTypeJob;
import n9.SelectedType;
import n9.StatusEventJob;
import n9.TradeInputs;
import n9.TradeState;
import n9.UpdateNetworkJob;

import nu.CoroutineScope;
import nu.DispatchersIO;
import nu.Job;

import o2.SharingPolicy;

import o6.DefaultTradeKind;
import o6.DefaultTradeMode;
import o6.DefaultTradeState;
import o6.StatusUpdate;
import o6.TradeErrorState;

import oa.NetworkProvider;

import qu.CombineFlow;
import qu.CombineFlowPair;
import qu.CombinedFlow;
import qu.Flow;
import qu.MutableStateFlow;
import qu.ReadonlySharedFlow;
import qu.SharedFlow;
import qu.StateFlowAdapter;

import s6.TradeInfo;
import s6.TradeNetwork;

import tu.IoDispatcher;

import xh.FilterFlowMapper;

import xv.ResponsePayload;

import y9.BuyAndSellRepo;

import z0.FlowMapper;

import z6.UserInfoRepo;

import z9.TradeForm;
import z9.TradeResult;

import zh.ErrorMessage;

import zn.ListsKt;

public final class BuyAndSellViewModel extends BaseViewModel {
    public final BuyAndSellRepo repo;
    public final ProWalletRepo proWalletRepo;
    public final UserUtil userUtil;
    public final TradeUtil tradeUtil;
    public final DepositWithdrawUtil depositWithdrawUtil;
    /**
     * Rewritten only through BuyState.copy inside compare-and-set loops (selectType,
     * showStatusError), so concurrent writers never lose each other's update.
     */
    public final MutableStateFlow buyState;
    public final MutableStateFlow tradeState;
    public final MutableStateFlow loading;
    public final SharedFlow eventChannel;
    /**
     * Collectors get eventChannel through this ReadonlySharedFlow wrapper rather than the mutable
     * flow itself.
     */
    public final ReadonlySharedFlow events;
    public final String userId;
    public final MutableStateFlow anyError;
    public final MutableStateFlow selectedTypePayload;
    /**
     * Starts as a fresh job from ResponsePayload.newJob, so the first restartJob call always has a
     * non-null job to cancel before replacing it.
     */
    public Job job;

    public BuyAndSellViewModel(BuyAndSellRepo repo, ProWalletRepo proWalletRepo, UserUtil userUtil,
            TradeUtil tradeUtil, DepositWithdrawUtil depositWithdrawUtil, TradeStatusRepo tradeStatusRepo,
            UserInfoRepo userInfoRepo) {
        super(tradeStatusRepo, userInfoRepo, userUtil);
        this.repo = repo;
        this.proWalletRepo = proWalletRepo;
        this.userUtil = userUtil;
        this.tradeUtil = tradeUtil;
        this.depositWithdrawUtil = depositWithdrawUtil;
        DefaultTradeKind defaultKind = DefaultTradeKind.INSTANCE;
        DefaultTradeMode defaultMode = DefaultTradeMode.INSTANCE;
        buyState = Helpers.createStateFlow(new BuyState(defaultKind, defaultKind, defaultKind, false, defaultMode,
                defaultKind, null, false));
        ProNetwork selectedNetwork = ProNetwork.INSTANCE;
        // The ProNetwork instance appears both in this list and as the initially selected network
        // in the TradeState built below.
        List networkList = ListsKt.listOf(new NetworkItem[]{CryptoNetwork.INSTANCE, selectedNetwork});
        TradeSide tradeSide = TradeSide.INSTANCE;
        TradeInfo tradeItem = TradeDefaults.defaultTradeInfo();
        FeeType feeType = FeeType.DEFAULT;
        // The initial trade state uses empty strings, false flags, a zero float and nulls for the
        // optional fields, with the default trade info and fee type.
        tradeState = Helpers.createStateFlow(new TradeState(networkList, selectedNetwork, false, false, tradeSide, "",
                tradeItem, false, "", "", false, false, false, feeType, null, null, 0.0F, null));
        loading = Helpers.createStateFlow(Boolean.FALSE);
        eventChannel = FlowExtensions.mutableSharedFlow(0, 0, null, 7);
        events = new ReadonlySharedFlow(eventChannel);
        // Read once here and stored as a final string, so a later change of user in userUtil is
        // not reflected in this view model.
        userId = userUtil.getUserId();
        anyError = Helpers.createStateFlow(null);
        selectedTypePayload = Helpers.createStateFlow(null);
        job = ResponsePayload.newJob();

        // Recalculates the form whenever one of the combined values changes
        FlowMapper tradeKindFlow = new FlowMapper(tradeState, 15);
        FlowMapper currencyFlow = new FlowMapper(tradeState, 16);
        FlowMapper tradeTypeFlow = new FlowMapper(buyState, 17);
        CombineFunction combineFunction = new CombineFunction(null);
        // Any emission from one of these four flows reruns the combine function, and each combined
        // result passes through FormRatioJob.
        Flow[] flows = {tradeKindFlow, currencyFlow, tradeTypeFlow, loading};
        CombinedFlow formRatioFlow = FlowExtensions.onEach(new CombineFlow(flows, combineFunction, 1),
                new FormRatioJob(this, null));
        IoDispatcher io = DispatchersIO.IO;
        // The pipeline runs upstream on the IO dispatcher and is launched in the view-model scope,
        // so it stops when that scope is cancelled.
        FlowExtensions.launchIn(FlowExtensions.flowOn(formRatioFlow, io), FlowExtensions.viewModelScope(this));

        // statusEvents comes from BaseViewModel; the state flow returned by stateIn is not kept,
        // so this pipeline only serves to run StatusEventJob for each status event.
        FlowExtensions.stateIn(FlowExtensions.onEach(statusEvents, new StatusEventJob(this, null)),
                FlowExtensions.viewModelScope(this), SharingPolicy.DEFAULT, null);

        // Balance depends on both the balance response and the colour mode
        CombineJob balanceCombine = new CombineJob(this, null, 1);
        // The balance response and colour mode are paired so that CombineJob reruns when either of
        // them changes.
        StateFlowAdapter balanceResponse = userUtil.balanceResponse;
        StateFlowAdapter colorMode = userUtil.colorMode;
        FlowExtensions.launchIn(
                FlowExtensions.flowOn(new CombineFlowPair(balanceResponse, colorMode, balanceCombine), io),
                FlowExtensions.viewModelScope(this));

        // Observe Trade
        FlowExtensions.launchIn(FlowExtensions.onEach(FlowExtensions.combine(
                FlowExtensions.distinctUntilChanged(new FlowMapper(tradeState, 11)),
                FlowExtensions.distinctUntilChanged(new FlowMapper(tradeState, 12)),
                new FilterFlowMapper(anyError, 7), new TextCollector(this, null, 1)),
                new ObserveTradeJob(this, null)), FlowExtensions.viewModelScope(this));

        // distinctUntilChanged lets the inputs pipeline react only when one of these two
        // tradeState fields actually changes, not on every tradeState update.
        Flow firstInputFlow = FlowExtensions.distinctUntilChanged(new FlowMapper(tradeState, 13));
        Flow secondInputFlow = FlowExtensions.distinctUntilChanged(new FlowMapper(tradeState, 14));
        CombineJob inputsCombine = new CombineJob(this, null, 0);
        FlowExtensions.launchIn(FlowExtensions.onEach(new CombineFlowPair(firstInputFlow, secondInputFlow,
                inputsCombine), new CollectInputsJob(this, null)), FlowExtensions.viewModelScope(this));

        // Initial setup handling
        if (tradeUtil.isFirstProcess) {
            // Only on the first process does InitJob run, launched on the IO dispatcher.
            CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), io, 0, new InitJob(this, null), 2);
        } else {
            // Otherwise the inherited screenState is set to the default trade state; the loop
            // retries until no other write slips in between the read and the compare-and-set.
            MutableStateFlow screenState = this.screenState;
            Object current;
            do {
                current = screenState.getValue();
            } while (!screenState.compareAndSet(current, DefaultTradeState.INSTANCE));
        }
        // The refresh job starts only for a logged-in user; a logged-out user gets the pipelines
        // above but no RefreshJob.
        if (isLoggedIn()) {
            restartJob();
        }
    }

    /**
     * Cancels the running status job and starts a new one when the result carries a valid transaction id.
     */
    public static final void handleTradeStatus(BuyAndSellViewModel model, TradeResult result, TradeInputs inputs) {
        // The previous status job is cancelled before the id is checked, so a result with an
        // invalid id leaves no status job running at all.
        model.tradeStatusJob.cancel(null);
        String transactionId = result.transactionId;
        CoroutineLaunchKt.orEmpty(transactionId);
        if (CoroutineLaunchKt.isValid(transactionId)) {
            CoroutineScope scope = FlowExtensions.viewModelScope(model);
            HandleStatusJob statusJob = new HandleStatusJob(model, result, inputs, null);
            // The new job is stored back on the model so that the next call can cancel it; it runs
            // on the model's own dispatcher.
            model.tradeStatusJob = CoroutineLaunchKt.launch(scope, model.dispatcher, 0, statusJob, 2);
        }
    }

    /**
     * Puts buyState into the trade error state, attaching an ErrorMessage built from the update's
     * code and its message passed through orEmpty; the message is rebuilt on each retry of the
     * loop.
     */
    public static final void showStatusError(BuyAndSellViewModel model, StatusUpdate update) {
        MutableStateFlow buyState = model.buyState;
        Object current;
        BuyState state;
        ErrorMessage errorMessage;
        do {
            Object value;
            current = value = buyState.getValue();
            state = (BuyState) value;
            errorMessage = new ErrorMessage(update.code, CoroutineLaunchKt.orEmpty(update.message));
        } while (!buyState.compareAndSet(current, BuyState.copy(state, null, null, null, false, null,
                TradeErrorState.INSTANCE, errorMessage, false, 159)));
    }

    /**
     * Clears the trade form while keeping the current trade item, rebuilds tradeUtil.tradeForm
     * around the chosen network, then launches UpdateNetworkJob to act on it.
     */
    public static final void applyNetworkSelection(BuyAndSellViewModel model, NetworkItem network) {
        MutableStateFlow tradeState = model.tradeState;
        TradeInfo currentItem = ((TradeState) tradeState.getValue()).tradeItem;
        TradeUtil tradeUtil = model.tradeUtil;
        tradeUtil.clearForm(false, currentItem);
        // The form is read only after clearForm, so the copy below is built on the cleared form
        // and not on the previous one.
        TradeForm form = tradeUtil.tradeForm;
        String currency = CoroutineLaunchKt.orEmpty(tradeUtil.getTradeData().currency);
        String address = ((TradeState) tradeState.getValue()).address;
        String networkId = network.id;
        TradeInfo tradeItem = ((TradeState) tradeState.getValue()).tradeItem;
        TradeNetwork tradeNetwork = ((TradeState) tradeState.getValue()).network;
        // The copied trade item takes the id of tradeState's current network, or null when
        // tradeState has no network.
        TradeInfo updatedItem = TradeInfo.copy(tradeItem, null, null, null, null, null, null, null, null, null,
                null, tradeNetwork != null ? tradeNetwork.id : null, null, false, -2097153, 255);
        String amount = ((TradeState) tradeState.getValue()).amount;
        NetworkProvider provider = NetworkProvider.DEFAULT;
        // Currency comes from the trade data, while address, amount and fee type come from
        // tradeState, and the network id and item come from the chosen network.
        tradeUtil.tradeForm = TradeForm.copy(form, currency, address, networkId, null, null, null, null, null, "1",
                null, null, null, updatedItem, amount, network, ((TradeState) tradeState.getValue()).feeType,
                provider, 7928);
        CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(model), null, 0, new UpdateNetworkJob(model, null), 3);
    }

    /**
     * When buyState is loading, a copy of it is stored first, then the inherited reset runs, the
     * selected type is published and SelectTypeJob is launched.
     */
    public final void selectType(SelectedType type) {
        MutableStateFlow buyState = this.buyState;
        if (((BuyState) buyState.getValue()).loading) {
            Object value;
            while (!buyState.compareAndSet(value = buyState.getValue(),
                    BuyState.copy((BuyState) value, null, null, null, false, null, null, null, false, 127))) {}
        }
        reset();
        MutableStateFlow selected;
        Object current;
        do {
            selected = selectedTypePayload;
            current = selected.getValue();
        } while (!selected.compareAndSet(current, type));
        CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0, new SelectTypeJob(type, this, null), 3);
    }

    /**
     * Cancelling first keeps at most one RefreshJob running; the new job runs on the IO dispatcher
     * and is stored for the next restart.
     */
    public final void restartJob() {
        job.cancel(null);
        job = CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), DispatchersIO.IO, 0,
                new RefreshJob(this, null), 2);
    }

    /**
     * Does nothing for a logged-out user; otherwise it launches one of two quote jobs, each given
     * the force flag.
     */
    public final void refreshQuote(boolean force) {
        if (!isLoggedIn()) {
            return;
        }
        // A null tradeSide fails this instanceof test, so it falls through to
        // RefreshQuoteFallbackJob.
        if (((TradeState) this.tradeState.getValue()).tradeSide instanceof TradeSide) {
            CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0,
                    new RefreshQuoteJob(this, null, force), 3);
        } else {
            CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0,
                    new RefreshQuoteFallbackJob(this, null, force), 3);
        }
    }
}
