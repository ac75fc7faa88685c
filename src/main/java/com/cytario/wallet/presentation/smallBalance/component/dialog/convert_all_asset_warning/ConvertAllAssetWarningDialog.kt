/*
 * Renders a warning dialog with No and Yes buttons and routes the user's choice to
 * ConvertAllAssetWarningDialogViewModel. ConvertAllAssetWarningDialog gets the view model from
 * Hilt, collects its ui state with lifecycle awareness, and hands the state, the side-effect flow
 * and the action sink to CommonScreen. CommonScreen then calls ConvertAllAssetWarningDialogContent
 * with the current ui model. Every tap becomes a Close or Convert action sent to sendAction, and
 * the confirm button's look follows the model's buttonViewState.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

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
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Holds no state of its own. Taps go out through onAction, and the only model field read is
 * buttonViewState, so the view model alone decides when the confirm button shows progress.
 */
@Composable
fun ConvertAllAssetWarningDialogContent(
    model: ConvertAllAssetWarningDialogUiModel,
    onAction: (ConvertAllAssetWarningDialogUiActions) -> Unit,
) {
    // A Box lets the close icon overlay the centred column. clip comes before background, so the
    // background is drawn inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.dialogCornerRadius))
            .background(Bit24Theme.currentColorSystem.dialogBackground),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentProDimensions.spacingXLarge, bottom = currentProDimensions.spacingLarge)
                .padding(horizontal = currentProDimensions.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon sits on the theme info colour at 16 percent alpha.
            Bit24ProImageWithBackground(
                modifier = Modifier.padding(bottom = currentProDimensions.spacingMedium),
                image = R.drawable.info_white_bg,
                size = currentProDimensions.imageSize,
                iconSize = currentProDimensions.spacingXLarge,
                tint = Bit24Theme.currentColorSystem.iconColor,
                backgroundColor = Bit24Theme.currentColorSystem.info.copy(alpha = 0.16f),
            )
            plainText(
                text = stringResource(R.string.convertAllAssetsToTomanWarning),
                style = currentTypography.body,
                textAlign = TextAlign.Center,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = currentProDimensions.spacingMedium),
            ) {
                // Both buttons take weight(1f), so they split the width equally, with spacingSmall
                // between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
                ) {
                    // "No" sends the same Close action as the corner icon, so both ways out
                    // dismiss the dialog without a refresh.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem.border),
                        text = R.string.no,
                        textStyle = currentTypography.button,
                        textColor = Bit24Theme.currentColorSystem.textPrimary,
                        onClick = { onAction(ConvertAllAssetWarningDialogUiActions.Close) },
                    )
                    // Unlike "No", this button gets model.buttonViewState. When the view model
                    // switches it to Loading for the sell request, this button shows it, and it
                    // returns to Content on completion.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Medium,
                        text = R.string.yes,
                        viewState = model.buttonViewState,
                        textStyle = currentTypography.button,
                        onClick = { onAction(ConvertAllAssetWarningDialogUiActions.Convert) },
                    )
                }
            }
        }
        // Declared after the Column, so it draws on top of it, pinned to the Box's top-start
        // corner.
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopStart),
            type = IconButtonType.Icon(),
            icon = R.drawable.ic_close,
            size = IconButtonSize.Custom(
                currentProDimensions.spacingXLarge,
                currentProDimensions.iconSize,
                currentProDimensions.spacingXLarge,
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            iconTint = Bit24Theme.currentColorSystem.iconColor,
            onClick = { onAction(ConvertAllAssetWarningDialogUiActions.Close) },
        )
    }
}

/**
 * hiltViewModel() as the default parameter scopes the view model to the current
 * ViewModelStoreOwner, so recompositions reuse the same instance.
 */
@Composable
fun ConvertAllAssetWarningDialog(model: ConvertAllAssetWarningDialogViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val sideEffects = model.looseStateFlow
    // fillParent = false, with the same corner shape and background as the content Box, keeps the
    // dialog sized to its content. topBar is empty because the dialog has no header.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = sideEffects,
        onAction = model::sendAction,
        fillParent = false,
        shape = RoundedCornerShape(currentProDimensions.dialogCornerRadius),
        backgroundColor = Bit24Theme.currentColorSystem.dialogBackground,
        topBar = {},
        content = { uiModel ->
            ConvertAllAssetWarningDialogContent(
                model = uiModel,
                onAction = model::sendAction
            )
        },
    )
}
