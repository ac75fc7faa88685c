package cash.bit24.main.mainActivity.action_handlers

import androidx.lifecycle.viewModelScope

import cash.bit24.main.mainActivity.MainViewModel

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.ext.compareAppVersion

import kotlinx.coroutines.launch

// Applies the results of the splash collect tasks and returns the current UI model.
class SplashDataCollector(
    private val proUserInfoTask: CollectTask,
    private val appVersionTask: CollectTask,
    private val twoFaStatusTask: CollectTask,
    private val basicInfoTask: CollectTask,
    private val userInfoTask: CollectTask,
    private val userUtil: UserUtil,
    private val mainViewModel: MainViewModel,
    private val setUserConfigUseCase: SetUserConfigUseCase
) : (List<Any?>) -> StickyState.Success<*> {
    /**
     * The list argument is ignored; results are read from each task's model, which may be null
     * when that task produced nothing.
     */
    override fun invoke(list: List<Any?>): StickyState.Success<*> {
        val proUserInfo = proUserInfoTask.model as ProUserInfoResponse?
        proUserInfo?.let { response ->
            response.userInfo?.let { userInfo ->
                val channelHash = userInfo.id ?: ""
                userUtil.sharedPref.setChannelHash(channelHash)
                // Saving runs in the view model scope, so it may finish after this method has
                // returned the UI model.
                mainViewModel.viewModelScope.launch {
                    setUserConfigUseCase.saveProUserInfo(userInfo)
                }
            }
        }
        val lastAppVersionDto = appVersionTask.model as AppLastVersion?
        lastAppVersionDto?.let { response ->
            compareAppVersion(
                response.version ?: "0",
                AppVersionChecker(response, mainViewModel, 1),
                ShowErrorHandler(mainViewModel, 0)
            )
        }
        val twoFaStatus = twoFaStatusTask.model as TwoFaStatus?
        twoFaStatus?.let { userUtil.updateTwoFaStatus(it) }

        val basicInfo = basicInfoTask.model as UserBasicInformation?
        val userBasicInfo = basicInfo?.toProfile()
        val userInfo = userInfoTask.model as UserInfo?
        val userID =  userInfo?.id?.toString()
        // With no basic info the profile stays null even when a user id is present.
        val userProfile = userBasicInfo?.copy(userID = userID)

        // The user state is updated on every call, even when the profile is null.
        userUtil.updateUserState(userUtil.userInfoState.value.copy(userProfile, true))

        // The returned state reflects the UI model at this moment, before the launched save
        // completes.
        return StickyState.Success(mainViewModel.uiModel.current())
    }


}
