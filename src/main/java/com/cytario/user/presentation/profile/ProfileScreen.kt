package com.cytario.user.presentation.profile

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentProTypography
import com.cytario.user.presentation.profile.component.LoggedInMenuSection
import com.cytario.user.presentation.profile.component.ProfileAuthContent
import com.cytario.user.presentation.profile.component.ProfileMenuItem
import com.cytario.user.presentation.profile.component.SupportButton
import com.cytario.user.presentation.profile.component.ClubInfoSection
import com.cytario.user.presentation.profile.component.DefaultInviteCodeRow
import com.cytario.util.common.ext.orDefault
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

@Composable
fun ProfileScreen(
    toggleDarkMode: () -> Unit,
    isDarkMode: Boolean,
    viewModel: ProfileScreenViewModel = hiltViewModel(),
) {
    // The resumed nav state is passed to CommonScreen. Navigation actions that come from
    // sendAction are handled through the view model's side effects, not here.
    val navController = LocalNavResumedState.current
    // CommonScreen collects uiState with lifecycle awareness, so updates stop while the screen is
    // below the started state. The trailing lambda hosts the sheets so they are composed alongside
    // the content and not inside the scrolling column.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        sideEffects = viewModel.sideEffects,
        sendAction = viewModel::sendAction,
        onRefresh = { viewModel.refresh() },
        topBarContent = { model -> AuthStateContent(model, viewModel::sendAction) },
        content = { model -> ProfileContent(model, toggleDarkMode, isDarkMode, viewModel::sendAction) },
    ) { model ->
        GiftChooserSheet(model, viewModel::sendAction)
        // All four sheets are always composed. Which one is visible depends only on its own
        // BottomSheetValue in the model, so more than one could be expanded at the same time if
        // the model sets that.
        LogoutSheet(model, sendAction = viewModel::sendAction)
        OrderTypeSheet(model, sendAction = viewModel::sendAction)

        SupportSheet(model, sendAction = viewModel::sendAction)
    }
}

@Composable
private fun ProfileContent(
    model: ProfileScreenUiModel,
    toggleDarkMode: () -> Unit,
    isDarkMode: Boolean,
    sendAction: (ProfileScreenUiActions) -> Unit,
) {
    val activity = LocalActivity.current
    // The Box lets SupportButton float at the bottom start over the scrolling list. Because it
    // overlaps the list, the last items can sit beneath the button.
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .testTag(
                            "profile:mainList",
                        ),
                verticalArrangement = Arrangement.Top,
            ) {
                val authType = model.authType
                val userInfo = model.userInfo
                // Swiping up and tapping login both open the same login sheet. Selecting a sheet
                // always sends false.
                ProfileAuthContent(
                    authType = authType,
                    onSwipeUp = { sendAction(ProfileScreenUiActions.OpenLoginSheet) },
                    onLoginClick = { sendAction(ProfileScreenUiActions.OpenLoginSheet) },
                    onSheetSelected = { sendAction(ProfileScreenUiActions.LoginSheetSelected(false)) },
                    modifier =
                        Modifier
                            .padding(horizontal = currentProDimensions().horizontalPadding)
                            .padding(bottom = currentProDimensions().authContentBottomPadding),
                )
                // Everything that is account-specific (club info, invite code, logged-in menu,
                // logout) is only shown when authType is anything other than NotLoggedIn.
                when (model.authType) {
                    is AuthType.NotLoggedIn -> Unit
                    else -> {
                        ClubInfoSection(
                            sectionViewState = model.clubSectionViewState,
                            score = model.userScore,
                            chance = model.userChance,
                            onClick = { sendAction(ProfileScreenUiActions.NavigateToBitpro) },
                        )
                        HorizontalDivider(
                            Modifier.fillMaxWidth(),
                            color = Bit24Theme.currentColorSystem().divider,
                        )
                        // Keyed on userInfo, so the remembered code is rebuilt whenever the user
                        // info object changes. A null userInfo or a null referral code shows "-",
                        // and copying then sends "-" as the code.
                        val inviteCode =
                            remember(userInfo) { mutableStateOf(userInfo?.referralCode.orDefault("-")) }

                        DefaultInviteCodeRow(
                            inviteCode = inviteCode.value,
                            onCopyCode = {
                                sendAction(
                                    ProfileScreenUiActions.CopyInviteCode(
                                        inviteCode.value,
                                    ),
                                )
                            },
                        )
                    }
                }
                // This divider and spacer separate the logged-in sections from the dark-mode row.
                // When logged out, the divider goes below that row instead, at the NotLoggedIn
                // check further down.
                if (model.authType !is AuthType.NotLoggedIn) {
                    HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
                    Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
                }
                // A null menuModel together with a non-null switch state renders the dark-mode
                // toggle row. The switch reflects isDarkMode as passed in, and clicking only calls
                // toggleDarkMode without sending an action.
                ProfileMenuItem(
                    menuModel = null,
                    switchButtonState =
                        if (isDarkMode) {
                            SwitchState.Activated
                        } else {
                            SwitchState.Deactivated
                        },
                    onClick = toggleDarkMode,
                )
                Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
                if (model.authType is AuthType.NotLoggedIn) {
                    HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
                }

                if (model.authType !is AuthType.NotLoggedIn) {
                    LoggedInMenuSection(
                        onInviteFriendLicked = {
                            sendAction(
                                ProfileScreenUiActions.ToggleInviteFriendSheet(
                                    true,
                                ),
                            )
                        },
                        onGiftDaialogClicked = {
                            sendAction(
                                ProfileScreenUiActions.ToggleGiftScreenChooserSheet(
                                    true,
                                ),
                            )
                        },
                        onPortfolioClicked = {
                            sendAction(ProfileScreenUiActions.NavigateToPortfolioList)
                        },
                        onInquiryClicked = { sendAction(ProfileScreenUiActions.NavigateToInquiryScreen) },
                        onHistoryClicked = { sendAction(ProfileScreenUiActions.NavigateToHistoryScreen) },
                        onBookmarkClicked = { sendAction(ProfileScreenUiActions.NavigateToBookmarkScreen) },
                    )
                    Spacer(modifier = Modifier.height(currentProDimensions().menuSectionSpacing))
                }
                // Shown for every auth state. Each entry gets a divider under it, including the
                // last, inset by the horizontal padding at the start and the divider end padding
                // at the end.
                com.cytario.user.presentation.profile.ProfileConstants.menuItems.forEach { menuModel ->

                    ProfileMenuItem(
                        menuModel = menuModel,
                        switchButtonState = null,
                        onClick = { sendAction(ProfileScreenUiActions.ProfileMenuItemClicked(menuModel)) },
                    )

                    HorizontalDivider(
                        Modifier.padding(
                            start = currentProDimensions().horizontalPadding,
                            end = currentProDimensions().dividerEndPadding,
                        ),
                        color = Bit24Theme.currentColorSystem().menuDivider,
                    )
                }

                if (model.authType !is AuthType.NotLoggedIn) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(currentProDimensions().logoutTopSpacing))
                        // This logout button sends Logout directly, the same action the confirm
                        // sheet sends. Tapping it does not open LogoutSheet first.
                        Bit24ProNewButton(
                            modifier = Modifier.testTag("profile:logoutButton"),
                            button = ButtonType.TextButton(),
                            onClick = { sendAction(ProfileScreenUiActions.Logout) },
                            icon = R.drawable.ic_logout,
                            iconTint = Bit24Theme.currentColorSystem().logoutIcon,
                            text = R.string.logout,
                            textStyle = currentProTypography().buttonLabel,
                            textColor = Bit24Theme.currentColorSystem().logoutText,
                        )
                        Spacer(modifier = Modifier.height(currentProDimensions().logoutBottomSpacing))
                    }
                }
            }
        }

        // Ticket and retest actions depend on the ticket check. While isCheckingHasTicket is true
        // the button reflects a pending check, and supportButtonState decides which of the actions
        // is offered.
        SupportButton(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = currentProDimensions().horizontalPadding,
                        bottom = currentProDimensions().supportButtonBottomPadding,
                    ),
            onTicketClicked = { sendAction(ProfileScreenUiActions.NavigateToTicketScreen) },
            onAgoraClicked = { sendAction(ProfileScreenUiActions.OpenSupportSheet) },
            isCheckingHasTicket = model.isCheckingHasTicket,
            onReTestClicked = { sendAction(ProfileScreenUiActions.ReTestHasTicket) },
            supportButtonState = model.supportButtonState,
        )
    }
}

@Composable
fun SupportSheet(state: ProfileScreenUiModel, sendAction: (ProfileScreenUiActions) -> Unit) {
    val sheetState: BottomSheetState = rememberBottomSheetState()
    // May be null when there is no hosting activity. It is passed as-is into the OpenTelegram and
    // OpenWhatsApp actions and into dialPhoneNumber.
    val activity = LocalActivity.current
    // Re-runs only when supportSheetValue changes, so the sheet follows the model: Expanded opens
    // it and every other value, including a partially expanded one, collapses it. The ui model is
    // the single source of truth for whether the sheet is shown.
    LaunchedEffect(state.supportSheetValue) {
        when (state.supportSheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            else -> {
                sheetState.collapse()
            }
        }
    }

    Bit24ProBottomSheet(
        sheetState = sheetState,
        onDismiss = { sendAction(ProfileScreenUiActions.SupportSheetDismissed) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dp(Dimens.C6)),
            ) {
                ActionSheetButton(
                    onClick = { sendAction(ProfileScreenUiActions.OpenTelegram(activity)) },
                    title = R.string.telegram,
                    image = R.drawable.img_telegram,
                )
                ActionSheetButton(
                    onClick = { sendAction(ProfileScreenUiActions.OpenWhatsApp(activity)) },
                    title = R.string.whatsapp,
                    image = R.drawable.img_whatsapp,
                )

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Text(
                        stringResource(R.string.phone_number),
                        style = Bit24ProLargeBody,
                        modifier = Modifier.padding(horizontal = dp(Dimens.B2)),
                    )
                    // Only this "-" text is clickable and starts dialing. The number text next to
                    // it is not clickable.
                    Text(
                        text = "-",
                        style = Bit24ProLargeBody,
                        modifier =
                            Modifier
                                .clickable { dialPhoneNumber(activity) }
                                .padding(horizontal = dp(Dimens.B2)),
                    )
                    Text(
                        "000 - 12345678",
                        style = Bit24ProLargeBody,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        },
    )
}

@Composable
fun GiftChooserSheet(state: ProfileScreenUiModel, sendAction: (ProfileScreenUiActions) -> Unit) {
    val sheetState: BottomSheetState = rememberBottomSheetState()
    LaunchedEffect(state.giftScreenChooserSheetValue) {
        when (state.giftScreenChooserSheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            else -> {
                sheetState.collapse()
            }
        }
    }

    Bit24ProBottomSheet(
        sheetState = sheetState,
        onDismiss = { sendAction(ProfileScreenUiActions.GiftScreenChooserSheetDismissed) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dp(Dimens.C5)),
            ) {
                ActionSheetButton(
                    onClick = { sendAction(ProfileScreenUiActions.NavigateToGiftDialogScreen) },
                    title = R.string.to_me,
                    image = R.drawable.img_to_me,
                )
                // Sends false, so the scan flow runs in its "other recipient" mode. The to_me
                // option navigates directly instead.
                ActionSheetButton(
                    onClick = {
                        sendAction(
                            ProfileScreenUiActions.NavigateToScanQrCode(
                                false,
                            ),
                        )
                    },
                    title = R.string.to_other,
                    image = R.drawable.img_to_other,
                )
            }
        },
    )
}

@Composable
fun OrderTypeSheet(
    state: ProfileScreenUiModel,
    sendAction: (ProfileScreenUiActions) -> Unit,
) {
    val sheetState: BottomSheetState = rememberBottomSheetState()
    LaunchedEffect(state.orderTypeSheetValue) {
        when (state.orderTypeSheetValue) {
            BottomSheetValue.Expanded ->  sheetState.expand()
            else -> {
                sheetState.collapse()
            }
        }
    }

    Bit24ProBottomSheet(
        sheetState = sheetState,
        onDismiss = { sendAction(ProfileScreenUiActions.OrderTypeSheetDismissed) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dp(Dimens.C5)),
            ) {
                ActionSheetButton(
                    onClick = { sendAction(ProfileScreenUiActions.NavigateToAssetEvaluation) },
                    title = R.string.profile_order_asset_evaluation,
                    image = R.drawable.img_profile_order_asset,
                )
                ActionSheetButton(
                    onClick = { sendAction(ProfileScreenUiActions.NavigateToPortfolioEvaluation) },
                    title = R.string.profile_order_portfolio_evaluation,
                    image = R.drawable.img_profile_order_portfolio,
                )
            }
        },
    )
}

@Composable
fun LogoutSheet(state: ProfileScreenUiModel, sendAction: (ProfileScreenUiActions) -> Unit) {
    // This sheet also reports dismissal through the state's onDismissRequest, so dismissing it may
    // send LogoutSheetDismissed from both here and the Bit24ProBottomSheet onDismiss below. The
    // handler should tolerate receiving it twice.
    val sheetState: BottomSheetState = rememberBottomSheetState( onDismissRequest = { sendAction(ProfileScreenUiActions.LogoutSheetDismissed) } )
    LaunchedEffect(state.logoutSheetValue) {
        when (state.logoutSheetValue) {
            BottomSheetValue.Expanded -> sheetState.expand()
            else -> {
                sheetState.collapse()
            }
        }
    }

    Bit24ProBottomSheet(
        sheetState = sheetState,
        onDismiss = { sendAction(ProfileScreenUiActions.LogoutSheetDismissed) },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dp(Dimens.C4)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    Modifier
                        .size(dp(Dimens.SIZE_MD))
                        .background(
                            Bit24Theme.currentColorSystem().error.copy(0.15f),
                            shape = RoundedCornerShape(dp(Dimens.B12)),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_logout1),
                        contentDescription = "Delete",
                        modifier =
                            Modifier
                                .size(dp(Dimens.B5)),
                    )
                }
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dp(Dimens.B1)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        stringResource(R.string.profile_logout),
                        style = Bit24ProBody,
                    )
                    Text(
                        stringResource(R.string.profile_logout_coinfirm_message),
                        color = Bit24Theme.currentColorSystem().onSurfaceVariant,
                        style = Bit24ProSmallBody,
                    )
                }
                // Confirming sends Logout directly and does not send LogoutSheetDismissed. Closing
                // the sheet afterward depends on the model changing logoutSheetValue.
                Bit24ProButton(
                    title = R.string.profile_logout_confirm,
                    enabled = true,
                    modifier = Modifier.padding(top = dp(Dimens.B6)),
                    onClick = { sendAction(ProfileScreenUiActions.Logout) },
                )
                Bit24ProButton(
                    title = R.string.cancel,
                    enabled = true,
                    modifier = Modifier,
                    type = Bit24ProButtonVariant.SECONDARY,
                    onClick = { sendAction(ProfileScreenUiActions.LogoutSheetDismissed) },
                )
            }
        },
    )
}

@Composable
private fun AuthStateContent(
    model: ProfileScreenUiModel,
    sendAction: (ProfileScreenUiActions) -> Unit,
) {
    val modifier = Modifier.fillMaxWidth()
    // Crossfade animates between auth states. Each authType value, including intermediate values,
    // renders its own top bar content while the transition runs.
    Crossfade(targetState = model.authType, modifier = modifier) { authType ->
        ProfileAuthStateCrossfade(
            authType = authType,
            sendAction = sendAction,
        )
    }
}
