/*
 * Runs the main screen by turning each MainActivityUiAction into either a new copy of the sticky
 * UI model (theme, PIN dialog, update dialog, start destination) or a one-shot loose state for
 * navigation, toasts, pop-ups and links. Creating the view model queues InitializeApp, which
 * checks for root, logs the app open and then queues GetSplashData and
 * DeleteAllHighRiskAlertItems. GetSplashData runs five loads in parallel for a logged-in user, or
 * only a version fetch otherwise; the helper handlers built there read the results and call back
 * into this view model. Shared user and preference state lives in UserUtil and SharedPref, which
 * logout, theme and deep-link actions read, reset or fill.
 */
package cash.bit24.main.mainActivity

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.domain.UiText
import com.cytario.core.domain.asString
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.DeepLinkHandler
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pages.presentation.splash.VersionCheckState
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import com.cytario.services.lite.core.domain.usecase.GetLastAppVersionUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.analytics.domain.model.MetrixAction
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.services.lite.otc.domain.entity.OTCOrderType.Companion.toCode
import com.cytario.util.common.ext.compareAppVersion
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import cash.bit24.main.mainActivity.action_handlers.AppVersionChecker
import cash.bit24.main.mainActivity.action_handlers.ShowErrorHandler
import cash.bit24.main.mainActivity.action_handlers.SplashDataCollector

/**
 * The starting state is already a success state built from stored preferences, so the theme and
 * the installation-source flag are known before any action runs; every other field of
 * MainActivityUiModel keeps its default until an action changes it.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPref: SharedPref,
    val analyticsRepository: AnalyticsRepositoryImpl,
    private val getUserConfigUseCase: GetUserConfigUseCase,
    private val userUtil: UserUtil,
    private val setUserConfigUseCase: SetUserConfigUseCase,
    private val deleteAllHighRiskAlertItemsUseCase: DeleteAllHighRiskAlertItemsUseCase,
    private val getLastAppVersionUseCase: GetLastAppVersionUseCase,
    private val deepLinkHandler: DeepLinkHandler,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getBaseCoinListUseCase: GetBaseCoinListUseCase,
    val tradeUtil: TradeUtil,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
) : BaseViewModel<MainActivityUiModel, UiState<MainActivityUiModel>, MainActivityUiAction>(
    StickyState.Success(
        MainActivityUiModel(
            themeMode = sharedPref.getThemeMode(),
            hasSentInstallationSource = sharedPref.isInstallationSource()
        )
    )
) {

    init {
        // Initialization is queued as soon as the instance is created, so it runs once for each
        // view model instance.
        sendAction(MainActivityUiAction.InitializeApp)
    }

    /**
     * Branches that change the model start from currentState().getUiModel() and do nothing when it
     * is null. Several branches pass work on with sendAction instead of doing it here: Navigate
     * forwards its slug as LogEvent, OnLogout and InitializeApp trigger GetSplashData, and
     * DismissUpdateDialog triggers CheckPinCode.
     */
    override fun handleAction(action: MainActivityUiAction) {
        when (action) {
            is MainActivityUiAction.OnBackClick -> {
                emitLooseState(
                    LooseState.PopUp(
                        needRefresh = false
                    )
                )
            }

            is MainActivityUiAction.Navigate -> {
                // A slug is logged as an analytics event before the navigation state is emitted; a
                // null slug navigates without logging.
                action.slug?.let { sendAction(MainActivityUiAction.LogEvent(it)) }
                emitLooseState(
                    LooseState.Navigation(
                        route = action.route,
                    )
                )
            }

            is MainActivityUiAction.NavigateToTopLevelDestination -> emitLooseState(
                LooseState.NavigateToTopLevel(
                    topLevelDestination = action.destination,
                    isWithPopBackStack = action.withPopBackStack
                )
            )

            is MainActivityUiAction.NavigateAndPop -> emitLooseState(
                LooseState.Navigation(
                    route = action.route,
                    popUpTo = action.popUpToRoute,
                )
            )

            is MainActivityUiAction.NavigateToTrade -> {
                // An empty symbol does nothing at all, with no lookup and no navigation. Otherwise
                // the coin is looked up with no loading indicator, and navigation to the Trade
                // root happens only in onSuccess, so a failed lookup leaves the user on the
                // current screen.
                if (action.symbol.isNotEmpty()) {
                    val side = OTCOrderType.Buy.toCode().orPlaceholder("-")
                    // Only the last entry of the returned page is used; an empty or missing page
                    // hands a null coin to tradeUtil, and navigation still happens.
                    collectFlow(getBaseCoinListUseCase.invoke(
                        side,
                        action.symbol,
                        "",
                        "IRT",
                        1,
                        1
                    ),
                            action = null,
                            showLoading = false,
                            onSuccess = { result ->
                                // The looked-up coin becomes the buy side's coin of the Trade tab.
                                tradeUtil.updateArgs(isBuy = true, coin = (result.data as Pagination<BaseCoin>?)?.results?.lastOrNull())
                                emitLooseState(
                                    LooseState.Navigation(
                                        route = NavRoutes.Trade.TradeRoot,
                                        popUpTo = NavRoutes.Trade.TradeRoot
                                    )
                                )
                            })
                }
            }

            is MainActivityUiAction.ToggleThemeMode -> {
                // The when covers only Dark and Light, so each toggle flips between the two.
                currentState().getUiModel()?.let { currentState ->
                    val newThemeMode = when (currentState.themeMode) {
                        ThemeMode.Dark -> ThemeMode.Light
                        ThemeMode.Light -> ThemeMode.Dark
                    }
                    // Saving the mode matters because the constructor's initial state reads
                    // getThemeMode, so the choice survives into the next view model.
                    sharedPref.setThemeMode(
                        newThemeMode
                    )
                    updateUiModel(currentState.copy(themeMode = newThemeMode))
                }
            }

            is MainActivityUiAction.UserIsUnAuthorized -> {
                // Clears stored preferences, drops the cached two-factor status and replaces the
                // user state with an empty UserInfoState; unlike ForceLogout, this branch emits no
                // navigation.
                sharedPref.resetPreferences(MainActivityActionCallback(this, 7) as () -> Unit)
                userUtil.updateTwoFaStatus(null)
                userUtil.updateUserState(UserInfoState())
            }

            is MainActivityUiAction.OnLogout -> {
                // After the PIN dialog is hidden, splash data is loaded again, and GetSplashData
                // picks its branch from userUtil.isLoggedIn() at the time it is handled.
                currentState().getUiModel()?.let { model ->
                    updateUiModel(
                        model.copy(showPinCodeDialog = false)
                    )
                }
                sendAction(MainActivityUiAction.GetSplashData)
            }

            is MainActivityUiAction.OnSuccessPinCode ->
                currentState().getUiModel()?.let {
                    // Closing the dialog is the only effect of a correct PIN; no navigation is
                    // emitted here.
                    updateUiModel(
                        it.copy(
                            showPinCodeDialog = false
                        )
                    )
                }

            is MainActivityUiAction.OnUpdateApp -> {
                // Nothing happens when there is no model or the version state holds no link.
                currentState().getUiModel()?.let {
                    it.versionCheckState.bazaarLink?.let { bazaarLink ->
                        emitLooseState(LooseState.OpenUrl(bazaarLink))
                    }
                }
            }

            is MainActivityUiAction.DismissUpdateDialog -> {
                // Closing the update dialog goes on to the PIN check, the same step that follows
                // an up-to-date version, so skipping the update does not skip the PIN prompt.
                currentState().getUiModel()?.let { model ->
                    updateUiModel(
                        model.copy(
                            versionCheckState = model.versionCheckState.copy(
                                showUpdateDialog = false
                            )
                        )
                    )
                }
                sendAction(MainActivityUiAction.CheckPinCode)
            }

            is MainActivityUiAction.GetSplashData -> {
                // Login state decides between five parallel loads and a single version fetch.
                if (userUtil.isLoggedIn()) {
                    // Each task wraps a use case so that collectParallel can run all five together.
                    // SplashDataCollector receives the same task instances so it can read their
                    // results once every task has succeeded.
                    val configTask = CollectTask(getUserConfigUseCase::invoke)
                    val versionTask = CollectTask(getLastAppVersionUseCase::invoke)
                    val basicInfoTask =
                        CollectTask(getBasicInformationUseCase::invoke)
                    val userInfoTask = CollectTask(getUserInfoUseCase::invoke)
                    val twoFaTask = CollectTask(getTwoFaSettingsUseCase::invoke)

                    // Besides the five tasks, the collector is given userUtil, this view model and
                    // setUserConfigUseCase; what it writes from the combined results is decided
                    // inside SplashDataCollector.
                    val dataCollector = SplashDataCollector(
                        proUserInfoTask = configTask,
                        appVersionTask = versionTask,
                        basicInfoTask = basicInfoTask,
                        userInfoTask = userInfoTask,
                        twoFaTask = twoFaTask,
                        userUtil = userUtil,
                        mainViewModel = this,
                        setUserConfigUseCase = setUserConfigUseCase
                    )

                    // Loading keeps the current model (the splash stays up meanwhile); a failure
                    // still runs the PIN check.
                    collectParallel(
                        configTask,
                        versionTask,
                        basicInfoTask,
                        userInfoTask,
                        twoFaTask,
                        loadingStateProvider = { ShowErrorHandler(this, 2).invoke() as UiState<MainActivityUiModel> },
                        onErrorCallback = { ShowErrorHandler(this, 1).invoke() },
                        action = action,
                        showErrorState = true,
                        successMapper = dataCollector,
                    )
                } else {
                    // A logged-out user only gets the version check: a newer release sets the
                    // update dialog's state, an up-to-date app goes on to the PIN check.
                    collectFlow(
                        getLastAppVersionUseCase.invoke(),
                        showLoading = true,
                        action = action,
                    ) { result ->
                        val lastVersion = result.data as AppLastVersion?
                        compareAppVersion(
                            lastVersion?.version ?: "0",
                            { AppVersionChecker(lastVersion, this, 0).invoke() },
                            { ShowErrorHandler(this, 0).invoke() }
                        )
                    }
                }
            }

            is MainActivityUiAction.HandleIntentWithLoginCheck -> {
                // A logged-out user gets a warning toast instead of navigation; a logged-in user
                // goes to the requested route with HomeNav as the popUpTo target.
                if (!userUtil.isLoggedIn()) {
                    // The message text is resolved from the resource with the application context
                    // when the action is handled.
                    val errorMessage =
                        UiText.StringResource(resId = R.string.loginToAction).asString(context)
                    emitLooseState(
                        LooseState.ShowMessage(
                            message = errorMessage,
                            toastType = ToastType.Warning()
                        )
                    )
                } else {
                    emitLooseState(
                        LooseState.Navigation(
                            route = action.route,
                            popUpTo = NavRoutes.HomeNav,
                        )
                    )
                }
            }


            is MainActivityUiAction.HandleBonusDeepLink -> {
                // For a logged-in user this action does nothing. Otherwise the bonus flag and the
                // referral are left on UserUtil's verificationPending and pendingMessage, for a
                // later step to read, before the user is sent to mobile sign-in.
                if (!userUtil.isLoggedIn()) {
                    userUtil.verificationPending = action.shouldCheckBonus
                    userUtil.pendingMessage = action.referral
                    emitLooseState(
                        LooseState.Navigation(
                            route = NavRoutes.AuthenticationNav.Mobile,
                            popUpTo = NavRoutes.HomeNav,
                        )
                    )
                }
            }

            is MainActivityUiAction.OnBonusBannerClicked -> {
                // Routing follows the authentication stage: accepted users open margin trading,
                // both base-info stages open the authorization flow, NeedCall opens the phone-call
                // screen, rejected users edit and registered users update their authorization
                // info, and NotLoggedIn or any other type does nothing.
                when (userUtil.getAuthType()) {
                    is AuthType.Accepted -> {
                        emitLooseState(
                            LooseState.NavigateToTopLevel(
                                topLevelDestination = TopLevelDestination.MarginTrade()
                            )
                        )
                    }
                    is AuthType.AuthBaseInfo, is AuthType.CompleteAuthBaseInfo -> {
                        emitLooseState(
                            LooseState.Navigation(route = NavRoutes.Authorization.AuthorizationNavigation)
                        )
                    }
                    is AuthType.NeedCall -> {
                        emitLooseState(
                            LooseState.Navigation(route = NavRoutes.Profile.PhoneCallDestination)
                        )
                    }
                    is AuthType.NotLoggedIn -> Unit
                    is AuthType.Rejected -> {
                        emitLooseState(
                            LooseState.Navigation(NavRoutes.Authorization.EditAuthorizationInfoRoute)
                        )

                    }
                    is AuthType.Registered -> {
                        emitLooseState(
                            LooseState.Navigation(NavRoutes.Authorization.UpdateAuthorizationInfoRoute)
                        )
                    }
                    else -> Unit
                }
            }

            is MainActivityUiAction.InitializeApp -> {
                // The push token goes to Metrix once Firebase has it.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(SplashAndPushTokenListener(this))

                // These are fixed file paths for su binaries and Superuser.apk; finding any one of
                // them counts as a rooted device.
                val paths = arrayOf(
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su"
                )

                // The infix or evaluates both sides, so CommonUtils.isRooted() runs even when a
                // path already matched; either result being true marks the device as rooted.
                val isRooted = paths.any {
                    File(it).exists()
                } or CommonUtils.isRooted()

                // Root only changes the start destination to the rooted-device screen; app-open
                // logging, splash loading and alert deletion below still run.
                if (isRooted) {
                    currentState().getUiModel()?.let {
                        updateUiModel(
                            it.copy(
                                startDestination = NavRoutes.RootedDeviceScreenRoot
                            )
                        )
                    }
                }

                // App open is logged on each InitializeApp, and InitializeApp is queued once per
                // view model instance.
                analyticsRepository.logEvent(
                    MetrixEvents.AppOpen
                )

                // Splash loading is queued first, then alert deletion; the deletion runs in its
                // own coroutine and does not wait for the splash results.
                sendAction(MainActivityUiAction.GetSplashData)
                sendAction(MainActivityUiAction.DeleteAllHighRiskAlertItems)
            }

            MainActivityUiAction.DeleteAllHighRiskAlertItems ->
                viewModelScope.launch {
                    // The result of the deletion is not read here, and the coroutine is cancelled
                    // along with viewModelScope.
                    deleteAllHighRiskAlertItemsUseCase.invoke()
                }

            is MainActivityUiAction.LogEvent ->
                analyticsRepository.logEvent(action.event)


            is MainActivityUiAction.SendInstallationSource -> {
                // When there is no model, a default MainActivityUiModel is used and its flag value
                // decides whether the event is sent.
                val currentState = currentState().getUiModel() ?: MainActivityUiModel()
                if (!currentState.hasSentInstallationSource) {
                    sendAction(
                        MainActivityUiAction.LogEvent(
                            WebEngageAction.SetInstallationSource(
                                source = action.source
                            )
                        )
                    )
                    // The flag is written right after the event is queued; isInstallationSource
                    // reads it into the initial state of later view models, where it can stop the
                    // event from being sent again.
                    sharedPref.markInstallationSource()
                }
            }

            is MainActivityUiAction.EmitDeepLinkEvent -> {
                // The URI is passed straight to DeepLinkHandler; this branch emits no state.
                deepLinkHandler.handle(action.uri)
            }

            is MainActivityUiAction.ForceLogout -> {
                // Performs the same reset as UserIsUnAuthorized, then also navigates to the Home
                // top-level destination with isWithPopBackStack set.
                sharedPref.resetPreferences(MainActivityActionCallback(this, 7) as () -> Unit)
                userUtil.updateTwoFaStatus(null)
                userUtil.updateUserState(UserInfoState())
                emitLooseState(
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Home,
                        isWithPopBackStack = true
                    )
                )
            }

            is MainActivityUiAction.CheckPinCode -> {
                // The PIN dialog appears only when the pinCodeEnabled preference is true;
                // otherwise this step leaves the model as it is.
                if (sharedPref.getBooleanValue("pinCodeEnabled"))
                    currentState().getUiModel()
                        ?.copy(showPinCodeDialog = true)
                        ?.let(::updateUiModel)
            }

            is MainActivityUiAction.ShowToast ->
                emitLooseState(
                    LooseState.ShowMessage(
                        isError = action.event.isError,
                        message = action.event.message
                    )
                )
        }
    }

}
