/*
 * Extension functions for the view models that load the user's profile, 2FA settings and crypto
 * deposit or withdraw status, then pass each result to callbacks or to the UserUtil store. The
 * profile loaders wrap each use case in a CollectTask and hand them to collectAll. Its
 * onResultType block then reads each task's model and merges basic info with user info through
 * toUserInfoState before writing to UserUtil. UserUtil is the shared state: the loaders write it
 * and checkAuthWarning reads its userInfoStateFlow, so the auth check sees whatever the last load
 * stored. The status checks clear the tapped row's loading and then test the status flags in a
 * fixed order to pick a message or a navigation.
 */
package com.cytario.wallet.core.viewModelExtension

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.GetCryptoDepositStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.GetCryptoWithdrawStatusUseCase
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsUiModel
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Gives nothing back to the caller: the merged profile and the 2FA status reach the rest of the
 * app only through the UserUtil writes in onResultType. Errors go to an empty handler, so a failed
 * fetch leaves the stored state as it was.
 */
fun BaseViewModel<*, *, *>.loadTwoFaAndUserInfo(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    userUtil: UserUtil,
    action: UiAction?,
    preLoading: () -> Unit = {},
    postLoading: () -> Unit = {},
) {
    // The tasks are held in vals rather than built inline, because onResultType reads their model
    // after collectAll has filled them.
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
            userUtil.updateUserState(basicInfoTask.toUserInfoState(userInfoTask))
            userUtil.updateTwoFaStatus(twoFaTask.model)
        }
    )
}

/**
 * A no-internet error (LOCAL_NETWORK_ERROR) is routed to onNoInternet; every other error goes to
 * onError.
 */
fun BaseViewModel<*, *, *>.loadBasicAndUserInfo(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    userUtil: UserUtil,
    preLoading: () -> Unit,
    postLoading: () -> Unit,
    result: (UserInfoState) -> Unit,
    onNoInternet: () -> Unit,
    onError: (DataResult.Error) -> Unit
){
    // Same pattern as loadTwoFaAndUserInfo without the 2FA task. The merged state is both stored
    // in UserUtil and handed to result.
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
            when(action.type){
                DataResultErrorType.LOCAL_NETWORK_ERROR -> onNoInternet()
                else -> onError(action)
            }
        },
        onResultType = {
            // The store is written asynchronously: the new state goes to result as it stands.
            val state = basicInfoTask.toUserInfoState(userInfoTask)
            userUtil.updateUserState(state)
            result(state)
        }
    )
}

/**
 * Every callback is a no-op except postLoading, so the only effect is the UserUtil write. Any
 * error, no-internet included, is dropped without a sign.
 */
fun BaseViewModel<*, *, *>.refreshBasicAndUserInfo(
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

/**
 * Takes the first use-case flow directly through collectFlow with showLoading false, so any
 * loading indicator is left to the onLoading callback. The result data is cast as a nullable
 * TwoFaStatus, so a null payload reaches onResult as null.
 */
fun BaseViewModel<*, *, *>.loadTwoFaSettings(
    getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    onLoading: () -> Unit,
    onComplete: () -> Unit = {},
    onResult: (TwoFaStatus?) -> Unit = {},
    onGoogleTwoFaStatus: (Boolean?) -> Unit = {},
    onError: () -> Unit = {},
){
    collectFlow(
        getTwoFaSettingsUseCase(),
        showLoading = false,
        onLoading = {
            onLoading()
        },
        onComplete = {
            onComplete()
        },
        onError = {
            onError()
        }
    ){ result ->
        val resultData = result.data as TwoFaStatus?
        onResult(
            resultData
        )
        // Is null when the payload, its settings or the flag itself is null, so callers must treat
        // null apart from false.
        onGoogleTwoFaStatus(
            resultData?.settings?.google2faStatus
        )
    }
}

/**
 * The signed-in state from the basic info's profile, with the user id and the whitelist status of
 * the user info (the basic info carries no whitelist status; it was left out here, so the
 * whitelist always showed off).
 */
internal fun CollectTask<UserBasicInformation>.toUserInfoState(userInfoTask: CollectTask<UserInfo>) =
    UserInfoState(model?.toProfile()?.copy(ssoUserId = userInfoTask.model?.id?.toString(), whitelist = userInfoTask.model?.whitelistStatus?.toString()), true)

/**
 * The coin list's check before a crypto deposit: while it runs the tapped row shows loading
 * ([changeModel] with the coin, then null); a stop (the site wallet or the coin's deposits) gives
 * its message to [onSuccess], a failed request its message to [onError]; an open coin goes on
 * ([navigateToDeposit]) with the alert the status carries.
 */
fun WithdrawDepositCryptoCoinsViewModel.getDepositStatus(
    coinId: String?,
    getDepositStatusUseCase: GetCryptoDepositStatusUseCase,
    changeModel: (String?) -> WithdrawDepositCryptoCoinsUiModel,
    onSuccess: (Any?) -> Any?,
    onError: (Any?) -> Any?,
    navigateToDeposit: (String?) -> Unit,
): Job = collectFlow(
    getDepositStatusUseCase.getDepositStatus(coinId),
    showLoading = false,
    onLoading = { updateModel(changeModel(coinId)) },
    onError = { updateModel(changeModel(null)); onError(it.message.orEmpty()) },
    onSuccess = { result ->
        updateModel(changeModel(null))
        val status = result.data as DepositStatus?
        when {
            // The site-wallet stop is tested first. If stopSiteWallet and stopDeposit are both
            // true, only the site-wallet message is shown. A null status falls to the else branch
            // and navigates with a null alert.
            status?.stopSiteWallet == true -> onSuccess(status.stopSiteWalletMessage.orEmpty())
            status?.stopDeposit == true -> onSuccess(status.stopDepositMessage.orEmpty())
            else -> navigateToDeposit(status?.depositAlert)
        }
    },
)

/**
 * [getDepositStatus] for a withdrawal: the site wallet's stop, the coin's and the 72-hour withdraw
 * stops each show their message; an open coin goes on ([navigateToWithdraw]) with its alert.
 */
fun WithdrawDepositCryptoCoinsViewModel.getWithdrawStatus(
    assetCoinId: String?,
    getWithdrawStatusUseCase: GetCryptoWithdrawStatusUseCase,
    changeModel: (String?) -> WithdrawDepositCryptoCoinsUiModel,
    onSuccess: (Any?) -> Any?,
    onError: (Any?) -> Any?,
    navigateToWithdraw: (String?) -> Unit,
): Job = collectFlow(
    getWithdrawStatusUseCase(assetCoinId),
    showLoading = false,
    onLoading = { updateModel(changeModel(assetCoinId)) },
    onError = { updateModel(changeModel(null)); onError(it.message.orEmpty()) },
    onSuccess = { result ->
        updateModel(changeModel(null))
        val status = result.data as WithdrawStatus?
        when {
            // Same ordering rule as the deposit check: the site-wallet stop wins over every
            // coin-level stop.
            status?.stopSiteWallet == true -> onSuccess(status.stopSiteWalletMessage.orEmpty())
            // Tested before the 72-hour stop, so with both flags true, stopWithdrawMessage is the
            // one shown.
            status?.stopWithdraw == true -> onSuccess(status.stopWithdrawMessage.orEmpty())
            // Reached only when the site-wallet and coin stops are not true. For example,
            // stopWithdraw false and stopWithdraw72Hour true shows the 72-hour message.
            status?.stopWithdraw72Hour == true -> onSuccess(status.stopWithdraw72HourMessage.orEmpty())
            else -> navigateToWithdraw(status?.withdrawAlert)
        }
    },
)

/**
 * Maps the stored auth type to either a dialog, the phone-call route, or onNoWarning. The returned
 * Job only runs that callback in viewModelScope and does no loading, so it acts on whatever
 * UserUtil last received from the loaders above.
 */
fun WithdrawDepositCryptoCoinsViewModel.checkAuthWarning(
    userUtil: UserUtil,
    onNoWarning: () -> Unit,
    onShowDialog: (AuthDialogType) -> Unit,
    onNavigate: (NavRoutes) -> Unit
): Job {
    // Read once, before launch, so the branch taken reflects the state at call time. A missing
    // profile becomes NotLoggedIn, which falls to the else branch and calls onNoWarning.
    val authType = (userUtil.userInfoStateFlow.value.profile?.authType ?: AuthType.NotLoggedIn)
    return viewModelScope.launch {
        // AuthBaseInfo and CompleteAuthBaseInfo share one dialog. Any auth type not listed,
        // NotLoggedIn included, counts as no warning.
        when(authType){
            is AuthType.AuthBaseInfo, is AuthType.CompleteAuthBaseInfo -> onShowDialog(
                AuthDialogType.WithdrawBaseInfo
            )
            is AuthType.NeedCall -> onNavigate(
                NavRoutes.Profile.PhoneCallDestination
            )
            is AuthType.Pending -> onShowDialog(
                AuthDialogType.WithdrawPending
            )
            is AuthType.Registered -> onShowDialog(
                AuthDialogType.WithdrawRegistered
            )
            is AuthType.Rejected -> onShowDialog(
                AuthDialogType.Rejected
            )
            else -> onNoWarning()
        }
    }
}

