/*
 * Draws one of two fixed icons at the theme icon size and tints it with the active or inactive
 * color according to the switcher side. iconRes is used only as a selector and is never passed to
 * the icon. A value of 0 picks the portfolio drawable, and any other value picks the pie chart.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.theme.proDimensions
import ir.myter.bit24.R

@Composable
fun BoxScope.SideIconContent(
    iconRes: Int,
    textSwitchSide: TextSwitcherSide,
    activeColor: Color,
    inActiveColor: Color,
) {
    when (iconRes) {
        0 -> {
            Bit24ProIcon(
                modifier = Modifier
                    .size(proDimensions.iconSize),
                iconId = R.drawable.portfolio,
                color = when (textSwitchSide) {
                    // The portfolio icon is active only when the side is Left; every other side
                    // gets inActiveColor.
                    TextSwitcherSide.Left -> activeColor
                    else -> {
                        inActiveColor
                    }
                }
            )
        }

        else -> {
            Bit24ProIcon(
                modifier = Modifier
                    .size(proDimensions.iconSize),
                iconId = R.drawable.pie_chart,
                color = when (textSwitchSide) {
                    // The pie chart is active only on Right, so for Left or Right exactly one of
                    // the two icons is active.
                    TextSwitcherSide.Right -> activeColor
                    else -> {
                        inActiveColor
                    }
                }
            )
        }
    }
}
