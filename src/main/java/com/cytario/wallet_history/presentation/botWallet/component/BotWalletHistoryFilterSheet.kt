/*
 * Shows a bottom sheet where the user picks one BotTransferType as a history filter. The choice is
 * kept as a local draft that the radio list in TransactionTypeSection edits. Only the Check button
 * hands the draft back through onSelectedTransferType. The Close button calls onDeclineFilters and
 * the sheet's action button calls onDismiss, and neither one passes the draft on.
 */
package com.cytario.wallet_history.presentation.botWallet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType

import ir.myter.bit24.R

@Composable
fun BotWalletHistoryFilterSheet(
    selectedTransferType: BotTransferType,
    onSelectedTransferType: (BotTransferType) -> Unit,
    onDeclineFilters: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Draft selection that lives only as long as the sheet is in composition; the caller's value
    // is not changed until Check is pressed.
    var state by remember { mutableStateOf(BotTransferType.All) }

    // Keyed on Unit, so it runs once when the sheet enters composition and seeds the draft from
    // selectedTransferType. Later changes to that parameter do not reset the draft while the sheet
    // stays shown.
    LaunchedEffect(Unit) {
        state = selectedTransferType
    }
    CommonBottomSheet(
        onActionButtonClicked = onDismiss,
        title = stringResource(R.string.filters),
        content = {
            TransactionTypeSection(
                type = state,
                function = { state = it },
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = onDeclineFilters,
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                // Commits whatever the draft holds at click time, which may still equal the value
                // passed in if no radio was touched.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { onSelectedTransferType(state) },
                ) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        },
    )
}

/**
 * Renders one radio row per BotTransferType and reports taps through function. It holds no state
 * of its own, so the caller decides whether a tap changes type.
 */
@Composable
fun TransactionTypeSection(
    type: BotTransferType,
    function: (BotTransferType) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = ir.myter.bit24.R.string.transaction_type,
            style = currentTypography.itemTitle,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        // Right-to-left direction is forced only inside this block. Each Row therefore places its
        // first child, the radio, at the right with the label to its left, whatever the app's own
        // layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Rows follow the enum's declaration order. With type holding a single value, at most
            // one radio is selected at a time.
            BotTransferType.values().forEach { entry ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = type == entry,
                        onClick = { function(entry) },
                    )
                    // The label is the enum constant's name as written in code, not a string
                    // resource.
                    Bit24ProText(
                        text = entry.name,
                        style = currentTypography.itemTitle,
                    )
                }
            }
        }
    }
}
