package com.cytario.wallet.core.viewModelExtension

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.socket.pro.ProSocketManager
import kotlinx.coroutines.launch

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
