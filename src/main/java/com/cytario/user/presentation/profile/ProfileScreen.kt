/*
 * Draws the profile screen from ProfileScreenViewModel's state and routes every tap back to it as
 * a ProfileScreenUiActions value. The model decides what is shown: whether the user is signed in,
 * the club and invite data, and one value for each of the four bottom sheets. Each sheet
 * composable copies its model value onto its own sheet state. Each way of closing a sheet sends a
 * Hide action, so the model stays the only record of which sheet is open. Night mode is the
 * exception: its state and toggle come from the caller, not from the model.
 */
package com.cytario.user.presentation.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.orders.core.OrdersHistoryTypeChooserSheet
import com.cytario.support.chat.core.SupportBottomSheet
import com.cytario.util.common.ext.orDefault
import com.cytario.user.presentation.profile.component.ClubInfoSection
import com.cytario.user.presentation.profile.component.DefaultInviteCodeRow
import com.cytario.user.presentation.profile.component.GiftChooserSheet
import com.cytario.user.presentation.profile.component.LogOutBottomSheet
import com.cytario.user.presentation.profile.component.LoggedInMenuSection
import com.cytario.user.presentation.profile.component.NightModeSwitchItem
import com.cytario.user.presentation.profile.component.NotLoggedInContent
import com.cytario.user.presentation.profile.component.ProfileLoggedInMenuNewItem
import com.cytario.user.presentation.profile.component.ProfileMenuItem
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * The user's account menu: the top bar (back, notifications, support), the signed-in menu or the
 * sign-in call, the night mode row, the help menu, and the logout and support sheets. Every tap goes
 * to the view model but the night mode switch's, which calls toggleDarkMode (the app's theme).
 */
@Composable
fun ProfileScreen(toggleDarkMode: () -> Unit, isDarkMode: Boolean, viewModel: ProfileScreenViewModel = hiltViewModel()) {
    // Every child gets this one function, so each tap ends up in sendAction, and the view model
    // decides whether it navigates, copies text or changes a sheet value.
    val onAction: (ProfileScreenUiActions) -> Unit = viewModel::sendAction
    // Refresh is sent as an ordinary action, and the top bar lambda draws nothing while the model
    // is still null.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = onAction,
        onRefresh = { onAction(ProfileScreenUiActions.Refresh) },
        topBar = { model -> model?.let { AuthStateContent(it, onAction) } },
    ) { model ->
        ProfileActionsSection(model, toggleDarkMode, isDarkMode, onAction)
        // The four sheets are composed on every pass with the list, even while hidden, because
        // their visibility comes only from their sheet values in the model.
        LogoutSheet(model, onAction)
        OrderTypeSheet(model, onAction)
        SupportSheet(model, onAction)
        GiftSheet(model, onAction)
    }
}

/** The top bar: back, and for a signed-in user the notifications and support buttons. */
@Composable
fun AuthStateContent(uiModel: ProfileScreenUiModel, onAction: (ProfileScreenUiActions) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().screenPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
    ) {
        // A guest sees only the back button, because the support and bell buttons are skipped; the
        // spacer still pushes the back button to the far end.
        if (uiModel.isLoggedIn) {
            Bit24ProNewIconButton(iconRes = R.drawable.support, onClick = { onAction(ProfileScreenUiActions.ShowSupportSheet) })
            Bit24ProNewIconButton(iconRes = R.drawable.ic_bell, onClick = { onAction(ProfileScreenUiActions.NotificationClicked) })
        }
        // Weight 1f takes all spare width, so the order is support, bell, gap, back.
        Spacer(modifier = Modifier.weight(1f))
        Bit24ProNewIconButton(iconRes = R.drawable.back, onClick = { onAction(ProfileScreenUiActions.BackClicked) })
    }
}

/**
 * A signed-in user gets the account info row, the club section, the account menu and logout; a
 * guest the sign-in call. The night mode row and the help menu (ProfileConstants.menuItems) are
 * shown to both.
 */
@Composable
fun ProfileActionsSection(uiModel: ProfileScreenUiModel, toggleDarkMode: () -> Unit, isDarkMode: Boolean, onAction: (ProfileScreenUiActions) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).testTag("profile:mainList"),
        verticalArrangement = Arrangement.Top,
    ) {
        // isLoggedIn is checked here, at the menu and at logout. A signed-in user therefore gets
        // account info, club, divider, invite code, night mode, account menu, help menu and
        // logout. A guest gets the sign-in call, night mode and the help menu.
        if (uiModel.isLoggedIn) {
            ProfileLoggedInMenuNewItem(
                icon = R.drawable.ic_profile,
                text = R.string.accountInfo,
                onClick = { onAction(ProfileScreenUiActions.NavigateTo(NavRoutes.Profile.AccountInfoRoute)) },
            )
            // The user's club score and chances; its button (when there is no club info) loads it again.
            ClubInfoSection(
                viewState = uiModel.clubSectionViewState,
                userChance = uiModel.userChance,
                userScore = uiModel.userScore,
                onGetClubInfoClicked = { onAction(ProfileScreenUiActions.GetClubInfo) },
            )
            HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
            // The user's default invite code; a tap copies it (a missing code shows and copies "-").
            val inviteCode = remember(uiModel.userInfo) { mutableStateOf(uiModel.userInfo?.defaultReferralCode.orDefault("-")) }
            DefaultInviteCodeRow(
                defaultReferralCode = inviteCode.value,
                onCopyClicked = { onAction(ProfileScreenUiActions.CopyText(inviteCode.value)) },
            )
        } else {
            // Sign-in starts at the mobile step of the authentication flow.
            NotLoggedInContent(onLoginClicked = { onAction(ProfileScreenUiActions.NavigateTo(NavRoutes.AuthenticationNav.Mobile)) })
        }
        // The switch reads isDarkMode, not the model, and the tap calls toggleDarkMode with no
        // action. The switch changes only after the caller passes a new isDarkMode.
        NightModeSwitchItem(state = if (isDarkMode) SwitchState.Activated else SwitchState.Deactivated, onSwitchClicked = toggleDarkMode)
        if (uiModel.isLoggedIn) {
            // Order history does not navigate here: it sends ShowOrderTypeSheet, which opens
            // OrderTypeSheet below, and the type is picked there.
            LoggedInMenuSection(
                navigateToInviteFriends = { onAction(ProfileScreenUiActions.NavigateTo(NavRoutes.InviteFriends.InviteFriendsDestination)) },
                navigateToOrderHistory = { onAction(ProfileScreenUiActions.ShowOrderTypeSheet) },
                navigateToSecuritySettings = { onAction(ProfileScreenUiActions.NavigateTo(NavRoutes.SecuritySettings.SecuritySettingsDestination)) },
                navigateToCreditCards = { onAction(ProfileScreenUiActions.NavigateTo(NavRoutes.BankCardsDestination.BankCardsRoute)) },
                openGiftChooserSheet = { onAction(ProfileScreenUiActions.ShowGiftScreenChooserSheet) },
                navigateToAlerts = { onAction(ProfileScreenUiActions.NavigateTo(NavRoutes.Reminders.ReminderListScreenDestination)) },
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // Each item's tap sends MenuItemClicked with that item's own model. A divider follows
        // every item, the last one included.
        ProfileConstants.menuItems.forEach { menuModel ->
            ProfileMenuItem(menuModel = menuModel, onMenuClicked = { onAction(ProfileScreenUiActions.MenuItemClicked(menuModel)) })
            HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
        }
        if (uiModel.isLoggedIn) {
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            // Centring works because this button sits in the Column's scope, while the column
            // itself stays aligned to the top.
            Bit24ProNewButton(
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("profile:logoutButton"),
                type = ButtonType.TextButton(),
                icon = R.drawable.ic_logout,
                text = R.string.logout,
                onClick = { onAction(ProfileScreenUiActions.LogoutClicked) },
            )
        }
    }
}

/** The logout confirmation: it follows the model's logoutSheetValue. */
@Composable
fun LogoutSheet(uiModel: ProfileScreenUiModel, onAction: (ProfileScreenUiActions) -> Unit) {
    val sheetState = rememberBottomSheetState()
    // The effect runs again only when logoutSheetValue changes: Expanded calls expand, and any
    // other value calls collapse. On first composition it runs once, so a hidden start value
    // collapses the sheet.
    LaunchedEffect(uiModel.logoutSheetValue) {
        if (uiModel.logoutSheetValue == BottomSheetValue.Expanded) sheetState.expand() else sheetState.collapse()
    }
    // Dragging or tapping outside the sheet, and the sheet's own dismiss, both send
    // HideLogOutSheet. If the model's value stayed Expanded after a close, a later show would not
    // change the key and the sheet would stay shut.
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { onAction(ProfileScreenUiActions.HideLogOutSheet) }) {
        LogOutBottomSheet(
            viewState = uiModel.logoutViewState,
            onDismiss = { onAction(ProfileScreenUiActions.HideLogOutSheet) },
            onLogout = { onAction(ProfileScreenUiActions.OnLogoutClicked) },
        )
    }
}

/** The orders history's types: a pick opens the orders history on that type. It follows the model's orderTypeSheetValue. */
@Composable
fun OrderTypeSheet(uiModel: ProfileScreenUiModel, onAction: (ProfileScreenUiActions) -> Unit) {
    val sheetState = rememberBottomSheetState()
    // Uses the same key rule as the logout sheet, keyed on orderTypeSheetValue.
    LaunchedEffect(uiModel.orderTypeSheetValue) {
        if (uiModel.orderTypeSheetValue == BottomSheetValue.Expanded) sheetState.expand() else sheetState.collapse()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { onAction(ProfileScreenUiActions.HideOrderTypeSheet) }) {
        OrdersHistoryTypeChooserSheet(
            onTabClicked = remember(onAction) { OrderTypeTabClickCallback(onAction) },
            onDismiss = { onAction(ProfileScreenUiActions.HideOrderTypeSheet) },
        )
    }
}

/** The support sheet (send a ticket or open the chat): it follows the model's supportSheetValue. */
@Composable
fun SupportSheet(uiModel: ProfileScreenUiModel, onAction: (ProfileScreenUiActions) -> Unit) {
    val sheetState = rememberBottomSheetState()
    // Uses the same key rule, keyed on supportSheetValue.
    LaunchedEffect(uiModel.supportSheetValue) {
        if (uiModel.supportSheetValue == BottomSheetValue.Expanded) sheetState.expand() else sheetState.collapse()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { onAction(ProfileScreenUiActions.HideSupportSheet) }) {
        // Each choice sends HideSupportSheet first and then its own action. This resets the sheet
        // value in the model as well as starting the ticket or chat step, so the sheet can open
        // again later.
        SupportBottomSheet(
            onSendTicketClicked = {
                onAction(ProfileScreenUiActions.HideSupportSheet)
                onAction(ProfileScreenUiActions.OnSendTicketClicked)
            },
            onOnlineChatClicked = {
                onAction(ProfileScreenUiActions.HideSupportSheet)
                onAction(ProfileScreenUiActions.OnOnlineChatClicked)
            },
            onDismiss = { onAction(ProfileScreenUiActions.HideSupportSheet) },
        )
    }
}

/** The gift chooser (the gift card landing or the gifts screen): it follows the model's giftScreenChooserSheetValue. */
@Composable
fun GiftSheet(uiModel: ProfileScreenUiModel, onAction: (ProfileScreenUiActions) -> Unit) {
    val sheetState = rememberBottomSheetState()
    // Uses the same key rule, keyed on giftScreenChooserSheetValue.
    LaunchedEffect(uiModel.giftScreenChooserSheetValue) {
        if (uiModel.giftScreenChooserSheetValue == BottomSheetValue.Expanded) sheetState.expand() else sheetState.collapse()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { onAction(ProfileScreenUiActions.HideGiftScreenChooserSheet) }) {
        // Like the support sheet, each pick sends the Hide action before the navigation action, so
        // the model's sheet value goes back to hidden and the next ShowGiftScreenChooserSheet
        // changes the key again.
        GiftChooserSheet(
            navigateToGiftScreen = {
                onAction(ProfileScreenUiActions.HideGiftScreenChooserSheet)
                onAction(ProfileScreenUiActions.NavigateToGiftScreen)
            },
            navigateToGiftCardScreen = {
                onAction(ProfileScreenUiActions.HideGiftScreenChooserSheet)
                onAction(ProfileScreenUiActions.NavigateToGiftCardScreen)
            },
            onDismiss = { onAction(ProfileScreenUiActions.HideGiftScreenChooserSheet) },
        )
    }
}
