/*
 * Shows the empty state for the score history: a centered image over a centered "no item found"
 * message. The screen padding matches the list items. There are no parameters beyond `modifier`,
 * so the content is fixed and takes no callbacks.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Stateless and fixed. The caller places it wherever the history list has no entries to show.
 */
@Composable
fun ScoresHistoryEmptyContent(
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().screenPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is sized from the theme's `imageSize` and centered by the column's horizontal
        // alignment.
        renderImage(
            modifier = Modifier.size(currentProDimensions().imageSize),
            resId = R.drawable.not_found_light
        )
        Spacer(modifier = Modifier.height(currentProDimensions().emptyStateSpacing))
        // The text fills the width and is centered itself, so a message that wraps onto several
        // lines stays centered on every line.
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.noItemFound,
            style = currentTypography().messageStyle,
            align = TextAlign.Center
        )
        // The trailing spacer repeats the gap above the text, so the message sits evenly between
        // the image and whatever comes below.
        Spacer(modifier = Modifier.height(currentProDimensions().emptyStateSpacing))
    }
}
