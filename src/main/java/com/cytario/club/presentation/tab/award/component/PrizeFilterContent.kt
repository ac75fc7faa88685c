package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

/**
 * The meaning of count depends on kind: a number for kind 0, a drawable resource id for kind 1 and
 * a string resource id for the others. The lambda's argument is used only by kind 1.
 */
private fun invoke(kind: Int, count: Int): @Composable (Any) -> Unit = when (kind) {
    0 -> {
        { _ ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.itemSpacing),
                verticalAlignment = Alignment.l
            ) {
                // With no active filters the count is left out entirely, for example 3 gives "(3)"
                // and 0 gives an empty argument to the format string.
                val content = if (count > 0) "($count)" else ""
                Bit24ProText(
                    text = stringResource(id = R.string.filtersWithCount, content),
                    textStyle = Bit24Theme.typoGraphy.label.copy(fontWeight = FontWeight.h),
                )
                Bit24ProIcon(
                    modifier = Modifier
                        .padding(end = Bit24Theme.dimensions.iconPadding)
                        .size(Bit24Theme.dimensions.iconSize),
                    resId = R.drawable.ic_filter
                )
            }
        }
    }
    // Kind 1 requires the argument to be a BalloonWindow, otherwise the cast throws.
    1 -> {
        { window ->
            val balloonWindow = window as BalloonWindow
            // Remembering the click lambda per window keeps the same instance across
            // recompositions, so clickable is not handed a new callback each time.
            val onImageClick = remember(balloonWindow) { { balloonWindow.showAlignTop() } }
            drawImage(
                modifier = Modifier.clickable(onClick = onImageClick),
                resId = count
            )
        }
    }
    // Kind 2 and the default both render count as a string resource and differ only in style and
    // alignment.
    2 -> {
        { _ ->
            Bit24ProText(
                text = count,
                textStyle = Bit24Theme.typoGraphy.button,
                modifier = Modifier
                    .padding(
                        horizontal = Bit24Theme.dimensions.horizontalPadding,
                        vertical = Bit24Theme.dimensions.itemSpacing
                    )
            )
        }
    }
    else -> {
        { _ ->
            Bit24ProText(
                text = count,
                textStyle = Bit24Theme.typoGraphy.message,
                textAlign = TextAlign.Center
            )
        }
    }
}
