/*
 * Renders one info message inside an animated container and picks one of two layouts by the
 * integer variant. The nullable InfoType sets both the text, read through asString, and the
 * colours, which come from the current theme's colour system. Variant 0 always emits a text line,
 * even when nothing is set. Every other variant emits nothing for a null or EmptyError value and
 * otherwise places a two-line text beside a coloured info icon.
 */
package com.cytario.bot.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.domain.asString
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

// Animated info content: variant 0 shows a single message line, any other
// variant shows the message next to an info icon (hidden for empty errors).
class InfoBannerSlot(
    val variant: Int,
    val infoType: InfoType?
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
// The variant is fixed when the instance is built, so each instance takes the same branch on every
// recomposition; only the theme colours can change.
when (variant) {
        0 -> {
            // A null infoType yields an empty string, so variant 0 still takes up a full-width
            // text line instead of disappearing.
            StyledText(
                text = infoType?.text?.asString() ?: "",
                style = currentTypography().bodySmall,
                modifier = Modifier.fillMaxWidth(),
                color = when (infoType) {
                    is InfoType.Description -> Bit24Theme.currentColorSystem().textPrimary

                    is InfoType.Error, is InfoType.EmptyError -> Bit24Theme.currentColorSystem().error

                    is InfoType.Success -> Bit24Theme.currentColorSystem().success

                    // EmptyError is painted in the error colour here, while the icon layout skips
                    // it entirely.
                    null -> Bit24Theme.currentColorSystem().textPrimary
                },
            )
        }

        else -> {
            // Returning early emits no layout at all, so the slot takes no space; after both
            // checks infoType is smart-cast to a non-null, non-EmptyError value.
            if (infoType == null) return
            if (infoType is InfoType.EmptyError) return
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().bannerSpacing, Alignment.End),
                    modifier = Modifier.padding(currentProDimensions().bannerPadding).fillMaxWidth()
                ) {
                    // weight(1f) gives the text all the width the icon leaves, so long messages
                    // wrap and are cut with an ellipsis after two lines instead of pushing the
                    // icon off the row.
                    plainText(
                        modifier = Modifier.weight(1f),
                        text = infoType.text.asString(),
                        style = currentTypography().bodySmall,
                        color = when {
                            // Description uses textSecondary here but textPrimary in variant 0;
                            // any InfoType not matched by these checks falls back to the error
                            // colour.
                            infoType is InfoType.Description -> Bit24Theme.currentColorSystem().textSecondary
                            infoType is InfoType.Error -> Bit24Theme.currentColorSystem().error
                            infoType is InfoType.Success -> Bit24Theme.currentColorSystem().success
                            else -> Bit24Theme.currentColorSystem().error
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // The icon colour is chosen the same way from the icon palette; for example, a
                    // Success value gives success-coloured text beside an iconSuccess icon.
                    Bit24ProIcon(
                        resId = R.drawable.info_white_bg,
                        modifier = Modifier.size(currentProDimensions().infoIconSize),
                        color = when {
                            infoType is InfoType.Description -> Bit24Theme.currentColorSystem().iconInfo
                            infoType is InfoType.Error -> Bit24Theme.currentColorSystem().iconError
                            infoType is InfoType.Success -> Bit24Theme.currentColorSystem().iconSuccess
                            else -> Bit24Theme.currentColorSystem().iconError
                        }
                    )

                }
            }
        }
    }
}
}
