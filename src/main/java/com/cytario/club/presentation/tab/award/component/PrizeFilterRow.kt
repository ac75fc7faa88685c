/*
 * Builds the control row above the prize list. One item shows the current sort and opens a bottom
 * sheet of sort choices, and the other shows the filter count and hands navigation to the caller.
 * The row and the sheet share one sheet state and one coroutine scope, so opening and closing the
 * sheet run as coroutines tied to this composable. The chosen sort is not stored here, and the
 * caller passes selectedSort back in after onSortSelected fires.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.club.presentation.tab.award.PrizeSort
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

@Composable
fun PrizeFilterRow(
    modifier: Modifier = Modifier,
    selectedSort: PrizeSort,
    filterCount: Int,
    onSortSelected: (PrizeSort) -> Unit,
    onNavigateToFilterScreen: () -> Unit
) {
    // Sheet expand and collapse are called inside coroutines launched from this scope, which is
    // cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.paddingHorizontal),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProClickableItem(
            content = {
                PrizeSortLabel(selectedSort = selectedSort)
            }, onClick = {
                coroutineScope.launch {
                    sheetState.expand()
                }
            }
        )

        // The filter item does not touch the sheet and only forwards the click.
        Bit24ProClickableItem(
            content = {
                PrizeFilterContent(filterCount = filterCount)
            }, onClick = onNavigateToFilterScreen
        )
    }

    // The sheet is declared after the Row, outside it, and is driven only through sheetState.
    Bit24ProBottomSheet(
        sheetState = sheetState
    ) {
        PrizeSortOptions(
            selectedSort = selectedSort,
            onSortSelected = { sortType ->
                coroutineScope.launch {
                    // Collapse runs first in the same coroutine, so the caller hears of the new
                    // sort only after collapse() returns.
                    sheetState.collapse()
                    onSortSelected(sortType)
                }
            },
            onNavigateBack = {
                coroutineScope.launch {
                    sheetState.collapse()
                }
            }
        )
    }
}

@Composable
private fun PrizeSortOptions(
    modifier: Modifier = Modifier,
    selectedSort: PrizeSort,
    onSortSelected: (PrizeSort) -> Unit,
    onNavigateBack: () -> Unit
) {
    // This list is remembered so it is built once, and its order is the order the options appear
    // in the sheet.
    val sortOptions = remember {
        persistentListOf(
            PrizeSort.LowestScore,
            PrizeSort.HighestScore,
            PrizeSort.Newest
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimens.cornerRadiusLarge, topEnd = dimens.cornerRadiusLarge
                )
             )
            .background(color = Bit24Theme.currentColorSystem().surfacePrimary),
        verticalArrangement = Arrangement.Top
    ) {
        Bit24ProToolbar(
            titleResId = R.string.sortBy,
            onStartClick = onNavigateBack
        )

        sortOptions.forEach { sortOption ->
            Bit24ProClickableItem(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = if (selectedSort == sortOption) {
                    Bit24Theme.currentColorSystem().surfaceSelected
                } else {
                    Bit24Theme.currentColorSystem().surfacePrimary
                },
                shape = RectangleShape,
                onClick = {
                    onSortSelected(sortOption)
                },
                content = {
                    PrizeSortLabel(selectedSort = sortOption, isOption = true)
                }
            )
        }
    }
}
