/*
 * Shows a sheet for a trading pair with Chart, Orders and Information tabs, backed by a Hilt view
 * model. The view model loads market trades and holds a trades socket subscription only while this
 * composable is in composition. CoinInfoSheet sends the load and subscribe actions on entry and
 * the unsubscribe action on disposal. It then gives the view model's state, events and action
 * handler to CommonScreen, which renders CoinInfoSheetContent with the tabs and the market figures
 * passed in by the caller. MarketStatsSection lays those figures out as two rows of equal-width
 * cells above a description.
 */
package com.cytario.spot_trade.coinInfoSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.components.InfoInColumn
import com.cytario.spot_trade.core.ProCoinInfoTab
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.toLtrText
import ir.myter.bit24.R

@Composable
fun CoinInfoSheet(
    modifier: Modifier = Modifier,
    baseCoin: Coin,
    quoteCoin: Coin,
    chartIntervalIndex: Int,
    chartRangeIndex: Int,
    coinDescription: String,
    minPrice: String,
    maxPrice: String,
    volume24hQuote: String,
    volume24hBase: String,
    onDismissSheet: () -> Unit,
    model: CoinInfoSheetViewModel = hiltViewModel(),
) {

    // This background goes to the content, while CommonScreen below gets sheetBackground, so the
    // two colours can differ.
    val backgroundColor = Bit24Theme.currentColorSystem.background

    // The tabs are remembered so the list keeps its identity across recompositions. The selected
    // tab starts at Chart and lives only in this composition, so it resets whenever the sheet
    // leaves and comes back.
    val tabs = remember { listOf(ProCoinInfoTab.Chart, ProCoinInfoTab.Orders, ProCoinInfoTab.Information) }
    val selectedTab = remember { mutableStateOf<ProCoinInfoTab>(tabs[0]) }

    // Load trades and listen to the market trades socket while the sheet is shown
    DisposableEffect(Unit) {
        // Keyed on Unit, the effect runs once on entry and does not rerun if baseCoin or quoteCoin
        // change later. A null symbol is sent as an empty string.
        model.sendAction(CoinInfoSheetUiAction.GetMarketTrades(baseCoin.symbol.orEmpty(), quoteCoin.symbol.orEmpty()))
        // The subscribe action is sent after the load request, and onDispose sends the matching
        // unsubscribe so the socket listener ends with the sheet.
        model.sendAction(CoinInfoSheetUiAction.SubscribeToMarketTradesSocket)
        onDispose {
            model.sendAction(CoinInfoSheetUiAction.UnsubscribeFromMarketTradesSocket)
        }
    }

    // The content lambda gets the current ui model. CoinInfoSheetContent returns something that is
    // invoked at once with that model and a SnackbarHostState remembered across recompositions.
    CommonScreen(
        navController = rememberNavController(),
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
        topBar = {},
    ) { uiModel ->
        CoinInfoSheetContent(
            modifier = modifier,
            backgroundColor = backgroundColor,
            onClose = onDismissSheet,
            tabs = tabs,
            selectedTab = selectedTab,
            baseCoin = baseCoin,
            quoteCoin = quoteCoin,
            chartIntervalIndex = chartIntervalIndex,
            chartRangeIndex = chartRangeIndex,
            minPrice = minPrice,
            maxPrice = maxPrice,
            volume24hQuote = volume24hQuote,
            coinDescription = coinDescription,
            volume24hBase = volume24hBase
        ).invoke(uiModel, remember { SnackbarHostState() })
    }
}

/**
 * Every figure arrives as a string and is passed through formatWithGrouping and toLtrText before
 * display. The base and quote symbols fill the volume titles and prefix the prices.
 */
@Composable
fun MarketStatsSection(
    modifier: Modifier = Modifier,
    minPrice: String,
    maxPrice: String,
    volume24hQuote: String,
    quoteSymbol: String,
    baseSymbol: String,
    coinDescription: String,
    volume24hBase: String,
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each cell has weight 1f, so the two cells split the row width equally, with itemSpacing
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = currentProDimensions.itemSpacing
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            InfoInColumn(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.twenty_four_hour_volume,baseSymbol),
                data = volume24hBase.formatWithGrouping().toLtrText(),
                titleStyle = currentTypography.infoTitle,
                dataStyle = currentTypography.infoValue
            )

            // Besides toLtrText, the quote volume also forces left-to-right direction on its text
            // style.
            InfoInColumn(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.twenty_four_hour_volume,quoteSymbol),
                data = volume24hQuote.formatWithGrouping().toLtrText(),
                titleStyle = currentTypography.infoTitle,
                dataStyle = currentTypography.infoValue.copy(textDirection = TextDirection.Ltr)
            )
        }

        // rowSpacing separates the volume row from the price row.
        Spacer(modifier = Modifier.height(currentProDimensions.rowSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = currentProDimensions.itemSpacing
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The quote symbol and one space go before the formatted price. The maximum is in the
            // left cell and the minimum in the right.
            InfoInColumn(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.maximumPriceIn24h),
                data = "$quoteSymbol ${maxPrice.formatWithGrouping().toLtrText()}",
                titleStyle = currentTypography.infoTitle,
                dataStyle = currentTypography.infoValue
            )

            InfoInColumn(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.minimumPriceIn24h),
                data = "$quoteSymbol ${minPrice.formatWithGrouping().toLtrText()}",
                titleStyle = currentTypography.infoTitle,
                dataStyle = currentTypography.infoValue
            )
        }

        // descriptionSpacing sets the gap between the price row and the description.
        Spacer(modifier = Modifier.height(currentProDimensions.descriptionSpacing))

        // The description is shown as given, at full width, with no grouping or direction
        // handling.
        Bit24ProText(
            modifier = Modifier
                .fillMaxWidth(),
            text = coinDescription,
            style = currentTypography.description,
            color = Bit24Theme.currentColorSystem.textColor,

            )
    }
}
