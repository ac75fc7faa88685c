/*
 * Draws the wallet history's scrollable tab row, one label per HistoryTab entry. The caller holds
 * the selection: it passes selectedTab in and gets taps back through onTabSelected. The indicator
 * and the label colours both follow selectedTab.index, so the row changes only when the caller
 * recomposes it with a new tab.
 */
package app.compose.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.wallet_history.presentation.component.HistoryTab

/** The main wallet history's tab row: one label a [HistoryTab], the selected one in the primary text colour. */
@Composable
fun HistoryTabsComposable(selectedTab: HistoryTab, onTabSelected: (HistoryTab) -> Unit) {
    // selectedTab.index picks the indicator position, so it must lie between 0 and one less than
    // the number of entries, or positions[...] goes out of range; the empty divider removes the
    // row's default bottom line.
    ScrollableTabRow(
        selectedTabIndex = selectedTab.index,
        containerColor = Bit24Theme.currentColorSystem().tabBackground,
        edgePadding = currentProDimensions().spacingSmall,
        indicator = { positions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[selectedTab.index]))
        },
        divider = {},
    ) {
        // Labels appear in HistoryTab.entries order, and the label whose position in that list
        // equals selectedTab.index is the one highlighted.
        HistoryTab.entries.forEachIndexed { index, tab ->
            // The colour animates between primary and secondary text as the selection moves.
            val color = animateColorAsState(
                if (selectedTab.index == index) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textSecondary,
                label = "tabColor"
            )
            // The clip comes before clickable so the ripple keeps the rounded corners; the
            // paddings come after it, so the padded area is part of the touch target.
            Text(
                text = stringResource(tab.titleRes),
                style = currentTypography().label,
                color = color.value,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
                    .clickable(role = Role.Tab) { onTabSelected(tab) }
                    .padding(top = currentProDimensions().spacingMedium)
                    .padding(horizontal = currentProDimensions().spacingMedium)
                    .padding(bottom = currentProDimensions().spacingSmall),
            )
        }
    }
}
