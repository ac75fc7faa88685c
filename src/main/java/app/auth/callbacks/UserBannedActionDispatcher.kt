package app.auth.callbacks

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiActions
import com.cytario.auth.presentation.user_banned.UserBannedScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.domain.entity.UserBanDetails

/**
 * kind 0 handles loaded ban details and any other kind handles loaded activation info.
 */
internal class UserBannedActionDispatcher(
    private val viewModel: UserBannedScreenViewModel,
    private val kind: Int,
) : (DataResult.Success<*>) -> Unit {

    override fun invoke(p1: DataResult.Success<*>) {
        when (kind) {
            // Ban details loaded: only a user ban asks for the activation info.
            0 -> when ((p1.data as UserBanDetails?)?.bannedBy ?: 0) {
                1 -> { /* admin ban: no follow-up action */ }
                // This request is what later lets the state mapper's Loading state for a user ban
                // resolve to Success.
                2 -> viewModel.onAction(UserBannedScreenUiActions.GetUserActivationInfo)
                else -> throw IllegalArgumentException()
            }

            // Activation info loaded: start the countdown.
            else -> viewModel.onAction(UserBannedScreenUiActions.StartTimer)
        }
    }
}
