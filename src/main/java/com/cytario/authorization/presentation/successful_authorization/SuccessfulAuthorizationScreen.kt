/*
 * Builds the screen shown once an authorization request is confirmed: a tick image, a title, a
 * description and a button back home, with a close button in the top bar.
 * SuccessfulAuthorizationScreen gets its view model from Hilt and hands CommonScreen the collected
 * uiState, the looseStateFlow events and an onAction that forwards to sendAction. Both the close
 * button and the home button send BackToHome through sendAction, so neither composable navigates
 * by itself. The content composable takes only a callback and reads no state.
 */
package com.cytario.authorization.presentation.successful_authorization

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Passes the chosen action to onBack rather than acting on it, so the caller decides how
 * BackToHome is handled.
 */
@Composable
fun SuccessfulAuthorizationScreenContent(
    onBack: (SuccessfulAuthorizationScreenUiActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = currentProDimensions.screenPadding)
    ) {
        // Each gap is its own Spacer with its own dimension, so the spaces between the image,
        // title, description and button can differ.
        Spacer(Modifier.height(currentProDimensions.headerTopSpace))

        Bit24ProImageWithBackground(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            image = R.drawable.tick_checker,
        )

        Spacer(Modifier.height(currentProDimensions.titleTopSpace))

        // fillMaxWidth is what lets TextAlign.Center centre the text; without it the Text would
        // only be as wide as its content and would sit at the start of the Column.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(1f),
            text = R.string.yourAuthorizationRequestSuccessfullyConfirmed,
            style = currentTypography.title,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(currentProDimensions.descriptionTopSpace))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(1f),
            text = R.string.successfulAuthorizationDescription,
            style = currentTypography.body,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(currentProDimensions.buttonSpacing))

        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(1f),
            size = ButtonSize.Large,
            text = R.string.backBackToHome,
            textStyle = currentTypography.button,
            onClick = { onBack(SuccessfulAuthorizationScreenUiActions.BackToHome) }
        )

        // Keeps the button at least screenPadding above the bottom of the Column.
        Spacer(Modifier.height(currentProDimensions.screenPadding))
    }
}

@Composable
fun SuccessfulAuthorizationScreen(
    navController: NavHostController,
    model: SuccessfulAuthorizationScreenViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state is not updated while the screen is in the background.
    val state = model
        .uiState
        .collectAsStateWithLifecycle()
    // The events flow is passed on as it is, without being collected here; CommonScreen receives
    // it.
    val effects = model.looseStateFlow

    // Both the topBar and content lambdas ignore their formUiState argument, because this screen
    // shows fixed content.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = effects,
        onAction = { action: SuccessfulAuthorizationScreenUiActions -> model.sendAction(action) },
        topBar = { formUiState ->
            CloseIconButton(
                onClick = { model.sendAction(SuccessfulAuthorizationScreenUiActions.BackToHome) }
            )
        },
        content = { formUiState ->
            SuccessfulAuthorizationScreenContent(onBack = { model.sendAction(it) })
        }
    )
}

/**
 * Draws a full-width bar of topBarHeight with the close icon aligned to its end edge; onClick goes
 * straight to the icon button.
 */
@Composable
fun CloseIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(currentProDimensions.topBarHeight)
            .padding(horizontal = currentProDimensions.screenPadding)
    ) {
        // The icon button's background is set to Color.Unspecified, and only its icon is tinted
        // with closeIconTint.
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            type = IconButtonType.Icon(),
            iconRes = R.drawable.ic_close_2,
            size = IconButtonSize.Custom(
                currentProDimensions.buttonSpacing,
                currentProDimensions.buttonSpacing,
                currentProDimensions.iconSize
            ),
            curve = CurveType.Full,
            backgroundColor = Color.Unspecified,
            iconTint = Bit24Theme.currentColorSystem.closeIconTint,
            onClick = onClick
        )
    }
}
