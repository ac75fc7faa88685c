/*
 * Builds the home page: HomeScreen collects the view model's state and passes it to CommonScreen,
 * which draws a top bar, the home list, two dialogs shown by model flags, and a support bottom
 * sheet. User input goes back to the view model only as HomeUiAction values through sendAction.
 * The model drives the sheet in turn through supportBottomSheetValue, which a LaunchedEffect
 * applies to the sheet state. Each sheet button starts a coroutine that collapses the sheet first
 * and then navigates or reports. NotificationRequestHandler is separate: it asks for the
 * notification permission on Android 13 and later and reports whether it was granted.
 */
package com.cytario.pages.presentation.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.component.BirthdayGiftDialog
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.margin.core.marginIntroductionDialog.MarginIntroductionDialog
import com.cytario.pages.presentation.home.component.ProfileButton
import com.cytario.pages.presentation.home.component.homeLazyColumnContent
import com.cytario.support.chat.core.SupportBottomSheet
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.UiAction
import ir.myter.bit24.R
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.support.chat.core.enum_.OnlineChatType
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import im.crisp.client.external.ChatActivity
import kotlinx.coroutines.launch

/**
 * Draws the scrolling home list from the model and keeps the socket open only while the screen is
 * started.
 */
@Composable
fun Content(
    model: HomeUiModel,
    sendAction: (UiAction) -> Unit
) {
    // With a null key the effect is never restarted by a key change. StartSocket is sent on each
    // ON_START, and StopSocket is sent on ON_STOP or when Content leaves composition, so going to
    // the background and back reopens the socket.
    LifecycleStartEffect(key1 = null) {
        sendAction(HomeUiAction.StartSocket)
        onStopOrDispose {
            sendAction(HomeUiAction.StopSocket)
        }
    }
    
    LazyColumn(
        modifier            = Modifier.fillMaxSize(),
        content             = {
            homeLazyColumnContent(model = model, sendAction = sendAction)
        }
    )
}

/**
 * The view model comes from Hilt, scoped to the nearest ViewModelStoreOwner, so it survives
 * recomposition and configuration changes.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel = hiltViewModel()) {
    
    // Coroutines started from the sheet callbacks are cancelled when HomeScreen leaves
    // composition.
    val coroutineScope            = rememberCoroutineScope()
    val bottomSheetState          = rememberBottomSheetState()
    val context                   = LocalContext.current
    
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is seen only on return.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    
    CommonScreen(
        navController        = LocalNavController.current,
        uiState              = uiState,
        events               = viewModel.looseStateFlow,
        onAction             = viewModel::sendAction,
        onRefresh            = { viewModel.sendAction(HomeUiAction.RefreshOrRetry) },
        topBar               = { model ->
            HomeTopBar(
                showProfileShowcase = model?.showProfileShowcase == true,
                onDismissProfileShowcase = { viewModel.sendAction(HomeUiAction.OnDismissProfileShowcase) },
                onSupportClick = { viewModel.sendAction(HomeUiAction.ShowSupportSheet) },
                onProfileClick = { viewModel.sendAction(HomeUiAction.NavigateToProfileScreen) }
            )
        },
        content              = { model ->
            LaunchedEffect(model.supportBottomSheetValue) {
                // The effect restarts only when the requested sheet value changes. A restart
                // cancels an expand or collapse still in progress and applies the newer value.
                syncBottomSheetState(model = model, sheetState = bottomSheetState)
            }
            
            Content(
                model      = model,
                sendAction = { uiAction -> viewModel.sendAction(uiAction as HomeUiAction) },
            )

            // The birthday dialog while the model asks for it (the source form of the first case
            // of HomeScreenContentLambda): its button opens the club's awards history on the scores
            // ready to receive, its close dismisses it.
            model.birthdayMission?.takeIf { model.showBirthdayDialog }?.let { mission ->
                BirthdayGiftDialog(
                    birthdayMission           = mission,
                    onNavigateToClubPrizesTab = {
                        viewModel.sendAction(HomeUiAction.OnNavigateToClub(ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive)))
                    },
                    onDismissRequest          = { viewModel.sendAction(HomeUiAction.OnDismissBirthdayDialog) },
                )
            }
            
            // The margin trade's introduction while the model asks (HomeScreenContentLambda's margin
            // case): its close dismisses it for good, its button opens the margin trade.
            if (model.showMarginTradeIntroductionDialog) {
                MarginIntroductionDialog(
                    onReject = { viewModel.sendAction(HomeUiAction.OnDismissMarginIntroductionDialog) },
                    onAccept = { viewModel.sendAction(HomeUiAction.NavigateToMarginTrade) },
                )
            }

            BottomSheet(state = bottomSheetState) {
                SupportBottomSheet(
                    onSendTicketClicked = {
                        coroutineScope.launch {
                            // collapse suspends until the sheet is closed, and only then is the
                            // ticket navigation sent.
                            navigateToSendTicket(sheetState = bottomSheetState, viewModel = viewModel)
                        }
                    },
                    onOnlineChatClicked = { onlineChatType ->
                        coroutineScope.launch {
                            openOnlineChat(
                                sheetState     = bottomSheetState,
                                onlineChatType = onlineChatType,
                                context        = context,
                                viewModel      = viewModel
                            )
                        }
                    },
                    onDismiss    = {
                        coroutineScope.launch {
                            // The sheet is collapsed here first. HideSupportSheet then tells the
                            // model, so its supportBottomSheetValue matches what is on screen.
                            hideBottomSheet(sheetState = bottomSheetState)
                            viewModel.sendAction(HomeUiAction.HideSupportSheet)
                        }
                    }
                )
            }
        },
    )
}

/**
 * The home page's title bar: the profile button (the user's account menu, with its showcase
 * balloon until closed once), its title and the support button that opens the support sheet.
 */
@Composable
private fun HomeTopBar(
    showProfileShowcase: Boolean,
    onDismissProfileShowcase: () -> Unit,
    onSupportClick: () -> Unit,
    onProfileClick: () -> Unit,
) {
    // The weighted title takes all the width the two buttons leave, which pushes the support
    // button to the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().paddingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tags on both buttons give UI tests fixed handles to find them.
        ProfileButton(
            modifier = Modifier.testTag("home:profileButton"),
            shouldShowBalloon = showProfileShowcase,
            onDismissProfileShowcase = onDismissProfileShowcase,
            onProfileClicked = onProfileClick,
        )
        Text(modifier = Modifier.weight(1f), text = stringResource(id = R.string.home))
        Bit24ProNewIconButton(modifier = Modifier.testTag("home:supportButton"), iconRes = R.drawable.support, onClick = onSupportClick)
    }
}

/**
 * Calls onResult with whether notifications may be posted, asking the user once per composition
 * entry if needed.
 */
@Composable
fun NotificationRequestHandler(onResult: (Boolean) -> Unit) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the result is
    // reported as true at once. Because SDK_INT never changes on a device, the early return keeps
    // the composable's call structure the same on every recomposition.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        onResult(true)
        
        return
    }
    
    val context = LocalContext.current
    
    // The remembered value is checked once and then updated only by the launcher's result.
    var permissionGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    
    // The callback stores the user's answer and forwards it unchanged, so a denial reports false.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            permissionGranted = it
            
            onResult(it)
        }
    )
    
    // The Unit key runs this once each time the handler enters composition, not on recompositions.
    // A denial therefore does not prompt again until the handler is recomposed from scratch.
    LaunchedEffect(key1 = Unit) {
        if (!permissionGranted) {
            launcher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            onResult(true)
        }
    }
}

// Moves the sheet to the state requested by the model
private suspend fun syncBottomSheetState(
    model: HomeUiModel,
    sheetState: BottomSheetState
) {
    // Any value other than Expanded or Collapsed leaves the sheet where it is.
    when (model.supportBottomSheetValue) {
        BottomSheetValue.Expanded -> {
            sheetState.expand()
        }
        
        BottomSheetValue.Collapsed -> {
            sheetState.collapse()
        }
        
        else -> Unit
    }
}

private suspend fun navigateToSendTicket(
    sheetState: BottomSheetState,
    viewModel: HomeViewModel
) {
    // Waits for the collapse to finish before the view model navigates.
    sheetState.collapse()
    viewModel.sendAction(HomeUiAction.NavigateToSendTicket)
}

private suspend fun openOnlineChat(
    sheetState: BottomSheetState,
    onlineChatType: OnlineChatType,
    context: Context,
    viewModel: HomeViewModel
) {
    sheetState.collapse()
    
    // CRISP starts the chat library's ChatActivity directly from the composition's context. Every
    // other chat type goes through the view model's NavigateToOnlineChat action.
    when (onlineChatType) {
        OnlineChatType.CRISP -> context.startActivity(Intent(context, ChatActivity::class.java))
        else -> viewModel.sendAction(HomeUiAction.NavigateToOnlineChat)
    }
}

/**
 * Only moves the sheet. The caller reports the hide to the view model afterwards.
 */
private suspend fun hideBottomSheet(sheetState: BottomSheetState) {
    sheetState.collapse()
}
