/*
 * Shows a warning about a coin's high price volatility inside a dialog-shaped screen.
 * CoinRiskWarningDialog gets its view model from Hilt and narrows its uiState to StickyState
 * values. It hands that state, the looseStateFlow events and onAction to CommonScreen, whose list
 * renders one item built from the description. CoinRiskWarningDialogBody draws a fixed column of
 * icon, title, text and button. Pressing the button only passes
 * CoinRiskWarningDialogUiActions.Understood to sendAction, leaving any follow-up to the receiver.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.StickyState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Dialog warning of a coin's price volatility; "understood" sends the acknowledgement back to the
 * previous screen.
 */
@Composable
internal fun CoinRiskWarningDialog(
    description: String,
    viewModel: CoinRiskWarningDialogViewModel = hiltViewModel(),
) {
    // The filtered flow is remembered per view model, so recomposition neither rebuilds nor
    // recollects it. Until the first StickyState arrives, the screen sees a Success holding a
    // default CoinRiskWarningDialogUiModel, whose button is ViewState.Content. Collection follows
    // the lifecycle and pauses below the started state.
    val viewState = remember(viewModel) { viewModel.uiState.filterIsInstance<StickyState<CoinRiskWarningDialogUiModel>>() }
        .collectAsStateWithLifecycle(StickyState.Success(CoinRiskWarningDialogUiModel()))
    // The same radius shapes both this screen and the column in CoinRiskWarningDialogBody, so
    // their corners match.
    val dialogShape = RoundedCornerShape(currentProDimensions.dialogCornerRadius)
    // The list always holds exactly one item. The model and snackbarHostState supplied by
    // CommonScreen are forwarded to the content built from description and viewModel.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::onAction,
        fillParent = false,
        shape = dialogShape,
        backgroundColor = Bit24Theme.currentColorSystem.surface,
        topBar = { },
        listContent = { model, snackbarHostState ->
            item { CoinRiskWarningDialogContent(description, viewModel)(model, snackbarHostState) }
        },
    )
}

/**
 * The dialog's column: info icon, title, [title] as the description and the "understood" button.
 */
@Composable
internal fun CoinRiskWarningDialogBody(
    uiModel: CoinRiskWarningDialogUiModel,
    title: String,
    sendAction: (CoinRiskWarningDialogUiActions) -> Unit,
) {
    val shape = RoundedCornerShape(currentProDimensions.dialogCornerRadius)
    // Clip and background come first so the surface colour stays inside the rounded corners.
    // Padding comes last so it insets the children rather than the background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Bit24Theme.currentColorSystem.surface, shape)
            .padding(horizontal = currentProDimensions.defaultPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All vertical gaps come from these theme spacers, because Arrangement.Top adds no spacing
        // of its own.
        Spacer(Modifier.height(currentProDimensions.topSpacing))
        // Size is applied before background and padding. The circle therefore fills the full icon
        // size, and the padding shrinks the drawn icon inside it.
        Bit24ProIcon(
            modifier = Modifier
                .size(currentProDimensions.infoIconSize)
                .background(Bit24Theme.currentColorSystem.iconBackground, CircleShape)
                .padding(currentProDimensions.iconPadding),
            iconResId = R.drawable.ic_info_,
            tint = Bit24Theme.currentColorSystem.iconTint,
        )
        Spacer(Modifier.height(currentProDimensions.sectionSpace))
        stringResourceText(
            textResId = R.string.high_price_volatility,
            textStyle = currentTypography.titleStyle,
            color = Bit24Theme.currentColorSystem.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(currentProDimensions.descriptionSpacing))
        // The parameter named title is shown here as the body text beneath the fixed volatility
        // heading.
        plainText(
            text = title,
            style = currentTypography.bodyStyle,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(currentProDimensions.sectionSpace))
        // The button's appearance follows uiModel.buttonViewState. Its click does nothing except
        // send Understood.
        Bit24ProNewButton(
            size = ButtonSize.Medium,
            text = stringResource(R.string.understood),
            horizontalPadding = currentProDimensions.defaultPadding,
            viewState = uiModel.buttonViewState,
            textStyle = currentTypography.buttonStyle,
            textColor = Bit24Theme.currentColorSystem.buttonColor,
            onClick = { sendAction(CoinRiskWarningDialogUiActions.Understood) },
        )
        Spacer(Modifier.height(currentProDimensions.bottomSpace))
    }
}
