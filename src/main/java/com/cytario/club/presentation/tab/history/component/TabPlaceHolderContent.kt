/*
 * A centred placeholder for a history tab. When isLoggedIn is false it shows the description text
 * passed in by the caller. When isLoggedIn is true it shows nothing, and the Box takes only the
 * space that the caller's modifier gives it.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * A history tab with nothing to list yet: a guest sees the tab's description, a member a blank
 * area until the list arrives.
 */
@Composable
fun TabPlaceHolderContent(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean,
    @StringRes descriptionRes: Int,
) {
    // The Box centres its content within whatever size the caller's modifier sets.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (!isLoggedIn) {
            // The text fills the width, with screen padding and centre alignment, so a long
            // description wraps into centred lines.
            stringResourceText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().screenPadding),
                textRes = descriptionRes,
                style = currentTypography().messageStyle,
                align = TextAlign.Center
            )
        }
    }
}
