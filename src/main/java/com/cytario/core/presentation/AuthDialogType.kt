package com.cytario.core.presentation

import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R

/**
 * Defines the types of authorization-related warning dialogs.
 *
 * Each type contains its own icon resource, title resource, and button text resource.
 */
sealed class AuthDialogType(
    val iconRes: Int,
    val titleRes: Int,
    val buttonTextRes: Int,
    val route: NavRoutes? = null,
    val isInfoOnly: Boolean = false
) {

    /** Indicates that the user has provided only basic info and needs to upload their ID image. */
    data object WithdrawBaseInfo : AuthDialogType(
        iconRes = R.drawable.ic_user_with_check,
        titleRes = R.string.verifyInOrderToWithdraw,
        buttonTextRes = R.string.sendAuthorizationImage,
        route = NavRoutes.Authorization.AuthorizationNavigation
    )

    /** Withdrawal is disabled until the user enables Google 2FA. */
    data object WithdrawDisabledGoogle : AuthDialogType(
        iconRes = R.drawable.ic_google_auth,
        titleRes = R.string.withdrawGoogleTwoFaDisabledWarning,
        buttonTextRes = R.string.enableGoogleTwoFa,
        route = NavRoutes.SecuritySettings.ActivateGoogleRoute
    )

    /** User's authorization is still pending, withdrawal not yet allowed. */
    data object WithdrawPending : AuthDialogType(
        iconRes = R.drawable.ic_user_with_check,
        titleRes = R.string.youAreInPendingModeWaitToAccept,
        buttonTextRes = R.string.understood,
        isInfoOnly = true
    )

    /** User has been rejected during authorization and must update their info. */
    data object Rejected : AuthDialogType(
        iconRes = R.drawable.ic_user_not_verified,
        titleRes = R.string.yourAuthNotVerified,
        buttonTextRes = R.string.editInfo,
        route = NavRoutes.Authorization.EditAuthorizationInfoRoute
    )

    /** User is registered but still needs to finalize their authorization before trading. */
    data object DepositRegistered : AuthDialogType(
        iconRes = R.drawable.ic_user_with_check,
        titleRes = R.string.verifyInOrderToTrade,
        buttonTextRes = R.string.completeAuth,
        route = NavRoutes.Authorization.UpdateAuthorizationInfoRoute
    )

    /** User is registered but still needs to finalize their authorization before withdraw. */
    data object WithdrawRegistered : AuthDialogType(
        iconRes = R.drawable.ic_user_with_check,
        titleRes = R.string.verifyInOrderToWithdraw,
        buttonTextRes = R.string.completeAuth,
        route = NavRoutes.Authorization.UpdateAuthorizationInfoRoute
    )
}
