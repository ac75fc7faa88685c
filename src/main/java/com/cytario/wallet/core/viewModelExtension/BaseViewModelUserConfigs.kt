/*
 * Loads the signed-in user's data in one batch and spreads it over shared state. Four CollectTask
 * requests go to collectAll, which receives onLoading and onComplete as its pre- and post-loading
 * hooks. Errors reach onError unless their type is LOCAL_NETWORK_ERROR. When the results are in,
 * the merged user state and the two-factor status are pushed into userUtil first, and only then
 * does a coroutine store the pro config and call result.
 */
package com.cytario.wallet.core.viewModelExtension

import androidx.lifecycle.viewModelScope
import cash.bit24.main.mainActivity.action_handlers.saveProUserInfo
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.entity.ProUserInfoResponse
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import kotlinx.coroutines.launch

/**
 * What the splash loads for a kept session, loaded after a login or sign-up: the basic info, user
 * info and two-factor settings go to [userUtil]'s state, the pro config to the stored config (the
 * channel hash with it); [result] gets them once the config is stored.
 */
fun BaseViewModel<*, *, *>.getAllUserConfigs(
    getBasicInformationUseCase: GetBasicInformationUseCase,
    getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    getUserConfigUseCase: GetUserConfigUseCase,
    setUserConfigUseCase: SetUserConfigUseCase,
    userUtil: UserUtil,
    action: UiAction?,
    result: (
        Profile?,
        TwoFaStatus?,
        ProUserInfoResponse?
    ) -> Unit,
    onLoading: () -> Unit,
    onComplete: () -> Unit,
    onError: (DataResult.Error) -> Unit
) {
    // The four tasks are kept as named vals so that onResultType can read each one's model after
    // collectAll has run them.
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
            when(action.type){
                DataResultErrorType.LOCAL_NETWORK_ERROR -> Unit
                else -> {
                    // A no-internet error is dropped without reaching the caller.
                    onError(
                        action
                    )
                }
            }
        },
        onResultType = {
            val userInfoState = basicInfoTask.toUserInfoState(userInfoTask)
            userUtil.updateUserState(userInfoState)
            userUtil.updateTwoFaStatus(twoFaTask.model)
            val data = userConfigTask.model?.user
            viewModelScope.launch {
                // data is null both when there was no config model and when the model had no user;
                // either case falls to the else branch.
                if (data != null){
                    // The channel hash is the config user's id, or an empty string when the id is
                    // null, and it is written before the config itself is saved.
                    userUtil.sharedPref.setChannelHash(data.id.orEmpty())
                    setUserConfigUseCase.saveProUserInfo(data)
                }else{
                    // no stored config yet: save a default one
                    setUserConfigUseCase(ProUserInfo.DEFAULT)
                }
                // Runs on both branches, after the save has returned, so result can receive a null
                // config model when the default was the one stored.
                result(userInfoState.profile, twoFaTask.model, userConfigTask.model)
            }
        }
    )
}
