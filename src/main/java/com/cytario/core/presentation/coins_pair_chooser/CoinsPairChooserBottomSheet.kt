package com.cytario.core.presentation.coins_pair_chooser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.cytario.core.ui.CommonScreen
import com.cytario.core.presentation.coins_pair_chooser.view.CoinsPairListItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Bottom sheet for picking a market pair. The caller owns selection and dismissal, and the view
 * model owns the query and the paged market list.
 */
@Composable
fun CoinsPairChooserBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: CoinsPairChooserViewModel = hiltViewModel(),
    showAllMarketsItem: Boolean,
    showItemsDivider: Boolean,
    isAllMarketsItemSelected: Boolean = false,
    selectedMarketId: String?,
    onAllMarketsSelected: () -> Unit,
    onMarketSelected: (MarketListItem) -> Unit,
    onDismiss: () -> Unit,
) {

    // Push the caller's defaults once, which also triggers the first markets load
    LaunchedEffect(Unit) {
        // A null selectedMarketId is sent as an empty string, because SetDefaults takes a non-null
        // id.
        viewModel.sendAction(
            CoinsPairChooserUiAction.SetDefaults(
                selectedMarketId = selectedMarketId ?: "",
                isAllMarketsItemSelected = isAllMarketsItemSelected,
                showAllMarketsItem = showAllMarketsItem,
                showItemsDivider = showItemsDivider
            )
        )
    }

    // Collected here so every state change recomposes the content through CommonScreen.
    val state = viewModel.uiState.collectAsState()
    // Only the query and the next page go back to the view model. Selection and close are passed
    // straight to the caller.
    CommonScreen(uiState = state, events = viewModel.looseStateFlow, onAction = viewModel::sendAction, fillParent = false) { commonUi ->
            CoinsPairChooserContent(
                modifier = modifier,
                uiModel = commonUi,
                onAllMarketsSelected = onAllMarketsSelected,
                onQueryChanged = {
                    viewModel.sendAction(CoinsPairChooserUiAction.QueryChanged(it))
                },
                onMarketSelected = {
                    onMarketSelected(it)
                },
                // The list's end asks for the next page (the compiled LoadMarketsAction's kind 0).
                onLoadMore = {
                    viewModel.sendAction(CoinsPairChooserUiAction.LoadMarkets(false))
                },
                onDismiss = { onDismiss() }
            )
    }
}

@Composable
fun CoinsPairChooserContent(
    modifier: Modifier,
    uiModel: CoinsPairChooserUiModel,
    onAllMarketsSelected: () -> Unit,
    onMarketSelected: (MarketListItem) -> Unit,
    onQueryChanged: (String) -> Unit,
    onLoadMore: () -> Unit,
    onDismiss: () -> Unit,
) {

    // The close control and a dismiss of the modal both end at the caller's onDismiss.
    ModalContentWrapper(
        modifier = modifier,
        title = stringResource(R.string.chooseMarket),
        titleStyle = currentTypography().title,
        padding = PaddingValues(currentProDimensions().modalPadding),
        onDismiss = onDismiss,
    ) {
            MainScreenContent(
                modifier = Modifier,
                uiModel = uiModel,
                onAllMarketsSelected = onAllMarketsSelected,
                onMarketSelected = onMarketSelected,
                onQueryChanged = onQueryChanged,
                onLoadMore = onLoadMore,
            )


    }
}

/**
 * The chooser's body (its compiled form stands only in pieces: the paged list of ActivityResultLambda's
 * case 5, the "all markets" row of ComposeContentLambda's case 25, the market row CoinsPairListItem): the
 * search field over the list, the "all markets" row first (checked while no market is chosen), then the
 * markets a page at a time, divided when showItemsDivider, or the empty view.
 */
@Composable
fun MainScreenContent(
    modifier: Modifier,
    uiModel: CoinsPairChooserUiModel,
    onAllMarketsSelected: () -> Unit,
    onMarketSelected: (MarketListItem) -> Unit,
    onQueryChanged: (String) -> Unit,
    onLoadMore: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().heightIn(max = 560.dp)) {
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.query,
            placeholderRes = R.string.searchCoinNameEnFa,
            properties = createTextFieldProperties(TextFieldSize.Small),
            curveType = CurveType.Full,
            onValueChanged = onQueryChanged
        )
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
            if (uiModel.showAllMarketsItem) item {
                ClickableItem(modifier = Modifier.fillMaxWidth(), onClick = onAllMarketsSelected) {
                    Row(modifier = Modifier.fillMaxWidth().padding(currentProDimensions().spacingSmall), verticalAlignment = Alignment.CenterVertically) {
                        // A null or blank selected id means no single market is chosen.
                        if (uiModel.selectedMarketId.isNullOrBlank()) Bit24ProIcon(icon = R.drawable.ic_check)
                        Bit24ProText(modifier = Modifier.weight(1f), text = R.string.all_markets)
                    }
                }
            }
            addPagingItems(
                pagingState = uiModel.pagingState,
                callPagingApi = onLoadMore,
                content = { market, _ ->
                    CoinsPairListItem(
                        marketSymbol = market.getPairSlash(),
                        logo = market.baseCoin?.logo.orEmpty(),
                        selected = market.id == uiModel.selectedMarketId,
                        onItemClicked = { onMarketSelected(market) },
                    )
                },
                emptyContent = { Bit24ProEmptyView(iconRes = R.drawable.empty_list, titleResId = R.string.noItemFound) },
                showDividers = uiModel.showItemsDivider,
            )
        }
    }
}
