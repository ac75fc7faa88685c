/*
 * Draws the margin wallet history's scrollable tab row for the tab passed in as selected. A click
 * only reports its tab through onClick, so the row changes only when the caller passes a new
 * selection. selected.id serves as the row's selected index, the indicator's position index and
 * the colour test. The ids therefore have to match the entries' declared order, 0 to 3.
 */
package com.cytario.wallet_history.presentation.marginWallet.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import ir.myter.bit24.R

/**
 * The margin wallet history's tab row (the source form of MarginWalletHistoryTabsLambda): one
 * label a tab, the selected one in the primary text colour; a click reports its tab.
 */
@Composable
fun MarginWalletHistoryTabs(selected: MarginWalletHistoryTab, onClick: (MarginWalletHistoryTab) -> Unit) {
    // selectedTabIndex and the indicator's offset both read selected.id; the empty divider removes
    // the line under the row.
    ScrollableTabRow(
        selectedTabIndex = selected.id,
        containerColor = Bit24Theme.currentColorSystem().tabBackground,
        edgePadding = currentProDimensions().spacingSmall,
        indicator = { positions -> TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[selected.id])) },
        divider = {},
    ) {
        // Each label's colour animates to the primary text colour when its index equals
        // selected.id, and to the secondary colour otherwise.
        MarginWalletHistoryTab.entries.forEachIndexed { index, tab ->
            val color = animateColorAsState(
                if (selected.id == index) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textSecondary,
                label = "tabColor"
            )
            // Modifier order matters here: clip comes before clickable so the press ripple is
            // rounded, and the paddings come after clickable so the padded area is part of the
            // touch target.
            Text(
                text = stringResource(
                    when (tab) {
                        // The when is exhaustive, so adding a tab entry fails to compile until it
                        // gets a label here and a page in the pager.
                        MarginWalletHistoryTab.Transfers -> R.string.transfers
                        MarginWalletHistoryTab.Settlements -> R.string.settlements
                        MarginWalletHistoryTab.Fees -> R.string.fees
                        MarginWalletHistoryTab.Bonuses -> R.string.tradeBonus__
                    }
                ),
                style = currentTypography().label,
                color = color.value,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
                    .clickable(role = Role.Tab) { onClick(tab) }
                    .padding(top = currentProDimensions().spacingMedium)
                    .padding(horizontal = currentProDimensions().spacingMedium)
                    .padding(bottom = currentProDimensions().spacingSmall),
            )
        }
    }
}
