/*
 * Renders a tab as a padded, centered label whose tap passes its value to onTabSelected through
 * TabClickAction. A TabPositionReporter, held by remember, receives the tab's layout coordinates.
 * It writes the tab's height into itemHeight and its x offset and width into itemPositions. Those
 * holders are shared by all tabs built with them, so each tab needs a distinct index or it
 * overwrites another's entry. Padding and label style come from tabSize through two when blocks
 * that must be kept in step.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * One tab of Bit24TabSwitcher, reporting its measured position under its index so the switcher can
 * place its indicator behind it.
 */
internal class TabItemContentAlt(
    private val density: Density,
    private val index: Int,
    private val tabSize: Bit24TabSwitcherSize,
    private val currentTabValue: Bit24TabSwitcherBaseType,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Dp>,
    private val onTabSelected: (Bit24TabSwitcherBaseType) -> Unit,
) {
    @Composable
    operator fun invoke(item:LazyItemScope) {
        // clickable and onGloballyPositioned sit before the padding, so the tap target and the
        // reported size both include it. For example, a label 60 px wide with 16 px of padding on
        // each side reports a width of 92.
        val modifier = Modifier
            .clickable(onClick = TabClickAction(currentTabValue, onTabSelected))
            .onGloballyPositioned(
                remember(density, index) {
                    TabPositionReporter(
                        density,
                        itemPositions,
                        index,
                        itemHeight
                    )
                }
            )
            .then(
                when (tabSize) {
                    // This when has no else branch, so a new Bit24TabSwitcherSize value will not
                    // compile until a padding is added here and a style below.
                    Bit24TabSwitcherSize.Size28 -> Modifier.padding(horizontal = currentProDimensions().spaceM)
                    Bit24TabSwitcherSize.Size36 -> Modifier.padding(horizontal = currentProDimensions().spaceL, vertical = currentProDimensions().spaceXxs)
                    Bit24TabSwitcherSize.Size48 -> Modifier.padding(horizontal = currentProDimensions().spaceXl, vertical = currentProDimensions().spaceXs)
                    Bit24TabSwitcherSize.Size56 -> Modifier.padding(horizontal = currentProDimensions().spaceXxl, vertical = currentProDimensions().spaceS)
                    Bit24TabSwitcherSize.Size64 -> Modifier.padding(horizontal = currentProDimensions().spaceXxxl, vertical = currentProDimensions().spaceM)
                }
            )


        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // tabPosition is passed to stringResource, so it holds a resource id rather than an
            // index.
            StyledText(
                text = stringResource(currentTabValue.tabPosition),
                style = when (tabSize) {
                    Bit24TabSwitcherSize.Size28 -> currentTypography().labelSmall
                    Bit24TabSwitcherSize.Size36 -> currentTypography().labelMedium
                    Bit24TabSwitcherSize.Size48 -> currentTypography().labelMedium
                    Bit24TabSwitcherSize.Size56 -> currentTypography().labelLarge
                    Bit24TabSwitcherSize.Size64 -> currentTypography().labelLarge
                }
            )

        }

    }


}
