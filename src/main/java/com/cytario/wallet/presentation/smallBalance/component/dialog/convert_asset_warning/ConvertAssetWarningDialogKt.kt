/*
 * Renders a confirmation dialog that warns before a small asset balance is converted to toman. The
 * dialog shows the available amount, the faName and the value in IRT. ConvertAssetWarningDialog
 * collects the view model's uiState with lifecycle awareness and hands it to CommonScreen, which
 * calls ConvertAssetWarningDialogContent with the current UiModel. Every control reports through
 * onAction as a ConvertAssetWarningDialogUiActions value: the close icon and the "no" button send
 * Close, and the "yes" button sends Convert. Of all the controls, only the "yes" button reads
 * buttonViewState from the model.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.util.common.ext.formatAsGrouping
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Stateless body that gets the balance and model as parameters and reports clicks only through
 * onAction, so it can render without a view model.
 */
@Composable
public fun ConvertAssetWarningDialogContent(
    smallBalance: SmallBalance,
    model: ConvertAssetWarningDialogUiModel,
    onAction: (ConvertAssetWarningDialogUiActions) -> Unit,
) {
    // Only the confirm button reads this state; the "no" button and the close icon ignore it.
    val state = model.buttonViewState
    // The Box lets the close icon overlay the column at its top-right corner. clip comes before
    // background, so the fill follows the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.dialogCornerRadius))
            .background(Bit24Theme.currentColorSystem.dialogBackground),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentProDimensions.spaceLarge, bottom = currentProDimensions.dialogPadding)
                .padding(horizontal = currentProDimensions.dialogPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProImageWithBackground(
                modifier = Modifier.padding(bottom = currentProDimensions.contentSpacing),
                image = R.drawable.info_white_bg,
                imageSize = currentProDimensions.infoImageSize,
                iconSize = currentProDimensions.spaceLarge,
                tintColor = Bit24Theme.currentColorSystem.iconColor,
                backgroundColor = Bit24Theme.currentColorSystem.infoBackground,
                containerColor = Bit24Theme.currentColorSystem.infoBackground.copy(alpha = 0.16f),
            )
            // The string resource takes three positional arguments in this order: the grouped
            // available amount, the faName and the IRT value. availableValue is sanitized before
            // grouping and gets no placeholder. faName and availableInIrt fall back through
            // orPlaceholder("-"), and availableInIrt is reached with a safe call first.
            plainText(
                text = stringResource(
                    id = R.string.convertAssetToTomanWarning,
                    smallBalance.availableValue.sanitizeNumber().formatAsGrouping(),
                    smallBalance.faName.orPlaceholder("-"),
                    smallBalance.availableInIrt?.formatWithGrouping().orPlaceholder("-"),
                ),
                style = currentTypography.body,
                textAlign = TextAlign.Center,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = currentProDimensions.contentSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) on both buttons splits the row width equally after buttonSpacing is
                // taken out.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel button, which sends the same Close action as the corner icon.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            bgColor = Color.Transparent,
                            borderColor = Bit24Theme.currentColorSystem.outlineBorder,
                        ),
                        text = R.string.no,
                        textStyle = currentTypography.button,
                        textColor = Bit24Theme.currentColorSystem.textPrimary,
                        onClick = { onAction(ConvertAssetWarningDialogUiActions.Close) },
                    )
                    // Confirm button, whose viewState comes from the model and not from a fixed
                    // value.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        text = R.string.yes,
                        viewState = state,
                        textStyle = currentTypography.button,
                        onClick = { onAction(ConvertAssetWarningDialogUiActions.Convert) },
                    )
                }
            }
        }

        // Declared after the Column inside the Box, so it is drawn over the content at TopEnd.
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            type = IconButtonType.Icon(),
            iconId = R.drawable.ic_close,
            size = IconButtonSize.Custom(
                cSize = currentProDimensions.spaceLarge,
                cContentPadding = currentProDimensions.iconButtonPadding,
                cIconSize = currentProDimensions.spaceLarge,
            ),
            shape = CurveType.Full,
            iconColor = Bit24Theme.currentColorSystem.iconColor,
            onClick = { onAction(ConvertAssetWarningDialogUiActions.Close) },
        )
    }
}

/**
 * Entry point that gets its view model from Hilt by default, so callers pass only the
 * SmallBalance. The balance goes to the content for display and is never handed to the view model
 * here.
 */
@Composable
public fun ConvertAssetWarningDialog(
    smallBalance: SmallBalance,
    viewModel: ConvertAssetWarningDialogViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so updates pause while the dialog is in the background.
    val viewState = viewModel.uiState.collectAsStateWithLifecycle()

    // CommonScreen gets the ui state, the looseStateFlow events and sendAction. Its shape and
    // background match the content's Box, fillParent is false and the top bar is empty.
    CommonScreen(
        navController = navController,
        uiState = viewState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        shape = RoundedCornerShape(currentProDimensions.dialogCornerRadius),
        backgroundColor = Bit24Theme.currentColorSystem.dialogBackground,
        fillParent = false,
        topBar = {},
        content = { uiModel ->
            ConvertAssetWarningDialogContent(
                smallBalance = smallBalance,
                model = uiModel,
                onAction = viewModel::sendAction,
            )
        },
    )
}
