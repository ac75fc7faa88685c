/*
 * Turns the results held in two CollectTask objects into a saved profile and a navigation event
 * once authorization succeeds. The basic-information task supplies the profile itself. The
 * user-info task only supplies the userId that overwrites the profile's own. kind decides only
 * which view-model type viewModel is cast to, and both branches do the same work.
 */
package com.cytario.authorization.presentation

import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenViewModel
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.sso.users.domain.entity.UserBasicInformation

/**
 * Callback for successful authorization. Combines profile data with basicInfoTask and userInfoTask,
 * then stores the user info state and emits navigation. Used by the scan face and manual authorization screens.
 */
class AuthorizationSuccessCallback(
    val basicInfoTask: CollectTask,
    val userInfoTask: CollectTask,
    val userUtil: UserUtil,
    val viewModel: BaseViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 is never read; all input comes from the fields. If basicInfoTask.model is null, the
     * profile stays null, but the state is still saved and navigation still happens.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with any other view
                // model. Every non-zero kind requires a ManualAuthorizationScreenViewModel
                // instead.
                val screenViewModel: BaseViewModel = viewModel as SmartAuthorizationScanFaceScreenViewModel
                // When the user-info model or its id is null, the copied profile gets a null
                // userId rather than keeping the value toProfile produced.
                val model = basicInfoTask.model as UserBasicInformation?
                val profile = model?.toProfile()?.let { p ->
                    p.copy(userId = (userInfoTask.model as UserInfo?)?.id?.toString())
                }
                // UserInfoState is built with true even when profile is null. The profile is saved
                // before showMessage emits the navigation.
                userUtil.saveProfile(UserInfoState(profile, true))
                screenViewModel.showMessage(
                    LooseState.Navigation(
                        route = NavRoutes.Authorization.SuccessfulAuthorizationScreen,
                        navigationTarget = NavRoutes.HomeNav
                    ))
            }
            else -> {
                // Apart from the cast, this branch is identical to the kind 0 branch. Keep the two
                // matching when changing the saved state or the route.
                val screenViewModel: BaseViewModel = viewModel as ManualAuthorizationScreenViewModel
                val model = basicInfoTask.model as UserBasicInformation?
                val profile = model?.toProfile()?.let { p ->
                    p.copy(userId = (userInfoTask.model as UserInfo?)?.id?.toString())
                }
                userUtil.saveProfile(UserInfoState(profile, true))
                screenViewModel.showMessage(
                    LooseState.Navigation(
                        route = NavRoutes.Authorization.SuccessfulAuthorizationScreen,
                        navigationTarget = NavRoutes.HomeNav
                    ))
            }
        }
    }
}
