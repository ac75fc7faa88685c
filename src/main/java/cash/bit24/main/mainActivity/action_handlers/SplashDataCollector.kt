package cash.bit24.main.mainActivity.action_handlers

import androidx.lifecycle.viewModelScope

import cash.bit24.main.mainActivity.MainViewModel

import cash.bit24.main.mainActivity.MainActivityUiModel
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.ext.compareAppVersion

import kotlinx.coroutines.launch

// Applies the results of the splash collect tasks and returns the current UI model.
class SplashDataCollector(
    private val proUserInfoTask: CollectTask<ProUserInfoResponse>,
    private val appVersionTask: CollectTask<AppLastVersion>,
    private val basicInfoTask: CollectTask<UserBasicInformation>,
    private val userInfoTask: CollectTask<UserInfo>,
    private val twoFaTask: CollectTask<TwoFaStatus>,
    private val userUtil: UserUtil,
    private val mainViewModel: MainViewModel,
    private val setUserConfigUseCase: SetUserConfigUseCase
) : (DataResult.Success<DomainModelList<CollectTask<*>>>) -> UiState<MainActivityUiModel>? {
    /**
     * The result's list is not read; results are read from each task's model, which may be null
     * when that task produced nothing.
     */
    override fun invoke(result: DataResult.Success<DomainModelList<CollectTask<*>>>): UiState<MainActivityUiModel>? {
        val proUserInfo = proUserInfoTask.model
        proUserInfo?.let { response ->
            response.user?.let { userInfo ->
                val channelHash = userInfo.id ?: ""
                userUtil.sharedPref.setChannelHash(channelHash.toString())
                // Saving runs in the view model scope, so it may finish after this method has
                // returned the UI model.
                mainViewModel.viewModelScope.launch {
                    setUserConfigUseCase.saveProUserInfo(userInfo)
                }
            }
        }
        val lastAppVersionDto = appVersionTask.model
        lastAppVersionDto?.let { response ->
            compareAppVersion(
                response.version ?: "0",
                { AppVersionChecker(response, mainViewModel, 1).invoke() },
                { ShowErrorHandler(mainViewModel, 0).invoke() }
            )
        }

        val basicInfo = basicInfoTask.model
        val userBasicInfo = basicInfo?.toProfile()
        val userInfo = userInfoTask.model
        val userID =  userInfo?.id?.toString()
        // With no basic info the profile stays null even when a user id is present. The user
        // info's whitelist status was left out here (mended), so safe withdrawal read off after
        // a fresh start.
        val userProfile = userBasicInfo?.copy(ssoUserId = userID, whitelist = userInfo?.whitelistStatus?.toString())

        // The user state is updated on every call, even when the profile is null.
        userUtil.updateUserState(userUtil.userInfoStateFlow.value.copy(userProfile, true))
        // The 2FA settings (login methods, second factors, last login) are kept for the screens
        // that read them.
        userUtil.updateTwoFaStatus(twoFaTask.model)

        // The returned state reflects the UI model at this moment, before the launched save
        // completes.
        return StickyState.Success(mainViewModel.currentState().uiModel)
    }


}
