/*
 * Shows the two captured ID-card images for review and lets the user either retry or confirm
 * sending them. The public screen collects the view model's UI state and hands it to CommonScreen,
 * together with the view model's looseStateFlow as events and sendAction as the action handler.
 * The system back press, both buttons and confirmation all go through sendAction as
 * SmartAuthorizationPreviewIdCardScreenUiActions values. The bitmaps come from the caller, not the
 * view model, and pass unchanged into the content composable. Confirm dispatches only when both
 * bitmaps exist, bundling them with the current Context.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card

import android.graphics.Bitmap

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton as ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The view model defaults to Hilt's instance, so a caller can pass its own. The two bitmaps are
 * forwarded untouched to the content.
 */
@Composable
fun SmartAuthorizationPreviewIdCardScreen(
    navController: NavHostController,
    frontImage: Bitmap?,
    backImage: Bitmap?,
    model: SmartAuthorizationPreviewIdCardScreenViewModel = hiltViewModel()
) {
    // The State object itself, not its value, is handed to CommonScreen; collection pauses while
    // the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // While this screen is composed, the system back press is taken over here and turned into
    // OnBackClicked, so the view model decides what back does.
    BackHandler {
        model.sendAction(SmartAuthorizationPreviewIdCardScreenUiActions.OnBackClicked)
    }
    // The content lambda receives the current UI model; the empty bottomBar leaves the action
    // buttons inside the content itself.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        content = { uiModel: SmartAuthorizationPreviewIdCardScreenUiModel ->
            SmartAuthorizationPreviewIdCardContent(
                model = uiModel,
                onAction = model::sendAction,
                frontImage = frontImage,
                backImage = backImage
            )
        },
        bottomBar = {}
    )
}

@Composable
private fun SmartAuthorizationPreviewIdCardContent(
    model: SmartAuthorizationPreviewIdCardScreenUiModel,
    onAction: (SmartAuthorizationPreviewIdCardScreenUiActions) -> Unit,
    frontImage: Bitmap?,
    backImage: Bitmap?
) {
    // Read during composition because click lambdas cannot read composition locals; it travels to
    // the view model inside ConfirmAndSend.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = currentProDimensions.horizontalPadding)
    ) {
        // weight(1f) gives this scrolling column all height left over after the button row and
        // bottom spacer, so the buttons stay pinned while the text and images scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions.textTopSpacing))
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.allTextsAndDataOnCardShouldBeReadable),
                style = currentTypography.body,
                color = Bit24Theme.colors.textSecondary
            )
            Spacer(modifier = Modifier.height(currentProDimensions.imageTopSpacing))
            // Both image slots use a fixed 200dp height at full width, whatever the bitmap's own
            // size.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                model = frontImage
            )
            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
            Bit24ProAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                model = backImage
            )
            Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
        }
        // Each button has weight 1f, so the two split the row width equally with itemSpacing
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
        ) {
            ProNewButton(
                modifier = Modifier.weight(1f),
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.Outline(Color.Transparent, Bit24Theme.colors.outlineBorder),
                text = stringResource(R.string.tryAgain_),
                textColor = Bit24Theme.colors.outlineText,
                onClick = { onAction(SmartAuthorizationPreviewIdCardScreenUiActions.TryAgain) }
            )
            // Only the confirm button takes buttonViewState, so its state follows the UI model
            // while the retry button's does not.
            ProNewButton(
                modifier = Modifier.weight(1f),
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.Fill(Bit24Theme.colors.primary),
                text = stringResource(R.string.confirmAndSend),
                viewState = model.buttonViewState,
                textColor = Bit24Theme.colors.onPrimary,
                onClick = {
                    // Both sides of the card are needed before sending
                    if (frontImage != null && backImage != null) {
                        // The null checks smart-cast the nullable parameters to the non-null
                        // Bitmap that ConfirmAndSend requires; when either is missing the tap does
                        // nothing and no feedback is shown.
                        onAction(
                            SmartAuthorizationPreviewIdCardScreenUiActions.ConfirmAndSend(
                                context = context,
                                frontImage = frontImage,
                                backImage = backImage
                            )
                        )
                    }
                }
            )
        }
        // Keeps a gap between the buttons and the bottom edge, outside the scrolling area.
        Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
    }
}
