/*
 * Draws the price filter sheet: one radio list for each of the SortingOptions and
 * TimeIntervalOptions entries, then an apply button. LitePriceFilterBottomSheet holds no state of
 * its own; it reads the current choices from the model and turns every tap into a
 * LitePriceFilterBottomSheetUiActions value passed to onAction. LitePriceFilterBottomSheetScreen
 * connects it to LitePriceFilterBottomSheetViewModel by collecting uiState and sending actions to
 * sendAction through CommonScreen. A tapped radio appears checked only after the view model
 * supplies a model holding that option.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import ir.myter.bit24.R

@Composable
fun LitePriceFilterBottomSheet(
    onAction: (LitePriceFilterBottomSheetUiActions) -> Unit,
    model: LitePriceFilterBottomSheetUiModel
) {
    val dimensions = currentProDimensions()

    // Padding is added after verticalScroll, so it sits inside the scrolling area and scrolls with
    // the content instead of staying fixed at the edges.
    val modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = dimensions.contentSpacing)
        .padding(bottom = dimensions.contentSpacing)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        plainText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom =dimensions.titleBottomSpacing),
            text = stringResource(R.string.sortAndDisplayBy),
            textStyle = currentTypography().titleStyle,
        )
        // Rows follow the enum's declaration order, so reordering SortingOptions reorders the
        // rows; index is used only to find the last row.
        SortingOptions.entries.forEachIndexed { index, item ->

            val sortingText = stringResource(
                when (item) {
                    SortingOptions.MostGainer -> R.string.mostGainer
                    SortingOptions.MarketCap -> R.string.market_cap
                    SortingOptions.MostLoser -> R.string.mostLoser
                    SortingOptions.NewlyListed -> R.string.newlyListed
                }
            )

            // Only the row equal to the model's value is checked; onClick reports the choice but
            // does not check the row itself.
            val isSelected = model.selectedSortingOptions == item
            Bit24ProNewRadioButton(
                label = sortingText,
                checked = isSelected,
                enabled = true,
                onClick = { onAction(LitePriceFilterBottomSheetUiActions.OnSortingOptionSelected(item)) }
            )

            // Extra space separating the sorting section from the time frame section
            if (index == SortingOptions.entries.lastIndex)
                Spacer(modifier = Modifier.height(dimensions.contentSpacing))
        }

        plainText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom =dimensions.titleBottomSpacing),
            text = stringResource(R.string.showByTimeFrame),
            textStyle = currentTypography().titleStyle,
        )

        // This follows the same pattern as the sorting list: the declaration order of
        // TimeIntervalOptions sets the row order, and the when below must cover every entry.
        TimeIntervalOptions.entries.forEachIndexed { index, item ->

            val text = stringResource(
                when (item) {
                    TimeIntervalOptions.Daily -> R.string.daily
                    TimeIntervalOptions.WeekLY -> R.string.weekly
                    TimeIntervalOptions.Monthly -> R.string.monthly
                    TimeIntervalOptions.ThreeMonths -> R.string.threeMonths
                }
            )

            // A tap sends OnTimeSortTempSelected with the item; the check mark moves only after
            // the model's selectedTimeIntervalOptions changes.
            val isSelected = model.selectedTimeIntervalOptions == item
            Bit24ProNewRadioButton(
                label = text,
                checked = isSelected,
                enabled = true,
                onClick = { onAction(LitePriceFilterBottomSheetUiActions.OnTimeSortTempSelected(item)) }
            )


            // Extra space before the apply button
            if (index == TimeIntervalOptions.entries.lastIndex)
                Spacer(modifier = Modifier.height(dimensions.sectionBottomSpacing))
        }


        // Applying is a separate action from the two selection actions, so picking options alone
        // never sends ApplyFilters.
        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            textRes = R.string.applyFilter,
            action = { onAction(LitePriceFilterBottomSheetUiActions.ApplyFilters) }
        )

        // This spacer is part of the scrolling column, so the gap below the button is seen only
        // when the sheet is scrolled to its end.
        Spacer(modifier = Modifier.height(dimensions.screenBottomSpacing))
    }
}


/**
 * By default, hiltViewModel takes the view model from the current ViewModelStoreOwner; a caller
 * may pass its own instance instead.
 */
@Composable
fun LitePriceFilterBottomSheetScreen(viewModel: LitePriceFilterBottomSheetViewModel = hiltViewModel()) {

    // Collection pauses while the lifecycle is below STARTED, and the State object itself, not its
    // current value, is handed to CommonScreen.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The applied filter goes back to the prices list through the sheet's loose state.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        content = { model -> LitePriceFilterBottomSheet(onAction = viewModel::sendAction, model = model) },
    )
}
