/*
 * Renders a coin picker. The first overload gets its view model from Hilt, collects its ui state
 * and hands it to CommonScreen, which calls the second overload with the current ui model. The
 * second overload holds no state. It draws a search field, an optional "all" row and a lazily
 * built coin list. It reports each user choice as a SelectCoinBottomSheetUiActions value sent to
 * the same view model's sendAction.
 */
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
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.trade.presentation.lite.component.list_item.CoinListItem
import ir.myter.bit24.R

@Composable
fun SelectCoinBottomSheet(
    visible: Boolean,
    label: String?,
    viewModel: SelectCoinBottomSheetViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    // Collection runs only while the lifecycle is at least STARTED, and CommonScreen receives the
    // State holder rather than its current value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Besides the state, CommonScreen gets the view model's event flow and action handler, and the
    // empty topBar lambda gives the sheet no top bar.
    CommonScreen(
        modifier = Modifier
            .fillMaxWidth(),
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        // The view model's init asks for the first page and starts the search debouncer.
        content = { uiModel ->
            SelectCoinBottomSheet(visible, label, uiModel, viewModel::sendAction)
        },
        topBar = {},
    )
}

/**
 * Reads only model, visible and label and owns no state, so the same inputs always give the same
 * layout.
 */
@Composable
fun SelectCoinBottomSheet(
    visible: Boolean,
    label: String?,
    model: SelectCoinBottomSheetUiModel,
    onAction: (SelectCoinBottomSheetUiActions) -> Unit,
) {
    // The list below takes the remaining height through weight, so the caller has to give this
    // column a bounded height.
    Column(Modifier.fillMaxWidth()) {
        // Search Text Field
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            text = model.query,
            backgroundColor = Bit24Theme.currentColorSystem.background,
            placeholderRes = R.string.searchCryptoName_,
            properties = createTextFieldProperties(
                TextFieldSize.Medium,
            ),
            curveType = CurveType.Full,
            onValueChanged = {
                onAction(SelectCoinBottomSheetUiActions.QueryChanged(it))
            },
        )

        // When visible is true, this spacer and the two around the "all" row add up to three
        // spacings between the field and the list; when it is false there is only this one.
        Spacer(Modifier.height(currentProDimensions.spacing))

        // "all" Item
        if (visible) {
            Spacer(Modifier.height(currentProDimensions.spacing))
            // label also marks the selection: a null label paints the row with selectedBackground
            // and shows blank text through orEmpty, while any other label shows that text on the
            // normal background.
            ClickableItem(
                modifier = Modifier
                    .fillMaxWidth(),
                backgroundColor = if (label == null) Bit24Theme.currentColorSystem.selectedBackground else Bit24Theme.currentColorSystem.background,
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
                if (model.pagingState.isFirstPage || model.pagingState.items.isEmpty()) Arrangement.Center
                else Arrangement.Top,
        ) {
            // The list is centred while isFirstPage is true or items is empty, and top-aligned
            // otherwise. Rows follow pagingState.items in order and are each drawn with selected =
            // false, so only the "all" row can look selected. A tap sends SelectCoin with that
            // row's coin.
            items(model.pagingState.items) { coin ->
                CoinListItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    item = coin,
                    selected = false,
                    onClick = {
                        onAction(SelectCoinBottomSheetUiActions.SelectCoin(coin as Coin))
                    },
                )
            }
        }
    }
}
