/*
 * Lays out an error row inside an animated visibility scope: a Column holds one Row with the error
 * text on the left and an upside-down info icon on the right. The Row's modifier comes from
 * spacedModifier, which both sets full width and emits a Spacer, so the theme's item spacing
 * appears above the row.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

import app.customerclub.modifiers.spacedModifier

import com.cytario.core.domain.asString
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

/**
 * Animated content of an info error: the error text, or "-" when it has none, beside a rotated info icon.
 */
@Composable
internal fun AnimatedVisibilityScope.InfoErrorAnimatedContent(
    error: InfoType.Error?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // spacedModifier runs while this modifier is built inside the Column, so its Spacer is
        // placed before the Row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.spacedModifier(currentProDimensions.itemSpacing, 1f),
        ) {
            // The weight lets the text take all the width left after the spacer and the icon, so a
            // long message does not push the icon out of the row.
            plainText(
                Modifier.weight(1f),
                error?.info?.asString().orPlaceholder("-"),
                currentTypography.infoText,
                Bit24Theme.currentColorSystem.errorText,
            )

            Spacer(Modifier.width(currentProDimensions.itemSpacing))
            // The 180 degree rotation turns the drawable upside down; its size comes from the
            // theme's iconSize.
            Bit24ProIcon(
                Modifier
                    .size(currentProDimensions.iconSize)
                    .alignByBaseline()
                    .rotate(180f),
                R.drawable.info_white_bg,
                Bit24Theme.currentColorSystem.errorIcon,
            )
        }
    }
}
