/*
 * Renders the four score history tabs in a fixed order, with an underline that slides to the
 * selected tab. The whole row is forced into right-to-left layout, so the first tab sits at the
 * right edge whatever the app's direction. The selected tab's index drives a transition that
 * animates the underline, and each TabItem animates its own title colour. Clicks only report the
 * tab, so the caller must pass it back as selectedTab for either animation to move.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import kotlinx.collections.immutable.persistentListOf

@Composable
fun ScoreHistoryTabRow(
    modifier: Modifier = Modifier,
    selectedTab: ScoreHistoryTab,
    onTabClick: (ScoreHistoryTab) -> Unit
) {
    // The list is remembered once, so it keeps its order across recompositions. That order sets
    // each tab's index and therefore the underline's offset.
    val tabs = remember {
        persistentListOf(
            ScoreHistoryTab.ReadyToReceive,
            ScoreHistoryTab.ExpiredScore,
            ScoreHistoryTab.ScoresHistory,
            ScoreHistoryTab.PrizesHistory
        )
    }

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        val transition = updateTransition(targetState = tabs.indexOf(selectedTab))
        BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
            // Each TabItem has weight 1f, so every tab gets an equal share of the width. For
            // example, with 360dp and four tabs, tabWidth is 90dp.
            val tabWidth = maxWidth / tabs.size
            // Under the forced RTL direction, BottomStart is the right edge and a positive offset
            // x moves toward the left. So selecting index 2 with 90dp tabs slides the underline
            // 180dp from the right, under the third tab.
            val indicatorOffset by transition.animateDp { index -> tabWidth * index }
            Row(modifier = Modifier.fillMaxWidth()) {
                tabs.forEach { tab ->
                    TabItem(
                        titleRes = tab.titleRes,
                        modifier = Modifier.weight(1f),
                        onClick = { onTabClick(tab) },
                        selected = tab == selectedTab
                    )
                }
            }
            // Indicator that slides under the selected tab
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = indicatorOffset)
                    .width(tabWidth)
                    .height(2.dp)
                    .background(Bit24Theme.currentColorSystem().neutralColor)
            )
        }
    }
}

/**
 * مدیریت حالت فعال و مقدار Color
 */
@Composable
private fun TabItem(
    titleRes: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    selected: Boolean
) {
    val color by animateColorAsState(
        targetValue = if (selected) {
            Bit24Theme.currentColorSystem().neutralColor
        } else {
            Bit24Theme.currentColorSystem().inactiveTitleColor
        },
        label = "animatedTabTitleColor"
    )
    ClickableItem(
        modifier = modifier,
        onClick = onClick,
        content = { stringResourceText(textRes = titleRes, color = color) }
    )
}
