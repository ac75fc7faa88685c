package app.auth.callbacks

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.UserActivationInfo
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import com.cytario.services.sso.users.domain.entity.UserBannedBy

/**
 * State reducers for the user-banned step. Each captures the current
 * [UserBannedScreenUiModel] and returns a `StickyState`.
 */
internal class UserBannedStateMapper(
    private val uiModel: UserBannedScreenUiModel,
    private val kind: Int,
) : (Any) -> StickyState<UserBannedScreenUiModel> {

    override fun invoke(p1: Any): StickyState<UserBannedScreenUiModel> {
        when (kind) {
            // Request failed: show the activate button as plain content again.
            0 -> {
                val model = uiModel.copy(activateButtonViewState = ViewState.Content)
                return StickyState.Success(model)
            }

            // Ban details loaded: an admin ban is final, a user ban still needs the activation info.
            1 -> {
                // p1 must be a DataResult.Success; any other value fails the cast with
                // ClassCastException. A null data is allowed and treated like bannedBy 0.
                val banDetails = (p1 as DataResult.Success<*>).data as UserBanDetails?
                val banner = when (banDetails?.bannedBy ?: 0) {
                    1 -> UserBannedBy.ADMIN
                    2 -> UserBannedBy.USER
                    else -> throw IllegalArgumentException()
                }
                val model = uiModel.copy(userBannedBy = banner)
                // Loading keeps the screen waiting while the dispatcher asks for the activation
                // info; only an admin ban ends here as Success.
                return if (banner != UserBannedBy.ADMIN) StickyState.Loading(model)
                else StickyState.Success(model)
            }

            // Activation info loaded.
            else -> {
                // A null info zeroes the remaining days, hours and minutes, and canActivate
                // becomes false because only an explicit true counts.
                val info = (p1 as DataResult.Success<*>).data as UserActivationInfo?
                val model = uiModel.copy(
                    bannedUntilDays = info?.remainingDays ?: 0,
                    bannedUntilHours = info?.remainingHours ?: 0,
                    bannedUntilMinutes = info?.remainingMinutes ?: 0,
                    canActivate = info?.canActivate == true,
                )
                return StickyState.Success(model)
            }
        }
    }
}
