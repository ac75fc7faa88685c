/*
 * Shows one chip per TransferType entry in a two-column wrapping grid and reports the tapped type
 * through onFilterChange, keeping no selection of its own.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType

/** One chip a transfer direction, two a row; a tap picks it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TransferFilterContent(transferType: TransferType, onFilterChange: (TransferType) -> Unit) {
    // Spacing is the same in both directions. With three entries, the last chip wraps alone onto a
    // second row, where its weight lets it fill that row.
    FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        maxItemsInEachRow = 2,
    ) {
        // A chip shows as enabled exactly when its type equals transferType; tapping the current
        // chip sends that same type again.
        TransferType.entries.forEach { type ->
            ProChip(modifier = Modifier.weight(1f), title = stringResource(type.titleRes), enabled = transferType == type, onClicked = { onFilterChange(type) })
        }
    }
}
