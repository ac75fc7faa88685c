/*
 * Defines every user action the profile screen can emit as a sealed set of UiAction variants, so a
 * Kotlin `when` over them can be checked for exhaustiveness. Objects are bare signals, and the few
 * data classes carry exactly one payload: a route, a menu model, an order tab or text. Nothing
 * here holds state or fixes an order of calls.
 */
package com.cytario.user.presentation.profile

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.UiAction

sealed interface ProfileScreenUiActions : UiAction {

    data object Refresh : ProfileScreenUiActions


    /**
     * Carries the destination itself, so one action serves every NavRoutes target.
     */
    data class NavigateTo(val route: NavRoutes) : ProfileScreenUiActions

    data class MenuItemClicked(val menuModel: MenuModel) : ProfileScreenUiActions

    data object NotificationClicked : ProfileScreenUiActions

    /**
     * Opening and closing each dialog or sheet are two separate objects rather than one action
     * holding a boolean.
     */
    data object ShowAuthRejectedDialog : ProfileScreenUiActions
    data object HideAuthRejectedDialog : ProfileScreenUiActions

    data object LogoutClicked : ProfileScreenUiActions
    data object GetClubInfo : ProfileScreenUiActions
    data object ObserveUserState : ProfileScreenUiActions
    data object ObserveClubInfo : ProfileScreenUiActions


    data object ShowOrderTypeSheet : ProfileScreenUiActions
    data object HideOrderTypeSheet : ProfileScreenUiActions

    data object OnLogoutClicked : ProfileScreenUiActions
    data object CancelLogOut : ProfileScreenUiActions
    data object HideLogOutSheet : ProfileScreenUiActions

    data class  OnOrderTypeSheetTabClicked(val orderType: OrdersHistoryTab) : ProfileScreenUiActions

    data object SupportClicked : ProfileScreenUiActions
    data object OnOnlineChatClicked : ProfileScreenUiActions

    data object ShowSupportSheet : ProfileScreenUiActions
    data object HideSupportSheet : ProfileScreenUiActions

    data object ChatClicked : ProfileScreenUiActions
    data object SendTicketClicked : ProfileScreenUiActions
    data object OnSendTicketClicked : ProfileScreenUiActions

    /**
     * The text to copy travels in the action, so handling it needs no other screen state.
     */
    data class CopyText(val text : String) : ProfileScreenUiActions

    data object ShowGiftScreenChooserSheet : ProfileScreenUiActions
    data object HideGiftScreenChooserSheet : ProfileScreenUiActions

    data object NavigateToGiftCardScreen : ProfileScreenUiActions
    data object NavigateToGiftScreen : ProfileScreenUiActions

    data object BackClicked : ProfileScreenUiActions
}
