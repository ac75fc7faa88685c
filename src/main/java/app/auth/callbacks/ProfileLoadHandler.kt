/*
 * Builds the user's profile from whatever models the two collect tasks hold when the handler runs.
 * It writes that profile into the shared user state and returns the route to follow. The list
 * passed to invoke is never read. Both branches update the state before returning, so the profile
 * is published whichever route is taken.
 */
package app.auth.callbacks

import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.services.sso.users.domain.entity.UserBasicInformation

/**
 * Handlers run once the profile data is loaded. Both publish the user's profile;
 * [kind] 0 then opens home, any other kind the authorization type selector.
 */
internal class ProfileLoadHandler(
    private val basicInfoTask: CollectTask<*>,
    private val userInfoTask: CollectTask<*>,
    private val userUtil: UserUtil,
    private val kind: Int,
) : (List<*>) -> LooseState {

    /**
     * Returns null whenever the basic-information model is null. The mobile number is the
     * user-info id as a string, and it is null if the user info or its id is missing.
     */
    private fun buildProfile(): Profile? {
        val basicInfo = basicInfoTask.model as UserBasicInformation?
        val userInfo = userInfoTask.model as UserInfo?
        return basicInfo?.toProfile()?.copy(
            mobileNumber = userInfo?.id?.toString(),
        )
    }

    override fun invoke(p1: List<*>): LooseState {
        when (kind) {
            // Publish user state and navigate to home.
            0 -> {
                val info = buildProfile()
                // Copies the current state so its other fields are kept, and sets
                // hasVerifiedMobile to true even when the built profile is null.
                userUtil.updateUserState(
                    userUtil.userInfoState.value.copy(profile = info, hasVerifiedMobile = true)
                )
                return LooseState.Navigation(
                    curentRoute = NavRoutes.HomeNav,
                    destinationRoute = NavRoutes.HomeNav,
                    clearPreviousBackStack = true,
                )
            }

            else -> {
                val info = buildProfile()
                userUtil.updateUserState(
                    userUtil.userInfoState.value.copy(profile = info, hasVerifiedMobile = true)
                )
                // Here the current route is the selector while the destination is still home, and
                // unlike kind 0 the back stack is not explicitly cleared.
                return LooseState.Navigation(
                    curentRoute = NavRoutes.Authorization.AuthorizationTypeSelectorRoute,
                    destinationRoute = NavRoutes.HomeNav,
                )
            }
        }
    }
}
