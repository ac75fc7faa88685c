/*
 * Shows a bottom sheet for picking a coin. The outer composable gets a Hilt view model and
 * collects its UI state. On first composition it hands the view model the pick callback and starts
 * a load, then passes the state and the action sender down. BottomSheetContent wraps the list in a
 * titled modal. InvestmentCoinsList draws the optional search field and the paged coins, and sends
 * each user event back as an InvestmentCoinsBottomSheetAction. The next page is requested when the
 * list's trailing item is composed.
 */
package com.cytario.dual_investment.core.bottomSheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.dual_investment.domain.entity.Coin
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R

@Composable
fun InvestmentCoinsBottomSheet(
    onDismiss: () -> Unit,
    tag: String,
    titleRes: Int,
    onItemClicked: (Coin) -> Unit,
    viewModel: InvestmentCoinsBottomSheetViewModel = hiltViewModel(),
) {
    // By default, collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, this runs once per entry into composition, so the callback is set before the
    // first load, and a different onItemClicked passed on a later recomposition does not reach the
    // view model.
    LaunchedEffect(Unit) {
        viewModel.setOnCoinSelected(onItemClicked)
        viewModel.loadCoins(true)
    }
    BottomSheetContent(
        state = state,
        uiLooseStateFlow = viewModel.looseStateFlow,
        onDismiss = onDismiss,
        sendAction = viewModel::sendAction,
        tag = tag,
        titleRes = titleRes,
    )
}

@Composable
fun BottomSheetContent(
    state: State<UiState<InvestmentCoinsBottomSheetModel>>,
    uiLooseStateFlow: Flow<LooseState<InvestmentCoinsBottomSheetModel>>,
    onDismiss: () -> Unit,
    sendAction: (InvestmentCoinsBottomSheetAction) -> Unit,
    tag: String,
    titleRes: Int,
) {
    // titleRes must be a string resource id, and it is resolved here for the modal's title.
    val title = stringResource(titleRes)
    ModalContentWrapper(
        title = title,
        titleStyle = currentTypography().sheetTitle,
        onDismiss = onDismiss,
        paddingValues = PaddingValues(currentProDimensions().sheetContentPadding),
    ) {
        InvestmentCoinsList(state = state, uiLooseStateFlow = uiLooseStateFlow, sendAction = sendAction, tag = tag)
    }
}

/**
 * The search field and the coins found, page by page; [tag] is the symbol of the coin picked
 * before, marked in the list. A coin tapped goes to the view model.
 */
@Composable
fun InvestmentCoinsList(
    state: State<UiState<InvestmentCoinsBottomSheetModel>>,
    uiLooseStateFlow: Flow<LooseState<InvestmentCoinsBottomSheetModel>>,
    sendAction: (InvestmentCoinsBottomSheetAction) -> Unit,
    tag: String?,
) {
    // The model's one-off states (the pop-up after a pick) are taken so its sends are not held;
    // the host closes the sheet through its own callback.
    LaunchedEffect(uiLooseStateFlow) { uiLooseStateFlow.collect { } }
    // Nothing is drawn until the state carries a model, and the effect above keeps collecting even
    // while this returns early.
    val model = state.value.uiModel ?: return
    Column {
        // The field is driven by the model, so typed text appears only once an UpdateSearchQuery
        // round trip puts it into searchQuery.
        if (model.showSearch) {
            Bit24ProNewTextField(
                text = model.searchQuery,
                placeholderRes = R.string.search,
                onValueChanged = { sendAction(InvestmentCoinsBottomSheetAction.UpdateSearchQuery(it)) },
            )
        }
        // The height is capped at 480 dp, so a long list scrolls inside the sheet instead of
        // growing it.
        LazyColumn(modifier = Modifier.heightIn(max = 480.dp)) {
            // Coin ids serve as item keys and must be unique in the list, because LazyColumn
            // throws on duplicate keys. A coin is marked selected when its symbol equals tag, so a
            // null tag marks none.
            items(model.coinsListPagingState.items, key = { it.id }) { coin ->
                InvestmentCoinsListItem(
                    item = coin,
                    isSelected = coin.symbol == tag,
                    onItemClicked = { sendAction(InvestmentCoinsBottomSheetAction.OnItemClicked(it)) },
                )
            }
            // The trailing loader item exists only while pages remain and at least one coin is
            // shown, so an empty list requests nothing from here and its first load comes from
            // loadCoins.
            if (!model.coinsListPagingState.endReached && model.coinsListPagingState.items.isNotEmpty()) {
                item {
                    // Reaching the end of the coins shown asks for the next page.
                    LaunchedEffect(model.coinsListPagingState.nextKey) {
                        sendAction(InvestmentCoinsBottomSheetAction.GetCoins)
                    }
                }
            }
        }
    }
}
