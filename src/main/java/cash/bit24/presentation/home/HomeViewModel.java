/*
 * Drives the home screen by keeping a home message state, a toolbar state and banner and tool
 * channels, and it exposes read-only adapters over the mutable flows. Construction launches the
 * initial and banner loads on IO, subscribes to the user flow and the socket events, and starts a
 * socket connection on a worker thread if none is open. It also loads the profile for a logged-in
 * user and starts polling. updateUiState turns the account's verification level and two-factor
 * flags into one of three home states, and loadHome moves the inherited load state to loading or
 * idle before launching the load.
 */
package cash.bit24.presentation.home;

import util.TradeUtil;
import util.UserUtil;

import coroutine.CoroutineLaunchKt;

import flowext.FlowKt;

import ir.myter.bit24.R;

import state.StateFlowKt;

import sharing.SharingMode;

import account.UserAccount;

import verification.Verification;
import verification.VerificationNone;
import verification.VerificationRequired;

import lang.Intrinsics;

import coroutinecore.CoroutineScope;
import coroutinecore.DispatchersIO;

import flow.MutableStateFlow;
import flow.StateFlowAdapter;

import homeui.BannerLoadAction;
import homeui.HomeEmpty;
import homeui.HomeMessage;
import homeui.HomeNone;
import homeui.InitialLoadAction;
import homeui.LoadingAction;
import homeui.PollAction;
import homeui.ProfileLoadAction;
import homeui.SocketFlowAction;
import homeui.ToolbarRefreshAction;
import homeui.ToolbarState;
import homeui.UserFlowAction;

import fcm.FcmRepository;

import model.SecurityFlags;
import model.UserSecurity;
import model.UserState;

import dispatcher.CoroutineDispatcher;

import channel.EventChannel;

import socket.SocketManager;

import prosocket.ProSocketManager;

import websocket.SocketClient;
import websocket.SocketConnectTask;

import threads.ThreadRunner;

import homerepo.HomeRepository;

import viewmodel.BaseViewModel;

import base.UiStateIdle;
import base.UiStateLoading;
import base.UiStateReady;

import userinfo.UserInfoRepo;

public final class HomeViewModel extends BaseViewModel {
    public final HomeRepository repository;
    public final UserUtil userUtil;
    public final TradeUtil tradeUtil;
    public final SocketManager socketManager;
    public final ProSocketManager proSocketManager;
    public final FcmRepository fcmRepo;
    /**
     * Starts as HomeEmpty, the same value updateUiState picks when the account has no
     * verification.
     */
    public final MutableStateFlow uiState;
    public final StateFlowAdapter uiStateFlow;
    /**
     * banners and tools are the same channel objects as their mutable counterparts, only held
     * under a second name for readers.
     */
    public final EventChannel mutableBanners;
    public final EventChannel banners;
    public final EventChannel mutableTools;
    public final EventChannel tools;
    public final StateFlowAdapter userBalanceFlow;
    public final MutableStateFlow toolbarState;
    public final StateFlowAdapter toolbarStateFlow;

    public HomeViewModel(
            HomeRepository repository,
            UserUtil userUtil,
            TradeUtil tradeUtil,
            SocketManager socketManager,
            ProSocketManager proSocketManager,
            FcmRepository fcmRepo,
            UserInfoRepo userInfoRepo
    ) {
        super(userInfoRepo, userUtil);

        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(tradeUtil, "tradeUtil");
        Intrinsics.checkNotNullParameter(socketManager, "socketManager");
        Intrinsics.checkNotNullParameter(proSocketManager, "proSocketManager");
        Intrinsics.checkNotNullParameter(fcmRepo, "fcmRepo");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");

        this.repository = repository;
        this.userUtil = userUtil;
        this.tradeUtil = tradeUtil;
        this.socketManager = socketManager;
        this.proSocketManager = proSocketManager;
        this.fcmRepo = fcmRepo;

        this.uiState = StateFlowKt.mutableStateFlow(HomeEmpty.INSTANCE);
        this.uiStateFlow = new StateFlowAdapter(this.uiState);

        this.mutableBanners = new EventChannel();
        this.banners = this.mutableBanners;

        this.mutableTools = new EventChannel();
        this.tools = this.mutableTools;

        // Shares the balance adapter of userUtil directly instead of wrapping it in a new flow.
        this.userBalanceFlow = userUtil.balance;
        this.toolbarState = StateFlowKt.mutableStateFlow(new ToolbarState(
                VerificationNone.INSTANCE,
                false,
                false,
                SharingMode.EAGERLY,
                SharingMode.EAGERLY,
                "",
                "",
                0,
                SharingMode.EAGERLY,
                SharingMode.EAGERLY,
                SharingMode.EAGERLY,
                null,
                true,
                0
        ));
        this.toolbarStateFlow = new StateFlowAdapter(this.toolbarState);

        CoroutineScope scope = FlowKt.viewModelScope(this);
        CoroutineDispatcher io = DispatchersIO.IO;
        // The initial data and the banners load in separate coroutines on IO, so a slow initial
        // load does not delay the banners.
        CoroutineLaunchKt.launch(scope, io, 0, new InitialLoadAction(this, null), 2);
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), io, 0, new BannerLoadAction(this, null), 2);

        FlowKt.launchIn(FlowKt.onEach(userUtil.userFlow, new UserFlowAction(this, null)), FlowKt.viewModelScope(this));

        // The connect task is handed to ThreadRunner only when the client reports it is not
        // connected, so an open connection is left as it is.
        if (!socketManager.client.connected) {
            SocketClient client = socketManager.client;
            ThreadRunner.execute(new SocketConnectTask(client, 0));
        }

        FlowKt.launchIn(FlowKt.onEach(socketManager.events, new SocketFlowAction(this, null)), FlowKt.viewModelScope(this));

        // The login check happens once, at construction, so a later login does not start this load
        // from here.
        if (userUtil.isLoggedIn()) {
            CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new ProfileLoadAction(this, null), 3);
        }

        // Polling is started for every user, logged in or not.
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new PollAction(this, null), 3);
    }

    // Picks the home message from the account's verification and two-factor status.
    public static final void updateUiState(HomeViewModel model) {
        // Reads the user state through the base class's user util rather than the userUtil field,
        // and takes its current value once.
        UserUtil util = model.baseUserUtil;
        UserAccount account = ((UserState) util.userState.getValue()).account;
        Verification verification;
        // A missing account and a missing verification both count as VerificationNone, which leads
        // to HomeEmpty.
        if (account == null || (verification = account.verification) == null) {
            verification = VerificationNone.INSTANCE;
        }
        Object newState;
        if (verification instanceof VerificationNone) {
            newState = HomeEmpty.INSTANCE;
        } else if (verification instanceof VerificationRequired) {
            newState = new HomeMessage(
                    R.string.toolbarVerificationMessage,
                    R.string.upgradeAccountLevel,
                    R.drawable.auth_icon,
                    true
            );
        } else {
            // Any verification other than None or Required reaches this branch. Two-factor counts
            // as on when either the Google flag or the other two-factor flag is exactly
            // Boolean.TRUE, so null flags count as off. Example: googleEnabled null and
            // twoFactorEnabled true gives HomeNone, while a null security value or both flags
            // false gives the Google two-factor prompt.
            boolean hasTwoFactor = true;
            UserSecurity security = (UserSecurity) util.security.getValue();
            if (security != null) {
                SecurityFlags securityFlags = security.flags;
                boolean googleEnabled = securityFlags != null
                        ? Intrinsics.areEqual(securityFlags.googleEnabled, Boolean.TRUE)
                        : false;
                if (!googleEnabled) {
                    boolean twoFactorEnabled = securityFlags != null
                            ? Intrinsics.areEqual(securityFlags.twoFactorEnabled, Boolean.TRUE)
                            : false;
                    if (!twoFactorEnabled) {
                        hasTwoFactor = false;
                    }
                }
            } else {
                hasTwoFactor = false;
            }
            // Only the two-factor prompt passes false as the last argument; the verification
            // message passes true.
            newState = !hasTwoFactor ? new HomeMessage(
                    R.string.enableTwoFaMsg,
                    R.string.enableGoogleTwoFa,
                    R.drawable.new_google,
                    false
            ) : HomeNone.INSTANCE;
        }

        MutableStateFlow uiState;
        Object value;
        // The retry loop replaces whatever value is current, so when calls run concurrently the
        // last writer's state remains.
        do {
            uiState = model.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, newState));
    }

    /**
     * A call with showLoading proceeds only from the ready state, so it is skipped while the state
     * is loading, idle or anything else. A call without showLoading always runs and sets the state
     * to idle.
     */
    public final void loadHome(boolean showLoading) {
        MutableStateFlow state = this.state;
        if (showLoading && !(state.getValue() instanceof UiStateReady)) {
            return;
        }
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, showLoading ? UiStateLoading.INSTANCE : UiStateIdle.INSTANCE));
        // The load coroutine receives the same flag. The toolbar refresh below is added only for
        // authorized users and runs on the base class dispatcher.
        CoroutineLaunchKt.launch(FlowKt.viewModelScope(this), null, 0, new LoadingAction(showLoading, this, null), 3);
        if (isAuthorized()) {
            CoroutineScope scope = FlowKt.viewModelScope(this);
            ToolbarRefreshAction action = new ToolbarRefreshAction(this, null);
            CoroutineLaunchKt.launch(scope, this.dispatcher, 0, action, 2);
        }
    }
}
