/*
 * Draws the authenticator setup step, which shows a secret and its QR code, by wiring the view
 * model's state and one-shot events into the shared CommonScreen scaffold. The entry point takes
 * the view model from Hilt and hands its state flow, event flow and reducer to a stateless content
 * function. User input flows back only as GoogleSupportCodeAction values through sendAction. The
 * body reads a GoogleSupportCodeModel and sets the Next button's look from its pageState.
 */
package com.cytario.security.presentation.pages.google_support_code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.StepBar
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt supplies the view model by default, and the navigation controller comes from the
 * composition local rather than a parameter.
 */
@Composable
fun GoogleSupportCodeScreen(
    model: GoogleSupportCodeViewModel = hiltViewModel(),
) {
    // remember(model) keeps one function reference per view model, so the reducer passed to
    // children stays the same across recompositions.
    GoogleSupportCodeContent(
        navController = LocalNavController.current,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        sendAction = remember(model) { model::reduceState },
    )
}

/**
 * Takes flows and a callback instead of the view model, so any flows can drive it; navController
 * may be null.
 */
@Composable
fun GoogleSupportCodeContent(
    navController: NavHostController?,
    state: StateFlow<UiState<GoogleSupportCodeModel>>,
    singleEventFlow: Flow<LooseState<GoogleSupportCodeModel>>,
    sendAction: (GoogleSupportCodeAction) -> Unit,
) {
    // State is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below started; the one-shot event flow is passed on to CommonScreen as it is.
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = { GoogleSupportCodeTopBar(sendAction = sendAction) },
        content = { uiModel -> GoogleSupportCodeBody(uiModel = uiModel, sendAction = sendAction) },
    )
}

@Composable
private fun GoogleSupportCodeTopBar(sendAction: (GoogleSupportCodeAction) -> Unit) {
    // Dismissing the toolbar sends NavigateBack, which the view model turns into a pop of this
    // page.
    Bit24ProToolbar(titleResId = R.string.enableGoogleTwoFa, onDismiss = { sendAction(GoogleSupportCodeAction.NavigateBack) })
}

/**
 * The second of the three steps: the secret key (copied on tap) and its QR code for the
 * authenticator app, then the previous and next steps.
 */
@Composable
private fun GoogleSupportCodeBody(
    uiModel: GoogleSupportCodeModel,
    sendAction: (GoogleSupportCodeAction) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StepBar(count = 3, activeIndex = 2)
        // The QR image appears only when a bitmap exists; with a null qrCode, only the text secret
        // is shown.
        uiModel.qrCode?.let { qr ->
            Image(bitmap = qr.asImageBitmap(), contentDescription = null, modifier = Modifier.size(currentProDimensions().qrCodeSize))
        }
        // The tap sends the code from this composition's model, so the copied text matches what is
        // on screen.
        ClickableItem(
            modifier = Modifier.fillMaxWidth().testTag("googleSupportCode:secret"),
            onClick = { sendAction(GoogleSupportCodeAction.OnCopyClicked(uiModel.code)) },
        ) {
            Bit24ProText(modifier = Modifier.padding(currentProDimensions().itemSpacing), text = uiModel.code)
        }
        // Both buttons have weight 1f, so they split the row's width evenly.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)) {
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem().outlineTertiary),
                text = R.string.previous_,
                onClick = { sendAction(GoogleSupportCodeAction.OnPreviousStep) },
            )
            // Next shows a loading state for every pageState except Success. The default model
            // starts in Loading, and an Error after a failed fetch keeps it there.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f).testTag("googleSupportCode:next"),
                size = ButtonSize.Large,
                state = if (uiModel.pageState == PageState.Success) ViewState.Content else ViewState.Loading,
                text = R.string.nextStep,
                onClick = { sendAction(GoogleSupportCodeAction.OnNextStep) },
            )
        }
    }
}
