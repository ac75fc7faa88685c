/*
 * Draws the fixed selection band of a wheel picker: two thin horizontal lines centred vertically
 * by equal-weight spacers above and below, with thickness, colour and opacity taken from
 * SelectorOptions.
 */
package com.cytario.core.presentation.wheelpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun SelectionView(
    modifier: Modifier,
    selectorOptions: SelectorOptions,
    itemHeight: Int,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // itemHeight acts as a layout weight, not a size. For example, with itemHeight 2 and the
        // band's weight of 1.13, the band gets 1.13 / 5.13, about 22% of the height. Compose
        // rejects weights of zero or less, so itemHeight must be positive.
        Box(
            modifier = Modifier
                .weight(itemHeight.toFloat())
                .fillMaxWidth(),
        )
        // Selection band bounded by two divider lines
        Column(
            modifier = Modifier
                .weight(1.13f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The option named width sets each line's height, and SpaceBetween pushes the two
            // lines to the band's top and bottom edges.
            val objWidth = selectorOptions.width

            Box(
                modifier = Modifier
                    .height(objWidth)
                    .alpha(selectorOptions.alpha)
                    .background(selectorOptions.color, RectangleShape)
                    .fillMaxWidth(),
            )

            Box(
                modifier = Modifier
                    .height(objWidth)
                    .alpha(selectorOptions.alpha)
                    .background(selectorOptions.color, RectangleShape)
                    .fillMaxWidth(),
            )
        }
        Box(
            modifier = Modifier
                .weight(itemHeight.toFloat())
                .fillMaxWidth(),
        )
    }

}
