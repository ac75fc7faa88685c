/*
 * Draws the body of the coin asset details screen as one lazy column, and every item in it comes
 * from CoinAssetDetailsContentList. This function itself only builds the shared action callback
 * and the rounded container. The view models, sheet states and the tab, filter, date range, search
 * and visibility states are passed through unchanged to the list builder, which decides how they
 * are used. Nothing is drawn until the ui model is non-null.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CoinAssetDetailsContent2(
    model: CoinAssetDetailsUiModel?,
    viewModel: CoinAssetDetailsViewModel,
    scope: CoroutineScope,
    bottomSheetState: BottomSheetState,
    selectedTabState: State<HistoryType>,
    filterState: State<FilterType>,
    dateRangeState: State<DateRange>,
    searchState: State<String>,
    visibleState: State<Boolean>,
    filterSheetState: BottomSheetState,
    detailSheetState: BottomSheetState,
    confirmSheetState: BottomSheetState,
    infoSheetState: BottomSheetState,
    actionSheetState: BottomSheetState,
    depositHistoryViewModel: DepositHistoryViewModel,
    withdrawHistoryViewModel: WithdrawHistoryViewModel,
    otcHistoryViewModel: OTCHistoryViewModel,
    spotHistoryViewModel: SpotHistoryViewModel,
    transferHistoryViewModel: TransferHistoryViewModel,
    snackbarHostState: SnackbarHostState,
) {
    // The keyless remember builds the reducer once and reuses it across recompositions, so
    // actionCallback keeps the view model seen on the first composition. The call sits before the
    // null check, so the remembered slot exists whether or not the model has loaded.
    val actionCallback = remember { CoinAssetDetailsStateReducer(viewModel, 2) }

    // While there is no model the screen stays empty; the next recomposition with a loaded model
    // draws the list.
    if(model == null) return
    // Only the top corners are rounded
    val modifier = Modifier
        .fillMaxSize()
        .clip(
            RoundedCornerShape(
                topStart = currentProDimensions.cornerRadius,
                topEnd = currentProDimensions.cornerRadius,
            )
        )
        .background(Bit24Theme.currentColorSystem.contentBackground, RectangleShape)
    // The background is drawn after clip, so it takes the rounded top shape even though it is
    // painted as a plain rectangle.
    LazyColumn(modifier = modifier) {
        // The content lambda runs in LazyListScope rather than in a composable context, so this
        // call adds the column's items instead of composing UI directly.
        CoinAssetDetailsContentList(
            model = model,
            actionCallback = actionCallback,
            depositHistoryViewModel = depositHistoryViewModel,
            withdrawHistoryViewModel = withdrawHistoryViewModel,
            otcHistoryViewModel = otcHistoryViewModel,
            spotHistoryViewModel = spotHistoryViewModel,
            transferHistoryViewModel = transferHistoryViewModel,
            viewModel = viewModel,
            scope = scope,
            bottomSheetState = bottomSheetState,
            filterSheetState = filterSheetState,
            detailSheetState = detailSheetState,
            confirmSheetState = confirmSheetState,
            infoSheetState = infoSheetState,
            actionSheetState = actionSheetState,
            selectedTabState = selectedTabState,
            filterState = filterState,
            dateRangeState = dateRangeState,
            searchState = searchState,
            visibleState = visibleState
        )
    }
}
