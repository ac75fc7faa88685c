/*
 * When invoked, reads the models of four collect tasks and turns them into the user's session. It
 * builds a Profile, writes it and the two-factor status into UserUtil, applies the pro user
 * config, and then reports everything through onResult. The List argument is ignored, because
 * every value is read from a task's model.
 */
package com.cytario.wallet.core.viewModelExtension

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.socket.pro.ProSocketManager
import kotlinx.coroutines.launch

class UserSessionUpdater(
    private val twoFaTask: CollectTask,
    private val userBasicTask: CollectTask,
    private val userInfoTask: CollectTask,
    private val proUserInfoTask: CollectTask,
    private val userUtil: UserUtil,
    private val onResult: (profile: Profile?, twoFaEnabled: TwoFaStatus?, proUserInfo: ProUserInfoResponse?) -> Unit,
    private val viewModel: BaseViewModel,
    private val socketManager: ProSocketManager,
    private val setUserConfigUseCase: SetUserConfigUseCase,
) : Function1<List<Any>, Unit> {
    /**
     * Each model is cast with as T?, so a task with no model gives null instead of failing.
     */
    override fun invoke(it: List<Any>) {
        val twoFaEnabled = twoFaTask.model as TwoFaStatus?
        val userBasic = userBasicTask.model as UserBasicInformation?
        val profile = userBasic?.toProfile()?.run {
            val userNationalCode = (userInfoTask.model as UserInfo?)?.userId?.toString()
            copy(userNationalCode = userNationalCode)
        }

        val proUserInfo = proUserInfoTask.model as ProUserInfoResponse?
        val currentPhoneNumber = userUtil.userInfoStateFlow.value.profile?.userPhoneNumber
        val resultPhoneNumber = profile?.userPhoneNumber
        // isUserInfoAvailable is set to true even when profile is null.
        userUtil.updateUserState(UserInfoState(profile = profile, isUserInfoAvailable = true))
        userUtil.updateTwoFaStatus(twoFaStatus = twoFaEnabled)
        // setUserConfigUseCase runs in a coroutine in viewModelScope, so it ends if the view model
        // is cleared. Saving the channel hash (a null hash is saved as an empty string) and
        // connecting the socket do not wait for it to finish.
        proUserInfo?.payload?.let { payload ->
            viewModel.viewModelScope.launch {
                setUserConfigUseCase(payload)
            }
            payload.userChannelHash.orEmpty().let { userUtil.sharedPref.setUserChannelHash(it) }
            socketManager.connectDataSocket()
        }
        // onResult runs after UserUtil has been updated and may run before setUserConfigUseCase
        // finishes.
        onResult(profile, twoFaEnabled, proUserInfo)
    }
}
