/*
 * Shows a bottom sheet from which the user picks one active contract, with a header, a list of
 * contract rows and a trailing extra item. SelectActiveContractBottomSheet gets its view model
 * from Hilt, collects its UI state with lifecycle awareness and hands state, one-off events and
 * the action handler to CommonScreen. CommonScreen then calls Content with the current uiModel.
 * Content turns row clicks into OnContractSelected actions sent back through the view model's
 * sendAction. BottomSheetHeader draws a close button and a right-aligned title and subtitle, and
 * calls onClose when the button is tapped.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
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
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item.ActiveContractItem
import ir.myter.bit24.R

@Composable
fun Content(
    uiModel: SelectActiveContractBottomSheetUiModel,
    sendAction: (SelectActiveContractBottomSheetUiActions) -> Unit,
) {
    // An empty list shows a placeholder in place of the contract rows, so the sheet never opens with
    // only a header and blank space under it.
    if (uiModel.contractList.isEmpty())
        // This branch sets no contentPadding or item spacing, because the placeholder supplies its
        // own padding.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            item { EmptyContractList() }
            // Both branches end with the same item from newContractItemLambda, so it is the last
            // row whether or not any contracts exist.
            item(content = newContractItemLambda(sendAction))
        }
    else
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = currentProDimensions.horizontalPadding,
                top = currentProDimensions.verticalSpacing,
                end = currentProDimensions.horizontalPadding,
                bottom = currentProDimensions.contentPadding
            ),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            horizontalAlignment = Alignment.End
        ) {
            // Each contract becomes one full-width row. Its click lambda captures that row's
            // contract object, so the view model receives exactly the item that was tapped. An
            // empty list never reaches this point because of the branch above.
            items(uiModel.contractList) { contract ->
                ActiveContractItem(
                    modifier = Modifier.fillMaxWidth(),
                    contract = contract,
                    onItemClicked = { sendAction(SelectActiveContractBottomSheetUiActions.OnContractSelected(contract)) }
                )
            }
            // The item is appended after every contract row, so it stays at the bottom however
            // long the list grows.
            item(content = newContractItemLambda(sendAction))
        }
}

@Composable
fun EmptyContractList() {
    // The placeholder centres its image and text horizontally inside its own full width, unlike
    // the list items, which are aligned to the end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(currentProDimensions.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProImage(
            modifier = Modifier.size(currentProDimensions.emptyImageSize),
            resId = R.drawable.empty_list2
        )
        // Separates the empty-state image from the description text below it.
        Spacer(Modifier.height(currentProDimensions.emptyTextSpacing))
        StyledText(
            text = stringResource(R.string.emptyContractListDescription),
            textStyle = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
    }
}

@Composable
fun SelectActiveContractBottomSheet(
    viewModel: SelectActiveContractBottomSheetViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    // The result stays a State rather than a plain value, so CommonScreen reads the latest uiModel
    // on each recomposition. Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The content lambda receives the uiModel from CommonScreen and passes the view model's
    // sendAction along. This lets row clicks in Content reach the same handler that CommonScreen
    // uses for onAction.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
        topBar = selectActiveContractContentLambda(viewModel),
        content = { uiModel ->
            Content(uiModel, viewModel::sendAction)
        }
    )
}

@Composable
fun BottomSheetHeader(onClose: () -> Unit) {
    // The Box layers the close button over the text column, and the background is painted once on
    // the Box behind both.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.bottomSheetBackground, RectangleShape)
    ) {
        // The button is pinned to the top-start corner while the texts are right-aligned, so the
        // two do not stack vertically.
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopStart),
            type = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                currentProDimensions.closeButtonSize,
                currentProDimensions.contentPadding,
                currentProDimensions.closeIconSize
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            iconColor = Bit24Theme.currentColorSystem.iconTint,
            onClick = onClose
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding)
        ) {
            Spacer(Modifier.height(currentProDimensions.horizontalPadding))
            // The title is limited to a single line and ends with an ellipsis when it is too long
            // for the sheet width.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.selectBank),
                textStyle = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Right,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(currentProDimensions.textSpacing))
            // The subtitle has no line limit, so a long translation wraps instead of being cut
            // off.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.withdrawSourceAccount),
                textStyle = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Right
            )
            // This gap at the bottom separates the header from whatever content is placed below
            // it.
            Spacer(Modifier.height(currentProDimensions.verticalSpacing))
        }
    }
}
