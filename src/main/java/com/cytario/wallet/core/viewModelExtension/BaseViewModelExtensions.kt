package com.cytario.wallet.core.viewModelExtension

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.GetCryptoDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.GetCryptoWithdrawStatusUseCase
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads basic info, two-factor settings and user info together and writes all three into userUtil.
 * Errors are ignored and loading runs silently, so a failure leaves the previous userUtil state in
 * place.
 */
fun BaseViewModel.loadTwoFaAndUserInfo(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    userUtil: UserUtil,
    action: UiAction?,
    preLoading: () -> Unit = {},
    postLoading: () -> Unit = {},
) {
    val basicInfoTask = CollectTask { getBasicInformationUseCase() }
    val twoFaTask = CollectTask { getTwoFaSettingsUseCase() }
    val userInfoTask = CollectTask { getUserInfoUseCase() }
    collectAll(
        basicInfoTask,
        twoFaTask,
        userInfoTask,
        onPreLoading = {
            preLoading()
        },
        action = action,
        isSilently = true,
        onPostLoading = {
            postLoading()
        },
        onError = {},
        onResultType = {
            userUtil.updateBasicInfoState(basicInfoTask.result)
            userUtil.updateUserTwoFaState(twoFaTask.result)
            userUtil.updateUserInfoState(userInfoTask.result)
        }
    )
}

/**
 * A ShowEmptyScreen error is treated as no internet and routed to onNoInternet; every other error
 * action goes to onError.
 */
fun BaseViewModel.loadBasicAndUserInfo(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    userUtil: UserUtil,
    preLoading: () -> Unit,
    postLoading: () -> Unit,
    result: (UserInfoState) -> Unit,
    onNoInternet: () -> Unit,
    onError: (UiAction) -> Unit
){
    val basicInfoTask = CollectTask { getBasicInformationUseCase() }
    val userInfoTask = CollectTask { getUserInfoUseCase() }
    collectAll(
        basicInfoTask,
        userInfoTask,
        onPreLoading = {
            preLoading()
        },
        onPostLoading = {
            postLoading()
        },
        onError = { action ->
            when(action){
                is UiAction.ShowEmptyScreen -> onNoInternet()
                else -> onError(action)
            }
        },
        onResultType = {
            userUtil.updateBasicInfoState(basicInfoTask.result)
            userUtil.updateUserInfoState(userInfoTask.result)
            result(userUtil.userInfoStateFlow.value)
        }
    )
}

/**
 * A background refresh with every callback except post-loading turned off, so errors and
 * no-internet are swallowed.
 */
fun BaseViewModel.refreshBasicAndUserInfo(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    userUtil: UserUtil,
    onPostLoading: () -> Unit = {},
){
    loadBasicAndUserInfo(
        getBasicInformationUseCase = getBasicInformationUseCase,
        getUserInfoUseCase = getUserInfoUseCase,
        userUtil = userUtil,
        preLoading = {},
        postLoading = onPostLoading,
        result = {},
        onNoInternet = {},
        onError = {},
    )
}

fun BaseViewModel.loadTwoFaSettings(
    getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    onLoading: () -> Unit,
    onComplete: () -> Unit = {},
    onResult: (UserEmailTwoFaStatus?) -> Unit = {},
    onGoogleTwoFaStatus: (Boolean?) -> Unit = {},
    onError: () -> Unit = {},
){
    collectFlow(
        getTwoFaSettingsUseCase(),
        onPreLoading = { _ ->
            onLoading()
        },
        onPostLoading = { _ ->
            onComplete()
        },
        onError = {
            onError()
        }
    ){ resultData ->
        onResult(
            resultData?.userEmailTwoFaStatus
        )
        // Both callbacks are always called, with null values when the result data is null.
        onGoogleTwoFaStatus(
            resultData?.googleTwoFaStatus
        )
    }
}

fun WithdrawDepositCryptoCoinsViewModel.getDepositStatus(
    getCryptoDepositStatusUseCase: GetCryptoDepositStatusUseCase,
    coinCode: String?,
    onPostLoading: (UiAction) -> Unit,
    onStopDeposit: (String) -> Unit,
    onStopSiteWallet: (String) -> Unit,
    onSuccess: (CryptoDepositStatusResultData?) -> Unit
) = viewModelScope.launch{
    // The use case call runs inside the launched coroutine, so the flow is built there rather than
    // on the caller's thread; the loading callback is a no-op because the caller handles loading
    // itself.
    val response = getCryptoDepositStatusUseCase.getDepositStatus(
        coinCode = coinCode
    )

    collectFlow(
        call = response,
        onPreLoading = { _ -> },
        onNoInternet = { action ->
            onPostLoading(
                action
            )
        },
        onError = { action ->
            onPostLoading(
                action
            )
        },
        onResultType = { action ->
            action as CryptoDepositStatusUiAction
            when(action){
                // go to coins
                is CryptoDepositStatusUiAction.ShowCoinsList -> onSuccess(action.value)
                is CryptoDepositStatusUiAction.ShowErrorMessage -> onPostLoading(
                    UiAction.ShowErrorMessage(
                        title = action.title,
                        message = action.msg,
                        errorMessageType = action.errorMessageType,
                        prohibitorActionType = action.prohibitorActionType
                    )
                )
                is CryptoDepositStatusUiAction.SiteWallet -> onStopSiteWallet(action.msg)
                is CryptoDepositStatusUiAction.StopDeposit -> onStopDeposit(action.msg)
            }
        }
    )
}

fun BaseViewModel.getWithdrawStatus(
    getCryptoWithdrawStatusUseCase: GetCryptoWithdrawStatusUseCase,
    coinCode: String?,
    onPostLoading: (UiAction) -> Unit,
    onPasswordError: (String) -> Unit,
    onSuccess: (CryptoWithdrawStatusResultData?) -> Unit
) = viewModelScope.launch {
    collectFlow(
        call = getCryptoWithdrawStatusUseCase.getCryptoWithdrawStatus(
            coinCode = coinCode
        ),
        onPreLoading = { _ -> },
        onNoInternet = { action ->
            onPostLoading(action)
        },
        onError = { action ->
            onPostLoading(action)
        },
        onResultType = { action ->
            action as CryptoWithdrawStatusUiAction
            when(action){
                // go to precheck
                is CryptoWithdrawStatusUiAction.ShowPreCheck -> onSuccess(action.value)
                is CryptoWithdrawStatusUiAction.ShowErrorMessage -> onPostLoading(
                    UiAction.ShowErrorMessage(
                        title = action.title,
                        message = action.msg,
                        errorMessageType = action.errorMessageType,
                        prohibitorActionType = action.prohibitorActionType
                    )
                )
                is CryptoWithdrawStatusUiAction.SiteWallet -> onPostLoading(
                    UiAction.ShowErrorMessage(
                        title = action.title,
                        message = action.msg,
                        errorMessageType = ErrorMessageType.DIALOG,
                        prohibitorActionType = ProhibitorActionType.TO_WALLET
                    )
                )
                is CryptoWithdrawStatusUiAction.StopWithdraw -> onPasswordError(action.msg)
            }
        }
    )
}

fun BaseViewModel.getAllUserConfigs(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    getUserConfigUseCase: GetUserConfigUseCase,
    proSocketManager: ProSocketManager,
    setUserConfigUseCase: SetUserConfigUseCase,
    userUtil: UserUtil,
    action: UiAction?,
    result: (
        SupportedServices,
        SignInHistoryShowStatus,
        ChangeRankAnnouncement
    ) -> Unit,
    onLoading: () -> Unit,
    onComplete: () -> Unit,
    onError: (UiAction) -> Unit
) {
    val basicInfoTask = CollectTask { getBasicInformationUseCase() }
    val twoFaTask = CollectTask { getTwoFaSettingsUseCase() }
    val userInfoTask = CollectTask { getUserInfoUseCase() }
    val userConfigTask = CollectTask { getUserConfigUseCase() }
    collectAll(
        basicInfoTask,
        twoFaTask,
        userInfoTask,
        userConfigTask,
        onPreLoading = {
            onLoading()
        },
        action = action,
        onPostLoading = {
            onComplete()
        },
        onError = { action ->
            when(action){
                is UiAction.ShowErrorMessage -> {
                    // Only ShowErrorMessage is forwarded; every other error action, including
                    // no-internet, is dropped without reaching the caller.
                    onError(
                        action
                    )
                }
                else -> Unit
            }
        },
        onResultType = {
            userUtil.updateBasicInfoState(basicInfoTask.result)
            userUtil.updateUserTwoFaState(twoFaTask.result)
            userUtil.updateUserInfoState(userInfoTask.result)
            val data = userConfigTask.result
            val supportedServices = data?.supportedServices
            val changeRankAnnouncement = data?.changeRankAnnouncement
            proSocketManager.setIsFuturesActive(
                isFuturesActive = supportedServices?.proFutures ?: false
            )
            if (supportedServices != null && changeRankAnnouncement != null){
                // The stored config is used only when both supportedServices and
                // changeRankAnnouncement are present; if either is null the whole config is
                // replaced by defaults, discarding whatever tooltipStatus came back.
                userUtil.updateUserConfigsState(
                    userSupportedServices = supportedServices,
                    changeRankAnnouncement = changeRankAnnouncement,
                    tooltipStatus = data.tooltipStatus
                )
            }else{
                // no stored config yet: save a default one
                val newUserConfig = ProUserInfo()
                // Persisting the default config is fire-and-forget; the in-memory state below is
                // set at once without waiting for it, so a failed save goes unnoticed here and the
                // default is sent again on the next load that finds no stored config.
                viewModelScope.launch {
                    setUserConfigUseCase(newUserConfig)
                }
                userUtil.updateUserConfigsState(
                    SupportedServices(),
                    changeRankAnnouncement = ChangeRankAnnouncement()
                )
            }
            result(
                userUtil.workerUserSupportedConfigsStateFlow.value.userSupportedServices,
                userUtil.workerUserSupportedConfigsStateFlow.value.userTooltipStatus,
                userUtil.workerUserSupportedConfigsStateFlow.value.changeRankAnnouncement
            )
        }
    )
}
