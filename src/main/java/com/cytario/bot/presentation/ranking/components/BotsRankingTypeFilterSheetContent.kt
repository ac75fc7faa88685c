/*
 * Shows the sort-type picker inside the shared bottom sheet with the current type preselected, and
 * forwards dismissal to the sheet.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.runtime.Composable

import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType

@Composable
fun BotsRankingTypeFilterSheetContent(
    type: RatingBotsSortType,
    onTypeClicked: (RatingBotsSortType) -> Unit,
    onDismiss: () -> Unit,
) = CommonBottomSheet(
    onDismiss = onDismiss,
    title = ""
) {
    // Each pick is passed straight to onTypeClicked, and this content never closes the sheet
    // itself.
    SortTypeSheetContent(
        selectedSortType = type,
        onSortSelected = { onTypeClicked(it) }
    )
}
