/*
 * Shows a bottom sheet where the user picks a direct-debit contract period. It gets its view model
 * from Hilt and hands it to CommonScreen. The UI state is collected only while the lifecycle is
 * active, one-off events come from looseStateFlow, and every user action goes through sendAction.
 * The list content comes from contentLambda and the top bar from headerLambda, both built from the
 * same model. DirectDebitContractDurationHeader draws the sheet's close button, title and caption.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Entry composable for the sheet. By default the view model is scoped through hiltViewModel(), so
 * callers normally pass nothing.
 */
@Composable
internal fun DirectDebitContractDurationBottomSheet(
    model: DirectDebitContractDurationBottomSheetViewModel = hiltViewModel(),
) {
    // topBar is wrapped in remember(model), so the header lambda is rebuilt only when the model
    // instance changes. listContent is not wrapped, so contentLambda runs again on every
    // recomposition.
    CommonScreen(
        modifier = Modifier.fillMaxSize(),
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
        listContent = contentLambda(model),
        topBar = remember(model) { headerLambda(model) },
        )
}

/**
 * Sheet header: a close button at the top start, with the title and a caption laid over it. It and
 * its texts take the width only: the periods' list is laid out below them.
 */
@Composable
internal fun DirectDebitContractDurationHeader(
    onClose: () -> Unit,
) {
    // A Box stacks its children, so the close button and the text column share the same area
    // rather than being placed one after the other.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.sheetBackground,
                shape = RectangleShape,
            ),
    ) {
        // The button is pinned to the top start. Its transparent background lets the sheet colour
        // show through, and its sizes come from the current pro dimensions.
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopStart),
            iconButtonType = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            iconButtonSize = IconButtonSize.Custom(
                currentProDimensions.iconButtonContainerSize,
                currentProDimensions.iconButtonPadding,
                currentProDimensions.iconSize,
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Unspecified,
            iconColor = Bit24Theme.currentColorSystem.iconPrimary,
            onClick = onClose,
        )

        // The padding applies only to the texts, so the close button keeps its own position at the
        // corner.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.sheetHorizontalPadding,
                    vertical = currentProDimensions.sheetVerticalPadding,
                ),
        ) {
            // The title is limited to one line and is cut off with an ellipsis if it is too long.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Right,
                text = stringResource(R.string.selectContractPeriod),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The caption has no maxLines, so long text wraps instead of being cut off.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.howLongContractPeriod),
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Right,
            )
        }
    }
}
