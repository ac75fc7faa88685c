/*
 * Draws one tab of a preview tab switcher inside a lazy row as a centred text label. Its padding
 * and text style depend on the tab size. Tapping the tab does nothing. After layout, a position
 * callback writes the tab's root x and width into the shared itemPositions map under its index,
 * and passes its height on through itemHeight. The caller owns both pieces of shared state, and
 * every tab in the same row fills them.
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
import androidx.compose.ui.unit.Density
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

class TabSwitcherItem(
    private val density: Density,
    private val index: Int,
    private val size: Bit24TabSwitcherSize,
    private val currentTabValue: Bit24TabSwitcherPreviewTypes,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Float>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        val tabClickAction = TabSwitcherTapAction(
            currentTabValue = currentTabValue
        )
        // The key is only density and index, so the same callback instance is kept across
        // recompositions while those two values stay equal.
        val tabSwitcherItemPosition = remember(density, index) {
            TabSwitcherItemPosition(
                density = density,
                itemPositions = itemPositions,
                index = index,
                itemHeight = itemHeight
            )
        }
        // A null indication and interaction source give a click with no ripple or pressed
        // feedback. The callback comes before the padding in the chain, so the width and height it
        // reports include that padding.
        var modifier = Modifier.clickable(interactionSource = null, indication = null, onClick = tabClickAction)
            .onGloballyPositioned(tabSwitcherItemPosition)

        val prooDimen = currentProDimensions()
        // Each size adds its own padding, and Size28 pads only horizontally.
        when (size) {
            Bit24TabSwitcherSize.Size28 -> modifier = modifier.padding(horizontal = prooDimen.horizontalPadding28)
            Bit24TabSwitcherSize.Size36 -> modifier =  modifier.padding(horizontal = prooDimen.horizontalPadding36, vertical = prooDimen.verticalPadding36)
            Bit24TabSwitcherSize.Size48 -> modifier =  modifier.padding(horizontal = prooDimen.horizontalPadding48, vertical = prooDimen.verticalPadding48)
            Bit24TabSwitcherSize.Size56 -> modifier = modifier.padding(horizontal = prooDimen.horizontalPadding56, vertical = prooDimen.verticalPadding56)
            Bit24TabSwitcherSize.Size64 -> modifier = modifier.padding(horizontal = prooDimen.horizontalPadding64, vertical = prooDimen.horizontalPadding28)
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The cast throws ClassCastException if the tab value is not a
            // Bit24TabSwitcherBaseType. getTabPosition supplies the string resource id for the
            // label.
            StyledText(
                text = stringResource((currentTabValue as Bit24TabSwitcherBaseType).getTabPosition()),
                style = when (size) {
                    Bit24TabSwitcherSize.Size28 -> currentTypography().smallLabel
                    Bit24TabSwitcherSize.Size36, Bit24TabSwitcherSize.Size48 -> currentTypography().mediumLabel
                    Bit24TabSwitcherSize.Size56, Bit24TabSwitcherSize.Size64 -> currentTypography().largeLabel
                }
            )
        }
    }
}
