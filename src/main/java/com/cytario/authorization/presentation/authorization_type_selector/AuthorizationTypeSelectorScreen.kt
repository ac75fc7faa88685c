/*
 * Shows a screen where the user switches between manual and smart authorization and sees the
 * content for the chosen type, along with a support bottom sheet. The view model's ui state drives
 * the screen: the state is collected here, each ui model is passed to the content and sheet
 * lambdas, and every gesture goes back as an action through sendAction. Whether the sheet is open
 * is held in the model, so taps send expand or collapse actions instead of moving the sheet
 * directly. Picking a support channel first collapses the sheet, then either starts a chat
 * activity or sends a navigation action.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.authorization.presentation.component.AuthorizationTopBar
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.StyledTextSwitcher
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.support.chat.core.enum_.OnlineChatType
import com.cytario.support.chat.core.SupportBottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.m3.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import im.crisp.client.external.ChatActivity
import ir.myter.bit24.R
import kotlinx.coroutines.launch

@Composable
fun AuthorizationTypeSelectorScreen(navController: NavHostController, viewModel: AuthorizationTypeSelectorScreenViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The State object itself is handed on, so CommonScreen reads the latest model, and collection
    // pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The bottom sheet lambda can receive a null model, and then it draws no sheet; the content
    // lambda gets a non-null model, since its function requires one.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            AuthorizationTopBar(
                modifier = Modifier,
                title = stringResource(R.string.authorization),
                onBackClick = { viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.OnCloseClicked) },
                onSupportClick = {
                    viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.ExpandSupportSheet)
                }
            )
        },
        content = { uiModel ->
            AuthorizationTypeSelectorContent(uiModel, viewModel::sendAction)
        },
        bottomSheetContent = { uiModel ->
            if (uiModel == null) return@CommonScreen
            val sheetState = rememberBottomSheetState()
            // Keeps the support sheet in step with the state held by the view model
            LaunchedEffect(uiModel.supportSheetValue) {
                // The effect restarts only when supportSheetValue changes, so sending the same
                // value twice does not move the sheet again.
                when (uiModel.supportSheetValue) {
                    BottomSheetValue.Expanded -> sheetState.expand()
                    // Any other sheet value leaves the sheet where it is.
                    BottomSheetValue.Collapsed -> sheetState.collapse()
                    else -> Unit
                }
            }
            BottomSheet(state = sheetState) {
                SupportBottomSheet(
                    onSendTicketClicked = {
                        scope.launch {
                            // The model's sheet value becomes collapsed before the navigation
                            // action is sent, so the sheet is not left marked open.
                            viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.CollapseSupportSheet)
                            viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.GoToSendTicket)
                        }
                    },
                    onOnlineChatClicked = { chatType ->
                        scope.launch {
                            viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.CollapseSupportSheet)
                            // The sheet is collapsed whichever chat type was picked.
                            when (chatType) {
                                // Only this chat type opens an activity straight from the context;
                                // every other type is routed through the view model.
                                OnlineChatType.CRISP -> context.startActivity(Intent(context, ChatActivity::class.java))
                                else -> viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.GoToOnlineChat)
                            }
                        }
                    },
                    onDismiss = { viewModel.sendAction(AuthorizationTypeSelectorScreenUiActions.CollapseSupportSheet) }
                )
            }
        }
    )
}

/**
 * Stateless: it reads only authorizationType from the model and reports choices through onSelect,
 * so the switcher and the animated content change only after the model comes back with the new
 * type.
 */
@Composable
fun AuthorizationTypeSelectorContent(uiModel: AuthorizationTypeSelectorScreenUiModel, onSelect: (AuthorizationTypeSelectorScreenUiActions) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(currentProDimensions.spaceLarge))
        stringResourceText(
            text = R.string.authorization,
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.textPrimary
        )
        Spacer(Modifier.height(currentProDimensions.spaceSmall))
        stringResourceText(
            text = R.string.authorizationHint,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(Modifier.height(currentProDimensions.spaceLarge))
        // Manual maps to the left side and Smart to the right. A click maps back the same way, and
        // any side other than Left counts as Smart. For example, tapping the right side sends
        // ChangeAuthorizationType(Smart).
        StyledTextSwitcher(
            Modifier.fillMaxWidth(),
            when (uiModel.authorizationType) {
                AuthorizationType.Manual -> TextSwitcherSide.Left
                AuthorizationType.Smart -> TextSwitcherSide.Right
            },
            R.string.manual,
            R.string.smart,
            inactiveColor = Bit24Theme.currentColorSystem.textSecondary,
            backgroundColor = Bit24Theme.currentColorSystem.switcherBackground,
            onSideClicked = { side ->
                onSelect(
                    AuthorizationTypeSelectorScreenUiActions.ChangeAuthorizationType(
                        if (side == TextSwitcherSide.Left) AuthorizationType.Manual else AuthorizationType.Smart
                    )
                )
            }
        )

        // weight(1f) gives this area whatever column height is left after the header and before
        // the bottom spacer. When the type changes, the old content fades out while the new one
        // fades in.
        AnimatedContent(
            targetState = uiModel.authorizationType,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "authorization-type-selector"
        ) {
            // The chosen type's picture, title, points and start button.
            authorizationTypeContent(uiModel, onSelect)(this, it)
        }
        // Keeps the type content clear of the bottom edge of the screen.
        Spacer(Modifier.height(currentProDimensions.spaceBottom))
    }
}
