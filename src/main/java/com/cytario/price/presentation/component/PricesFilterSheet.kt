/*
 * Shows the prices sort and filter options inside a modal wrapper with a title and rounded top
 * corners. The composable holds no state of its own. The category list, sort options, selected
 * option and watchlist switch value all come from the caller, and each choice made inside is
 * reported back through callbacks passed down to PricesFilterSheetContent.
 */
package com.cytario.price.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.core.domain.entity.CoinCategory

import ir.myter.bit24.R

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * list, onReset and onSwitchWatchlistValueChangeClick default to an empty list and no-op lambdas,
 * so a caller may leave them out. contentPadding sets only top and end, which leaves start and
 * bottom at zero. sheetPadding applies iconContainerSize on all four sides, and the clip rounds
 * only the top corners.
 */
@Composable
internal fun PricesFilterSheet(
    list: PersistentList<CoinCategory> = persistentListOf(),
    priceSortingOptions: PersistentList<MarketSortOption>,
    selectedPriceSortingOption: MarketSortOption,
    switchWatchlistSelected: Boolean,
    onCloseBottomSheetClicked: () -> Unit,
    onReset: () -> Unit = {},
    onSwitchWatchlistValueChangeClick: (Boolean) -> Unit = {},
    handleSortingListClick: (MarketSortOption) -> Unit
) {
    // The sheet's close button, wired to onCloseBottomSheetClicked, is the way to close it.
    ModalContentWrapper(
        title = stringResource(id = R.string.sortInformation),
        contentTypography = currentTypography().title4,
        contentPadding = PaddingValues(
            top = currentProDimensions().horizontalPadding,
            end = currentProDimensions().horizontalPadding,
        ),
        sheetPadding = PaddingValues(currentProDimensions().iconContainerSize),
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions().cornerRadius,
                    topEnd = currentProDimensions().cornerRadius,
                )
            ),
        onDismiss = onCloseBottomSheetClicked,
    ) {
        // Every argument is passed through unchanged. Nothing here updates the selection after a
        // click, so updating selectedPriceSortingOption or switchWatchlistSelected is left to the
        // caller.
        PricesFilterSheetContent(
            priceSortingOptions = priceSortingOptions,
            switchWatchlistSelected = switchWatchlistSelected,
            list = list,
            onReset = onReset,
            selectedPriceSortingOption = selectedPriceSortingOption,
            handleSortingListClick = handleSortingListClick,
            onSwitchWatchlistValueChangeClick = onSwitchWatchlistValueChangeClick,
        )
    }
}
