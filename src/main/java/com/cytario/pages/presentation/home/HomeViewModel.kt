/*
 * Drives the home screen by turning each HomeUiAction into a change to one HomeUiModel, a one-off
 * LooseState payload, or a call to a handler function that receives the use cases and managers
 * injected here. The state starts as a Success holding the profile-showcase flag and the user
 * name. Construction then dispatches eight start-up actions in a fixed order. Every action ends in
 * reduceState, where a when picks the branch; branches that must delay, emit or suspend launch a
 * coroutine in viewModelScope. Auth warning dialogs travel on a separate shared flow of nullable
 * ShowDialog values, and that flow is also copied into the model.
 */
package com.cytario.pages.presentation.home

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.DeepLinkEventObserver
import com.cytario.core.domain.util.DeepLinkHandler
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.AuthWarningAction
import com.cytario.core.presentation.TradeButton
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pages.presentation.home.action_handlers.handleConnectToProSocket
import com.cytario.pages.presentation.home.action_handlers.handleDeepLink
import com.cytario.pages.presentation.home.action_handlers.handleGetBirthdayInfo
import com.cytario.pages.presentation.home.action_handlers.handleGetClubMissions
import com.cytario.pages.presentation.home.action_handlers.handleGetOverallAssetData
import com.cytario.pages.presentation.home.action_handlers.handleObserveAssetData
import com.cytario.pages.presentation.home.action_handlers.handleGetUserAssetsList
import com.cytario.pages.presentation.home.action_handlers.handleLoadHomeData
import com.cytario.pages.presentation.home.action_handlers.handleNavigateToNewsDetails
import com.cytario.pages.presentation.home.action_handlers.handleObserveClubInfo
import com.cytario.pages.presentation.home.action_handlers.handleObservePriceChangesWithSocket
import com.cytario.pages.presentation.home.action_handlers.handleSetBirthdayModalSeen
import com.cytario.pages.presentation.home.action_handlers.observeUserState
import com.cytario.pages.presentation.home.action_handlers.sendFcmToken
import com.cytario.pages.presentation.home.component.AuthDescription
import com.cytario.pages.presentation.home.component.ToolbarState
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.pages.presentation.home.model.MenuType
import com.cytario.services.club.domain.club.entities.ClubUtil
import com.cytario.services.club.domain.club.usecase.BirthdayModalSeenUseCase
import com.cytario.services.club.domain.club.usecase.GetClubInformationUseCase
import com.cytario.services.club.domain.club.usecase.GetMissionsUseCase
import com.cytario.services.lite.content.domain.usecase.slider.GetSliderItemsUseCase
import com.cytario.services.lite.core.domain.usecase.GetHomeDataUseCase
import com.cytario.services.lite.notification.domain.usecase.GetUnreadNotificationsCountUseCase
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.services.lite.otc.domain.usecase.GetMostVolumeAndChangeCoinListUseCase
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewAssetsUseCase
import com.cytario.socket.centriprice.CentriPriceSocketManager
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The initial state is built inside the superclass call, before the init block runs, so it reads
 * the showcase flag from shared preferences and the user name from userUtil at construction time.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getClubInformationUseCase: GetClubInformationUseCase,
    private val birthdayModalSeenUseCase: BirthdayModalSeenUseCase,
    private val getMissionsUseCase: GetMissionsUseCase,
    private val userUtil: UserUtil,
    private val tradeUtil: TradeUtil,
    private val clubUtil: ClubUtil,
    private val deepLinkHandler: DeepLinkHandler,
    private val deepLinkEventObserver: DeepLinkEventObserver,
    private val proSocketManager: ProSocketManager,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getWalletOverviewAssetsUseCase: GetWalletOverviewAssetsUseCase,
    private val getCoinInformationUseCase: GetCoinInformationUseCase,
    private val centriPriceSocketManager: CentriPriceSocketManager,
    private val getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
    private val getSliderItemsUseCase: GetSliderItemsUseCase,
    private val getMostVolumeAndChangeCoinListUseCase: GetMostVolumeAndChangeCoinListUseCase,
    private val getHomeDataUseCase: GetHomeDataUseCase,
    private val assetServiceManager: AssetServiceManager,
) : BaseViewModel<HomeUiModel, UiState<HomeUiModel>, HomeUiAction>(
    StickyState.Success(
        HomeUiModel(
            showProfileShowcase = userUtil.sharedPref.shouldShowProfileShowCase(),
            userName = userUtil.getUserName()
        )
    )
) {

    /**
     * Built with the default settings, so it has no replay and no buffer: emit suspends until
     * every current collector has received the value, and a value emitted while nothing collects
     * is dropped. A null value means no dialog.
     */
    private val mutableEvents = MutableSharedFlow<AuthWarningAction.ShowDialog?>()
    /**
     * This read-only view is what init copies into the model; nothing outside this class can emit
     * on it.
     */
    val events = mutableEvents.asSharedFlow()

    init {
        // Runs before any start-up action, so the events flow is already in the model when the
        // first handler changes the state.
        setState(getState().uiModel?.copy(events = events))
        // Each action goes to handleAction in the listed order, starting with ObserveUserState and
        // ending with LoadHomeData. RefreshOrRetry repeats only the loading actions, not these
        // observers.
        handleAll(
            HomeUiAction.ObserveUserState,
            HomeUiAction.ObservePriceChangesWithSocket,
            HomeUiAction.SendFCMToken,
            HomeUiAction.ConnectToProSocket,
            HomeUiAction.ObserveClubInfo,
            HomeUiAction.HandleDeepLink,
            HomeUiAction.ObserveAssetData,
            HomeUiAction.LoadHomeData
        )
    }

    /**
     * Every action ends up here. The method itself does not suspend, so branches that wait or emit
     * start a coroutine and return before that work finishes.
     */
    override fun reduceState(action: HomeUiAction) {

        // Smart casts on this val inside each branch give access to fields of the matched action,
        // such as tab, menu, side or route.
        val sideEffectAction = action

        when (sideEffectAction) {

            is HomeUiAction.LoadHomeData -> {
                // The same branch serves the first load from init and every RefreshOrRetry.
                handleLoadHomeData(
                    userUtil = userUtil,
                    action = sideEffectAction,
                    getUnreadNotificationsCountUseCase = getUnreadNotificationsCountUseCase,
                    getSliderItemsUseCase = getSliderItemsUseCase,
                    getMostVolumeAndChangeCoinListUseCase = getMostVolumeAndChangeCoinListUseCase,
                    getHomeDataUseCase = getHomeDataUseCase
                )
            }

            is HomeUiAction.GetClubMissions -> {
                // Never dispatched at start-up here; RefreshOrRetry calls it.
                handleGetClubMissions(
                    getMissionsUseCase = getMissionsUseCase,
                    action = sideEffectAction
                )
            }

            is HomeUiAction.GetBirthdayInfo -> {
                // Gets both the club use case and clubUtil along with the action.
                handleGetBirthdayInfo(
                    userUtil = userUtil,
                    getClubInformationUseCase = getClubInformationUseCase,
                    clubUtil = clubUtil,
                    action = sideEffectAction
                )
            }

            is HomeUiAction.GetOverallAssetData -> {
                // Unlike the other loaders, it gets no action, only the user and asset manager.
                handleGetOverallAssetData(userUtil = userUtil, assetServiceManager = assetServiceManager)
            }

            is HomeUiAction.GetUserAssetsList -> {
                // RefreshOrRetry dispatches this only when userUtil reports a logged-in user.
                handleGetUserAssetsList(
                    userUtil = userUtil,
                    action = sideEffectAction,
                    getWalletOverviewAssetsUseCase = getWalletOverviewAssetsUseCase
                )
            }

            is HomeUiAction.OnDismissProfileShowcase -> {
                // The state is hidden first for the current screen, and the preference is cleared
                // so that the constructor's shouldShowProfileShowCase check keeps it hidden on the
                // next start.
                setState(getState().uiModel?.copy(showProfileShowcase = false))
                userUtil.sharedPref.clearProfileShowCase()
            }

            is HomeUiAction.OnNavigateToClub -> {
                // Runs in a coroutine because the branch may have to delay before navigating.
                viewModelScope.launch {
                    // If the birthday dialog is showing, it is hidden and the navigation waits 500
                    // ms. If the dialog is not showing, the navigation is sent at once.
                    if (getState().uiModel?.showBirthdayDialog == true) {
                        setState(getState().uiModel?.copy(showBirthdayDialog = false))
                        delay(500L)
                    }
                    // The tab's position picks the club tab to open.
                    sendNavigation(
                        payload = LooseState.Navigation(
                            route = NavRoutes.Club.ClubDestination(position = sideEffectAction.tab.position)
                        )
                    )
                }
            }

            is HomeUiAction.NavigateToNews -> {
                // Plain route change with no state change.
                sendNavigation(payload = LooseState.Navigation(route = NavRoutes.News.NewsRoute))
            }

            is HomeUiAction.OnDismissMarginIntroductionDialog -> {
                // The same pattern as the profile showcase: hide it now, then clear the preference
                // so it stays hidden later.
                setState(getState().uiModel?.copy(showMarginTradeIntroductionDialog = false))
                userUtil.sharedPref.clearMarginTradeIntroduction()
            }

            is HomeUiAction.NavigateToMarginTrade -> {
                // Unlike OnNavigateToClub, this always waits 500 ms after hiding and clearing the
                // dialog, then moves to the MarginTrade top-level destination.
                viewModelScope.launch {
                    setState(getState().uiModel?.copy(showMarginTradeIntroductionDialog = false))
                    userUtil.sharedPref.clearMarginTradeIntroduction()
                    delay(500L)
                    sendNavigation(payload = LooseState.NavigateToTopLevel(TopLevelDestination.MarginTrade()))
                }
            }

            is HomeUiAction.OnNavigateToNewsDetails -> {
                // Gets the action, the coin information use case and analytics in positional
                // order.
                handleNavigateToNewsDetails(sideEffectAction, getCoinInformationUseCase, analyticsRepository)
            }

            is HomeUiAction.OnNotificationPermissionGranted -> {
                // Only logs the push opt-in result; the state is left unchanged.
                analyticsRepository.logEvent(
                    WebEngageAction.SetDevicePushOptIn(
                        granted = sideEffectAction.granted
                    )
                )
            }

            // Pull to refresh or retry. Public data and club missions always reload. Wallet
            // assets and the overall asset summary reload only when logged in, because those calls
            // need a user. (The profile reload, wallet core's fetchUserInformation, waits for the
            // 2FA settings service; the start chain loads the profile.)
            HomeUiAction.RefreshOrRetry -> {
                // These four dispatches go through handleAction, so a refresh follows the same
                // path as a direct request for each action.
                handleAction(HomeUiAction.LoadHomeData)
                handleAction(HomeUiAction.GetClubMissions)
                if (userUtil.isLoggedIn()) {
                    handleAction(HomeUiAction.GetUserAssetsList)
                    handleAction(HomeUiAction.GetOverallAssetData)
                }
            }

            // Also dispatched once from init.
            HomeUiAction.SendFCMToken -> sendFcmToken(
                userUtil = userUtil,
                analyticsRepository = analyticsRepository
            )

            // Passes the action on to the handler together with the use case.
            HomeUiAction.SetBirthdayModalSeen -> {
                handleSetBirthdayModalSeen(
                    birthdayModalSeenUseCase = birthdayModalSeenUseCase,
                    action = sideEffectAction
                )
            }

            // Picks the banner from the current authType and the 2FA flag and stores it in a
            // single setState.
            HomeUiAction.SetToolbarData -> {
                // With no model, the method returns and the toolbar stays as it was.
                val state = getState().uiModel ?: return
                // Read once before the when, even for branches that never use it.
                val isTwoFaEnabled = userUtil.isTwoFaEnabled()
                // The first match wins, so every auth-type check runs before the 2FA check. For
                // example, a Registered user without 2FA gets the verification banner, while a
                // Pending user (not listed) gets the 2FA prompt if 2FA is off and Full if it is
                // on.
                val toolbarState: ToolbarState = when {
                    state.authType is AuthType.NotLoggedIn -> ToolbarState.NotLoggedIn

                    // These three auth types share one banner with five description items. Only
                    // the route differs.
                    state.authType is AuthType.CompleteAuthBaseInfo || state.authType is AuthType.AuthBaseInfo ||
                        state.authType is AuthType.Registered -> {
                        ToolbarState.WithInfo(
                            title = R.string.toolbarVerificationMessage, btnText = R.string.upgradeAccountLevel,
                            icon = R.drawable.user_verified,
                            navigationRoute = if (state.authType is AuthType.Registered) {
                                NavRoutes.Authorization.UpdateAuthorizationInfoRoute
                            } else {
                                NavRoutes.Authorization.AuthorizationNavigation
                            },
                            descriptionItems = persistentListOf(
                                AuthDescription(true, R.string.unlimitedTradeToBit24),
                                AuthDescription(true, R.string.unlimitedTomanDeposit),
                                AuthDescription(true, R.string.unlimitedCryptoDeposit),
                                AuthDescription(false, R.string.withdrawToman),
                                AuthDescription(false, R.string.withdrawCrypto)
                            )
                        )
                    }

                    // No description items, and the button opens the phone call screen.
                    state.authType is AuthType.NeedCall -> {
                        ToolbarState.WithInfo(
                            title = R.string.needToMakePhoneCall, btnText = R.string.chooseATimeToCall,
                            icon = R.drawable.phone_call, navigationRoute = NavRoutes.Profile.PhoneCallDestination,
                            descriptionItems = null
                        )
                    }

                    // Rejected users are sent to edit their authorization info.
                    state.authType is AuthType.Rejected -> {
                        ToolbarState.WithInfo(
                            title = R.string.authNotVerifiedNeedToEdit, btnText = R.string.editInfo,
                            icon = R.drawable.user_not_verified,
                            navigationRoute = NavRoutes.Authorization.EditAuthorizationInfoRoute,
                            descriptionItems = null
                        )
                    }

                    // Reached only when authType matched none of the cases above.
                    !isTwoFaEnabled -> {
                        ToolbarState.WithInfo(
                            title = R.string.enableTwoFaMsg, btnText = R.string.enableGoogleTwoFa,
                            icon = R.drawable.new_google, navigationRoute = NavRoutes.SecuritySettings.ActivateGoogleRoute,
                            descriptionItems = null
                        )
                    }

                    else -> ToolbarState.Full
                }
                // The copy is made from the snapshot taken at the start of this branch.
                setState(state.copy(toolbarState = toolbarState))
            }

            HomeUiAction.ObservePriceChangesWithSocket -> {
                // Dispatched at start-up; it only hands the price socket manager to the handler.
                handleObservePriceChangesWithSocket(centriPriceSocketManager)
            }

            HomeUiAction.SubScribeToSocket -> {
                // Subscribes in a coroutine using the model as it is when the coroutine runs.
                viewModelScope.launch {
                    // With no model, nothing is subscribed.
                    val homeData = getState().uiModel ?: return@launch
                    // mapNotNull drops coins that have no symbol. An empty list still leads to a
                    // subscribeSymbols call with no arguments.
                    val popularCoinSymbols = homeData.popularCoins.mapNotNull { it.symbol }.toTypedArray()
                    // The spread operator passes the array as varargs. Popular coins and best
                    // coins are subscribed in two separate calls.
                    centriPriceSocketManager.subscribeSymbols(*popularCoinSymbols)
                    val bestCoinSymbols = homeData.bestCoins.mapNotNull { it.symbol }.toTypedArray()
                    centriPriceSocketManager.subscribeSymbols(*bestCoinSymbols)
                }
            }

            // Starts the socket before subscribing. The subscribe step launches its own coroutine,
            // so it runs after start has been called.
            HomeUiAction.StartSocket -> {
                centriPriceSocketManager.start()
                handleAction(HomeUiAction.SubScribeToSocket)
            }

            HomeUiAction.StopSocket -> {
                // In one coroutine, all markets are unsubscribed first and then the socket is
                // stopped, in that order.
                viewModelScope.launch {
                    centriPriceSocketManager.unsubscribeAllMarkets()
                    centriPriceSocketManager.stop()
                }
            }

            HomeUiAction.ShowSupportSheet -> {
                // Opens the support sheet by setting its value to Expanded.
                setState(
                    getState().uiModel?.copy(
                        supportBottomSheetValue = BottomSheetValue.Expanded
                    )
                )
            }

            HomeUiAction.HideSupportSheet -> {
                // Closes the support sheet by setting its value to Collapsed.
                setState(
                    getState().uiModel?.copy(
                        supportBottomSheetValue = BottomSheetValue.Collapsed
                    )
                )
            }

            HomeUiAction.ObserveClubInfo -> {
                // Start-up observer for club data.
                handleObserveClubInfo(
                    userUtil = userUtil,
                    clubUtil = clubUtil
                )
            }

            HomeUiAction.ObserveUserState -> {
                // First start-up action; it gives the handler userUtil only.
                observeUserState(userUtil = userUtil)
            }

            // Start-up observer backed by the asset service manager.
            HomeUiAction.ObserveAssetData -> handleObserveAssetData(assetServiceManager)

            is HomeUiAction.OnAssetClicked -> {
                // The asset's coin symbol picks the asset detail screen.
                sendNavigation(
                    payload = LooseState.Navigation(
                        route = NavRoutes.MultiWallet.CoinAssetDetail(
                            symbol = sideEffectAction.asset.assetCoin.symbol
                        )
                    )
                )
            }

            is HomeUiAction.OnMenuClicked -> {
                // The whole menu dispatch runs in a coroutine, so each early return below uses
                // return@launch.
                viewModelScope.launch {
                    val menu = sideEffectAction.menu
                    val type = menu.menuType
                    val route = menu.route
                    when (type) {

                        MenuType.MarginTrade,
                        MenuType.SpotTrade -> {
                            // These two use menu.destination and ignore menu.route.
                            sendNavigation(
                                payload = LooseState.NavigateToTopLevel(
                                    topLevelDestination = menu.destination
                                )
                            )
                        }


                        MenuType.Deposit -> {
                            // A logged-in deposit first goes through CheckAuthWarning. The wallet
                            // opens only through the onNoWarning callback, so a Registered user
                            // sees the DepositRegistered dialog instead.
                            if (userUtil.isLoggedIn()) {
                                handleAction(
                                    HomeUiAction.CheckAuthWarning(
                                        side = TradeButton.Deposit,
                                        onNoWarning = {
                                            sendNavigation(
                                                payload = LooseState.NavigateToTopLevel(
                                                    topLevelDestination = TopLevelDestination.Wallet(null)
                                                )
                                            )
                                        }
                                    )
                                )
                            } else {
                                // Logged out: any auth warning dialog is hidden first, then the
                                // user is sent to mobile login.
                                handleAction(HomeUiAction.OnDismissAuthWarningDialogs)
                                sendNavigation(
                                    payload = LooseState.Navigation(
                                        route = NavRoutes.AuthenticationNav.Mobile
                                    )
                                )
                            }
                        }

                        MenuType.TradingBots -> {
                            // A null route ends the branch without navigating.
                            route ?: return@launch
                            sendNavigation(
                                payload = LooseState.Navigation(route = route)
                            )
                        }

                        // Like TradingBots, these need a non-null route but no login.
                        MenuType.Calculator,
                        MenuType.Trainings,
                        MenuType.Bit24Club,
                        MenuType.News -> {
                            route ?: return@launch
                            sendNavigation(
                                payload = LooseState.Navigation(route = route)
                            )
                        }

                        // Support opens the profile route, not the support chat.
                        MenuType.Support -> {
                            sendNavigation(
                                payload = LooseState.Navigation(
                                    route = NavRoutes.Profile.ProfileNavigationRoute
                                )
                            )
                        }

                        MenuType.Academy -> {
                            sendNavigation(
                                payload = LooseState.Navigation(
                                    route = NavRoutes.Profile.AcademyNavigationRoute
                                )
                            )
                        }

                        // Opens the dual investment main route with the flag false.
                        MenuType.DualInvestment -> sendNavigation(
                            payload = LooseState.Navigation(
                                route = NavRoutes.DualInvestment.DualInvestmentMain(false)
                            )
                        )

                        MenuType.RecentHistory,
                        MenuType.MakeIncome,
                        MenuType.Orders,
                        MenuType.BankCards,
                        MenuType.Portfo,
                        MenuType.BitCard,
                        MenuType.Bots -> {
                            // These items require login. A logged-in user with a null route gets
                            // no navigation, and a logged-out user goes to mobile login whatever
                            // the route is.
                            if (userUtil.isLoggedIn()) {
                                route ?: return@launch
                                sendNavigation(
                                    payload = LooseState.Navigation(route = route)
                                )
                            } else {
                                sendNavigation(
                                    payload = LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile)
                                )
                            }
                        }

                        // Does nothing.
                        MenuType.Fake -> Unit
                    }
                }
            }

            is HomeUiAction.NavigateToPortfolio -> {
                // Plain route change to the portfolio.
                sendNavigation(
                    payload = LooseState.Navigation(route = NavRoutes.PortfolioNavigationRoute)
                )
            }

            is HomeUiAction.NavigateToUserWallet -> {
                // Opens the wallet with a null argument, as the deposit path also does.
                sendNavigation(
                    payload = LooseState.NavigateToTopLevel(topLevelDestination = TopLevelDestination.Wallet(null))
                )
            }

            is HomeUiAction.NavigateToPrices -> {
                // The same as the other top-level moves, but sent from a coroutine.
                viewModelScope.launch {
                    sendNavigation(
                        payload = LooseState.NavigateToTopLevel(topLevelDestination = TopLevelDestination.Prices)
                    )
                }
            }

            is HomeUiAction.NavigateToSendTicket -> {
                // Reads login from the model's isLoggedIn rather than from userUtil. A missing
                // model counts as logged out.
                val isLoggedIn = getState().uiModel?.isLoggedIn == true
                if (isLoggedIn) {
                    sendNavigation(
                        payload = LooseState.Navigation(
                            route = NavRoutes.Profile.AddTicketNavigationRoute(false)
                        )
                    )
                } else {
                    sendNavigation(
                        payload = LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile)
                    )
                }
            }

            is HomeUiAction.NavigateToOnlineChat -> {
                // Opens the support chat route with no login check.
                sendNavigation(
                    payload = LooseState.Navigation(route = NavRoutes.SupportChat)
                )
            }

            is HomeUiAction.ToggleShowAssets -> {
                // The first read supplies the current value. The flip is skipped when there is no
                // model; for example, showAssets true becomes false.
                getState().uiModel?.let { state ->
                    setState(
                        getState().uiModel
                            ?.copy(showAssets = state.showAssets.not())
                    )
                }
            }

            is HomeUiAction.OnDismissAuthWarningDialogs -> {
                viewModelScope.launch {
                    // A null event hides the auth warning dialog
                    mutableEvents.emit(null)
                }
            }

            is HomeUiAction.OnAuthWarningAction -> {
                // The dialog is hidden before any navigation. A null route only hides it.
                viewModelScope.launch {
                    mutableEvents.emit(null)
                    sideEffectAction.route?.let {
                        sendNavigation(payload = LooseState.Navigation(route = it))
                    }
                }
            }

            is HomeUiAction.CheckAuthWarning -> {
                // Decides whether a trade-side action needs a warning, then runs exactly one of:
                // emit a dialog, navigate, or call onNoWarning.
                viewModelScope.launch {
                    val authWarning: AuthWarningAction? = when (sideEffectAction.side) {

                        // Buy, Sell and Deposit warn only for Registered. For example, Deposit
                        // with NeedCall gives null, so onNoWarning runs.
                        TradeButton.Buy,
                        TradeButton.Sell,
                        TradeButton.Deposit -> {
                            when (getState().uiModel?.authType) {
                                is AuthType.Registered -> AuthWarningAction.ShowDialog(
                                    dialogType = AuthDialogType.DepositRegistered
                                )
                                else -> null
                            }
                        }

                        TradeButton.Withdraw -> {
                            // Withdraw maps several auth types to dialogs, but NeedCall goes
                            // straight to the phone call screen. Any other type, such as
                            // NotLoggedIn, gives null.
                            when (getState().uiModel?.authType) {
                                is AuthType.AuthBaseInfo, is AuthType.CompleteAuthBaseInfo -> AuthWarningAction.ShowDialog(
                                    dialogType = AuthDialogType.WithdrawBaseInfo
                                )
                                is AuthType.NeedCall -> AuthWarningAction.Navigate(
                                    route = NavRoutes.Profile.PhoneCallDestination
                                )
                                is AuthType.Pending -> AuthWarningAction.ShowDialog(
                                    dialogType = AuthDialogType.WithdrawPending
                                )
                                is AuthType.Registered -> AuthWarningAction.ShowDialog(
                                    dialogType = AuthDialogType.WithdrawRegistered
                                )
                                is AuthType.Rejected -> AuthWarningAction.ShowDialog(
                                    dialogType = AuthDialogType.Rejected
                                )
                                else -> null
                            }
                        }
                    }
                    // A ShowDialog value suspends on emit until current collectors have it.
                    // Navigate sends a route instead.
                    when (authWarning) {
                        is AuthWarningAction.ShowDialog -> mutableEvents.emit(authWarning)
                        is AuthWarningAction.Navigate -> {
                            sendNavigation(
                                payload = LooseState.Navigation(route = authWarning.route)
                            )
                        }
                        // The callback runs inside this coroutine, after the state read above.
                        null -> sideEffectAction.onNoWarning()
                    }
                }
            }

            HomeUiAction.OnDismissBirthdayDialog -> {
                // With no model, nothing changes.
                getState().uiModel ?: return
                setState(
                    getState().uiModel
                        ?.copy(showBirthdayDialog = false)
                )
            }

            is HomeUiAction.OnHomeScreenNavigationAction -> {
                // Sends the route carried by the action as it is.
                sendNavigation(payload = LooseState.Navigation(route = sideEffectAction.route))
            }

            is HomeUiAction.NavigateTo -> {
                // Behaves the same as OnHomeScreenNavigationAction.
                sendNavigation(payload = LooseState.Navigation(route = sideEffectAction.route))
            }

            is HomeUiAction.NavigateToCoinDetails -> {
                // Logged before navigating. A null symbol is passed to orPlaceholder with "-"
                // here, while the route below uses orEmpty.
                analyticsRepository.logEvent(
                    MetrixEvents.TrendCoinsClick(
                        symbol = sideEffectAction.coin.symbol.orPlaceholder("-")
                    )
                )

                sendNavigation(
                    payload = LooseState.Navigation(
                        route = NavRoutes.CoinDestination(
                            symbol = sideEffectAction.coin.symbol.orEmpty()
                        )
                    )
                )
            }

            HomeUiAction.ConnectToProSocket -> {
                // Start-up action that hands over the pro socket manager.
                handleConnectToProSocket(proSocketManager = proSocketManager)
            }

            HomeUiAction.HandleDeepLink -> {
                // Start-up action that gets both the handler and the observer.
                handleDeepLink(
                    deepLinkHandler = deepLinkHandler,
                    deepLinkEventObserver = deepLinkEventObserver
                )
            }

            HomeUiAction.NavigateToLogin -> {
                // The same login route used by the logged-out menu and ticket paths.
                sendNavigation(
                    payload = LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile)
                )
            }

            is HomeUiAction.OnBannerClicked -> {
                viewModelScope.launch {
                    // With no model, a click does nothing.
                    val homeData = getState().uiModel ?: return@launch
                    // getOrNull yields null for any index outside the list, negative or too large.
                    // For example, index 3 with two sliders ends the branch.
                    val slider = homeData.sliders.getOrNull(
                        index = sideEffectAction.bannerIndex
                    ) ?: return@launch
                    // A slider without a link is neither logged nor opened.
                    val link = slider.link
                    if (link != null) {
                        analyticsRepository.logEvent(MetrixEvents.MainBannerClick(link = link))
                        // Opened as a URL payload, not as an app route.
                        sendNavigation(
                            payload = LooseState.OpenUrl(url = link)
                        )
                    }
                }
            }

            HomeUiAction.NavigateToProfileScreen -> {
                // The same profile route that the Support menu item uses.
                sendNavigation(
                    payload = LooseState.Navigation(route = NavRoutes.Profile.ProfileNavigationRoute)
                )
            }
        }
    }

    /** Puts [model] into the current state, keeping its kind (Success, Loading...). */
    private fun setState(model: HomeUiModel?) = updateUiModel(model)

    /**
     * Carries app routes, top-level moves and URL openings alike, all as LooseState payloads.
     */
    private fun sendNavigation(payload: LooseState<HomeUiModel>) = emitLooseState(payload)

    /** Handles each of [actions] at once, in order. */
    private fun handleAll(vararg actions: HomeUiAction) = actions.forEach(::handleAction)

}
