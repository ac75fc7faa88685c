/*
 * Draws a full-size column overlay: two spacer boxes, each with weight `weight`, sit above and
 * below a middle band with a fixed weight of 1.13. The band spreads two boxes evenly down its
 * height, and each is styled from the SelectorOptions width, colour and alpha.
 */
package com.cytario.core.ui.infiniteWheel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun SelectionView(
    modifier: Modifier,
    options: SelectorOptions,
    weight: Int,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .weight(weight.toFloat(), true)
                .fillMaxHeight(1f),
        )
        // With weight = 2 the total weight is 2 + 1.13 + 2 = 5.13, so this band gets 1.13 / 5.13,
        // about 22% of the height.
        Column(
            modifier = Modifier
                .weight(1.13f, true)
                .fillMaxHeight(1f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The alpha modifier multiplies the colour's own alpha, so the defaults (0.7 colour
            // alpha, 0.5 alpha) draw at about 0.35 opacity.
            Box(
                modifier = Modifier
                    .width(options.width)
                    .alpha(options.alpha)
                    .background(options.color, RectangleShape)
                    .fillMaxHeight(1f),
            )
            Box(
                modifier = Modifier
                    .width(options.width)
                    .alpha(options.alpha)
                    .background(options.color, RectangleShape)
                    .fillMaxHeight(1f),
            )
        }

        Box(
            modifier = Modifier
                .weight(weight.toFloat(), true)
                .fillMaxHeight(1f),
        )
    }
}
