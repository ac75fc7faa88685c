/*
 * Draws a horizontally scrolling row with one clickable, centred text tab for each value of
 * Bit24TabSwitcherPreviewTypes. The row's size choice sets both the tab padding and the label
 * style. A layout callback for each tab receives the shared itemPositions map and itemHeight
 * state, which the caller owns and can read after layout. Each tab's label comes from a string
 * resource id supplied by the tab type.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * Because it implements a composable function type, an instance can be passed wherever a
 * composable lambda slot is expected. It then renders with the state it was constructed with.
 */
class TabSwitcherRowContent(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Int>,
    private val itemHeight: MutableState<Dp>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each entry becomes its own lazy item. Tabs scrolled off screen may not be composed, so
        // their layout callbacks may not have run yet.
        LazyRow {
            // Tabs follow the declaration order of the enum's values(), so index 0 is the first
            // declared entry; that index is what the position listener is built with.
            Bit24TabSwitcherPreviewTypes.values().forEachIndexed { index, tabType ->
                item {
                    Box(
                        modifier = Modifier
                            .clickable(onClick = TabClickAction(tabType))
                            // Records where each tab is laid out and how tall it is
                            .onGloballyPositioned(remember(density, index) {
                                TabPositionListener(density, itemPositions, index, itemHeight)
                            })
                            .then(
                                when (tabSize) {
                                    Bit24TabSwitcherSize.Size64 ->
                                        Modifier.padding(
                                            horizontal = currentProDimensions.spacing4XLarge,
                                            vertical = currentProDimensions.spacingLarge
                                        )
                                    Bit24TabSwitcherSize.Size56 ->
                                        Modifier.padding(
                                            horizontal = currentProDimensions.spacing3XLarge,
                                            vertical = currentProDimensions.spacingMedium
                                        )
                                    Bit24TabSwitcherSize.Size48 ->
                                        Modifier.padding(
                                            horizontal = currentProDimensions.spacing2XLarge,
                                            vertical = currentProDimensions.spacingSmall
                                        )
                                    Bit24TabSwitcherSize.Size36 ->
                                        Modifier.padding(
                                            horizontal = currentProDimensions.spacingXLarge,
                                            vertical = currentProDimensions.spacingXSmall
                                        )
                                    // Size28 sets no vertical padding, so its height comes from
                                    // the label alone.
                                    Bit24TabSwitcherSize.Size28 ->
                                        Modifier.padding(
                                            horizontal = currentProDimensions.spacingLarge
                                        )
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        StyledText(
                            text = stringResource(
                                id = (tabType as Bit24TabSwitcherBaseType).getTabPosition()
                            ),
                            style = when (tabSize) {
                                Bit24TabSwitcherSize.Size64 -> currentTypography.labelLarge
                                Bit24TabSwitcherSize.Size56 -> currentTypography.labelLarge
                                Bit24TabSwitcherSize.Size48 -> currentTypography.labelMedium
                                Bit24TabSwitcherSize.Size36 -> currentTypography.labelMedium
                                Bit24TabSwitcherSize.Size28 -> currentTypography.labelSmall
                            }
                        )
                    }
                }
            }
        }
    }
}
