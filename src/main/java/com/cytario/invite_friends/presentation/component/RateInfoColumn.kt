/*
 * Stacks a localized label above a value, both right-aligned, and lets the caller color each line
 * separately.
 */
package com.cytario.invite_friends.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography

@Composable
fun RateInfoColumn(
    modifier: Modifier,
    @StringRes index: Int,
    primaryValue: Color,
    rate: String,
    secondaryValue: Color
) {
    Column(
        modifier,
        horizontalAlignment = Alignment.End
    ) {
        // index is resolved with stringResource, so it must be a valid string resource id. An
        // over-long label ends with an ellipsis instead of being clipped.
        plainText(
            textValue = stringResource(index),
            style = currentTypography.labelText,
            overflow = TextOverflow.Ellipsis,
            color = primaryValue
        )
        // rate is shown as given, with no formatting.
        plainText(
            textValue = rate,
            style = currentTypography.valueText,
            color = secondaryValue
        )
    }
}
