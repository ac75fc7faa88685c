package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.theme.Bit24Theme.CurrentColorSystem
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.Coin
import ir.myter.bit24.R

/**
 * Stateful entry point that wires the view model into CommonScreen. The overload below stays
 * stateless so it can be previewed or driven directly.
 */
@Composable
fun SelectCoinBottomSheet(
    visible: Boolean,
    label: String?,
    viewModel: SelectCoinBottomSheetViewModel = hiltViewModel(),
) {
    // The cast fails at runtime if the provided nav state is not a NavHostController, so this
    // sheet must be hosted under a NavHost.
    val navController = LocalNavResumedState.current as NavHostController
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        modifier = Modifier
            .fillMaxWidth(),
        navController = navController,
        uiState = uiState,
        uiEffect = viewModel.uiEffect,
        sendAction = viewModel::sendAction,
        isTopBarVisible = false,
        surfaceColor = CurrentColorSystem.background,
        backgroundColor = CurrentColorSystem.background,
        onInit = {
            LaunchedEffect(Unit) {
                // The debouncer is initialised before the first list request, so query changes
                // typed afterwards already go through it.
                viewModel.sendAction(SelectCoinBottomSheetUiActions.InitDebouncer)
                // LaunchedEffect(Unit) runs this once per composition entry, so reopening the
                // sheet requests the main list again.
                viewModel.sendAction(SelectCoinBottomSheetUiActions.GetCoinList(isMainRequest = true))
            }
        },
        content = { uiModel ->
            SelectCoinBottomSheet(visible, label, uiModel, viewModel::sendAction)
        },
        topBar = {},
    )
}

/**
 * Renders only from the model and reports every interaction through onAction. It holds no state of
 * its own.
 */
@Composable
fun SelectCoinBottomSheet(
    visible: Boolean,
    label: String?,
    model: SelectCoinBottomSheetUiModel,
    onAction: (SelectCoinBottomSheetUiActions) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // Search Text Field
        newTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            value = model.query,
            color = CurrentColorSystem.background,
            placeholder = R.string.searchCryptoName_,
            textFieldProperties = createTextFieldProperties(
                TextFieldSize2.Medium,
            ),
            curveType = CurveType.Full,
            onValueChange = {
                onAction(SelectCoinBottomSheetUiActions.QueryChanged(it))
            },
        )

        Spacer(Modifier.height(currentProDimensions.spacing))

        // "all" Item
        if (visible) {
            // Together with the spacer above, this doubles the gap before the "all" row.
            Spacer(Modifier.height(currentProDimensions.spacing))
            ClickableItem(
                modifier = Modifier
                    .fillMaxWidth(),
                backgroundColor = if (label == null) CurrentColorSystem.selectedBackground else CurrentColorSystem.background,
                shape = RectangleShape,
                onClick = {
                    onAction(SelectCoinBottomSheetUiActions.SelectAll)
                },
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = label.orEmpty(),
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(currentProDimensions.spacing))
        }
        // Centered while the list is loading or empty
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            verticalArrangement =
                if (model.pagingState.isFirstPage() || model.pagingState.items.isEmpty()) Arrangement.Center
                else Arrangement.Top,
        ) {
            // The list is keyed by position, so rows are recomposed by index when the items
            // change.
            items(model.pagingState.items) { coin ->
                ClickableItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RectangleShape,
                    onClick = {
                        onAction(SelectCoinBottomSheetUiActions.SelectCoin(coin as Coin))
                    },
                ) {
                    // The row text comes from Coin.toString(), so changing that method changes
                    // what is shown.
                    Text(text = coin.toString())
                }
            }
        }
    }
}
