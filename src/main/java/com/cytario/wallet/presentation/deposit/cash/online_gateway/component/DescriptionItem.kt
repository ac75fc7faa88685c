/*
 * Renders one line of descriptive text with a small round dot after it, both in the current
 * theme's colours and spacing. The text is read from a string resource and filled with `formatArg`
 * only when one is given; the dot keeps a fixed size beside it.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun DescriptionItem(
    modifier: Modifier,
    @StringRes resId: Int,
    formatArg: String? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the text all width the spacer and dot leave, so long text wraps
        // instead of pushing the dot out. A null `formatArg` selects the unformatted resource
        // lookup.
        plainText(
            modifier = Modifier.weight(1f),
            text = formatArg?.let { stringResource(resId, it) } ?: stringResource(resId),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.text
        )
        Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))
        // Top padding comes before `size`, so it adds space above a dot that stays `smallSpacing`
        // square. The circle clip then rounds the rectangular background into a dot.
        Box(
            modifier = Modifier
                .padding(top = currentProDimensions.itemSpacing)
                .size(currentProDimensions.smallSpacing)
                .clip(shape = CircleShape)
                .background(
                    color = Bit24Theme.currentColorSystem.surface,
                    shape = RectangleShape
                )
        )
    }
}
