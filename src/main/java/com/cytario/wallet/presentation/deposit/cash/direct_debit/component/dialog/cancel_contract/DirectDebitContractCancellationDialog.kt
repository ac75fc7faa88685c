/*
 * Shows a full-screen confirmation for cancelling a direct debit contract. The public composable
 * gets its view model from Hilt, collects the view model's UI state in a lifecycle-aware way and
 * hands that state, the event flow and the action sink to CommonScreen. CommonScreen then calls
 * the internal overload with the current UI model. That overload only draws the model and reports
 * taps through onAction. The close icon and the decline button both send Dismiss, and the confirm
 * button sends CancelContract. Separate view states from the model control the two buttons.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun DirectDebitContractCancellationDialog(
    viewModel: DirectDebitContractCancellationDialogViewModel = hiltViewModel()
) {
    // fillMaxSize makes the dialog take the whole area, and animateContentSize animates any change
    // in its measured size, such as a switch between content states, instead of jumping.
    val screenModifier = Modifier.fillMaxSize().animateContentSize()

    val navHostController = LocalNavController.current
    // The State object is passed on, not its value, so CommonScreen reads it and recomposes on
    // change. Collection stops while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The corner radius comes from the theme's mediumSpace dimension, so it changes with the
    // current dimension set.
    val contentShape = RoundedCornerShape(currentProDimensions().mediumSpace)

    // The cast requires LocalNavController to hold a NavHostController and throws
    // ClassCastException during composition if it does not. Both the screen and the inner content
    // route actions to the same viewModel::sendAction.
    CommonScreen(
        modifier = screenModifier,
        navController = navHostController as NavHostController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        shape = contentShape,
        topBar = {
            // dont show topBar over here
        },
        content = { uiModel ->
            DirectDebitContractCancellationDialog(
                model = uiModel,
                onAction = viewModel::sendAction
            )
        },
    )
}

/**
 * Stateless overload that holds no state of its own. It is chosen over the public one by its
 * parameter types, and every user input leaves through onAction.
 */
@Composable
internal fun DirectDebitContractCancellationDialog(
    model: DirectDebitContractCancellationDialogUiModel,
    onAction: (DirectDebitContractCancellationDialogUiActions) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize().background(
                color = Bit24Theme.currentColorSystem().background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // The close icon sends the same Dismiss action as the decline button, so both
        // ways of dismissing behave alike.
        androidx.compose.material3.IconButton(
            modifier = Modifier.padding(
                start = currentProDimensions().smallSpace,
                top = currentProDimensions().smallSpace
            )
                .align(Alignment.Start),
            enabled = model.mainViewState == ViewState.Content,
            onClick = { onAction(DirectDebitContractCancellationDialogUiActions.Dismiss) },
        ) {
            // The surrounding IconButton is enabled only while mainViewState equals
            // ViewState.Content. In any other state, such as loading, the dialog cannot be closed
            // from here.
            Bit24ProImage(modifier = Modifier.size(currentProDimensions().iconSize), resId = R.drawable.close_icon_new)
        }

        // The warning image is centred horizontally and sized from the theme's imageSize.
        Bit24ProImage(
            modifier = Modifier.size(currentProDimensions().imageSize)
                .align(Alignment.CenterHorizontally),
            resId = R.drawable.toast_warning
        )

        // title
        Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))
        // The title uses the theme's title style and primary text colour, with horizontal padding
        // only.
        plainText(
            text = stringResource(R.string.cancelContract),
            style = currentTypography().titleStyle,
            color = Bit24Theme.currentColorSystem().textPrimary,
            modifier = Modifier.padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = 0.dp
            ),
        )

        // description
        Spacer(modifier = Modifier.height(currentProDimensions().regularSpace))
        // String.format uses the default locale and fills the description's format specifier with
        // the contract's bank name. A null contract, bank or name goes through orPlaceholder with
        // "-". A format string needing more than one argument would throw
        // MissingFormatArgumentException.
        plainText(
            text = String.format(
                stringResource(R.string.cancelContractDescription),
                model.contract?.bank?.name.orPlaceholder("-")
            ),
            style = currentTypography().bodyStyle,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = 0.dp
            ),
        )

        // buttons
        Spacer(modifier = Modifier.height(currentProDimensions().largeSpace))
        // Both buttons carry weight 1f, so they split the row width equally after the mediumSpace
        // gap. Decline follows mainViewState, while confirm follows buttonViewState, so the
        // confirm button can show its own state apart from the rest of the dialog.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().mediumSpace),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // decline btn
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                type = ButtonType.Outline(
                    bgColor = Color.Transparent,
                    borderColor = Bit24Theme.currentColorSystem().outline
                ),
                text =  stringResource(R.string.decline) ,
                viewState = model.mainViewState,
                contentColor = Bit24Theme.currentColorSystem().textPrimary,
                onClick = {
                    onAction(
                        DirectDebitContractCancellationDialogUiActions.Dismiss
                    )
                }
            )
            //submit btn
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                type = ButtonType.Fill(
                    bgColor = Bit24Theme.currentColorSystem().error,
                ),
                text = stringResource(R.string.yes_cancel),
                viewState = model.buttonViewState,
                contentColor = Bit24Theme.currentColorSystem().onError,
                onClick = {
                    onAction(
                        DirectDebitContractCancellationDialogUiActions.CancelContract
                    )
                }
            )

        }
        // spaces
        Spacer(modifier = Modifier.height(currentProDimensions().largeSpace))

    }

}
