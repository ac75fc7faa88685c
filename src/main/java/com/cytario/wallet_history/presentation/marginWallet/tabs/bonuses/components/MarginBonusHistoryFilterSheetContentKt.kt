/*
 * Builds the bonus history filter bottom sheet. The sheet keeps a local draft of the chosen type,
 * seeded from selectedStatus. Chips in FilterTypeSection change only that draft, and the parent
 * hears of it only when confirm passes the draft to onFilterClicked. Decline and the sheet's
 * action button call their own callbacks and pass no value.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.Bit24ProFilterButtons
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import ir.myter.bit24.R

@Composable
fun MarginBonusHistoryFilterSheetContent(
    modifier: Modifier = Modifier,
    selectedStatus: BonusHistoryFilterType,
    onFilterClicked: (BonusHistoryFilterType) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismissSheet: () -> Unit
) {
    // Because remember has no key, the draft is seeded only on first composition. A new
    // selectedStatus passed in while the sheet stays composed does not reset it.
    val localSelectedStatus = remember { mutableStateOf(selectedStatus) }

    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.filters),
        onActionButtonClicked = onDismissSheet,
        content = {
            FilterTypeSection(
                type = localSelectedStatus.value,
                onTypeChange = {
                    localSelectedStatus.value = it
                }
            )
            Bit24ProFilterButtons(
                onConfirmClicked = { onFilterClicked(localSelectedStatus.value) },
                onDeclineClicked = onDeclineFiltersClicked
            )
        },
    )
}

/**
 * This section is stateless: it shows the type it is given and reports taps, and the caller owns
 * the selection.
 */
@Composable
fun FilterTypeSection(
    type: BonusHistoryFilterType,
    onTypeChange: (BonusHistoryFilterType) -> Unit
) {
    Bit24ProText(
        modifier = Modifier.fillMaxWidth(),
        text = R.string.transaction_type,
        style = currentTypography.body,
    )
    // The chip row is forced right to left whatever the ambient direction is, so the first entry
    // always sits at the right edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        Row {
            // One chip is drawn per enum entry in declaration order, and only the chip equal to
            // type is marked enabled. Tapping the chip that is already selected reports the same
            // value again.
            BonusHistoryFilterType.entries.forEach { filterType ->
                ProChip(
                    title = stringResource(filterType.labelRes),
                    enabled = filterType == type,
                    onClicked = { onTypeChange(filterType) }
                )
            }
        }
    }
}
