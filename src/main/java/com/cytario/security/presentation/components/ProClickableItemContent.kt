/*
 * Renders the content of one clickable row in one of three layouts, chosen by an integer variant,
 * from a text resource, an icon resource and a flag. The class only holds its constructor values,
 * which are read each time Content recomposes. Content is an extension on BoxScope, so it must be
 * called inside a Box content lambda. Variant 0 draws a full-width item: a leading arrow, a
 * weighted middle row with the badge and text, and a trailing icon. Variant 1 draws a compact
 * arrow followed by the badge, text and icon, and any other value draws a button-like row with a
 * label and an image.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProNewBadge
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The variant is not range-checked, and any value other than 0 or 1 falls to the else layout, so 2
 * and -1 both give the button-like row.
 */
class ProClickableItemContent(
    private val textRes: Int,
    private val iconRes: Int,
    private val variant: Int,
    private val showNewBadge: Boolean
) {
    /**
     * This shorter constructor forwards variant 1, so an item built from only text, icon and flag
     * always renders the compact second branch.
     */
    constructor(
        textRes: Int,
        iconRes: Int,
        showNewBadge: Boolean
    ) : this(textRes, iconRes, 1, showNewBadge)

    @Composable
    fun BoxScope.Content(){
        // Only variant picks the branch; showNewBadge changes content inside a branch but never
        // which branch runs.
        when(variant){
           0 -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.itemSpacing, vertical = currentProDimensions.itemVerticalPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    currentProDimensions.itemSpacing,
                ),
                verticalAlignment = Alignment.l
            ) {
                // The leading arrow uses a fixed drawable rather than iconRes, and takes the same
                // theme padding and size as the trailing icon so both ends occupy equal boxes.
                Bit24ProIcon(
                    modifier = Modifier
                        .padding(currentProDimensions.iconPadding)
                        .size(currentProDimensions.iconSize),
                    idRes = R.drawable.arrow_left,
                    tint = Bit24Theme.currentColorSystem.iconTint
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        currentProDimensions.itemSpacing,
                        Alignment.p
                    ),
                    verticalAlignment = Alignment.l
                ) {
                    // When the flag is false nothing fills the badge slot, so no spacedBy gap is
                    // added and the text starts where the badge would have been.
                    if (showNewBadge){
                        Bit24ProNewBadge(
                            type = BadgeType.Text(
                                text = stringResource(R.string.new_),
                                textColor = Bit24Theme.currentColorSystem.badgeText,
                                contentHorizontalPadding = PaddingValues(
                                    horizontal = currentProDimensions.itemSpacing,
                                ),
                                textStyle = currentTypography.badge
                            ),
                            backgroundColor = Bit24Theme.currentColorSystem.badgeBackground,
                        )
                    }
                    // In this layout the text comes from the second resource and the trailing icon from the first.
                    Bit24ProText(
                        text = iconRes,
                        style = currentTypography.title,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                    )
                }
                Bit24ProIcon(
                    modifier = Modifier
                        .padding(currentProDimensions.iconPadding)
                        .size(currentProDimensions.iconSize),
                    idRes = textRes,
                    tint = Bit24Theme.currentColorSystem.iconTint,
                )
            }
            1 -> {

                // This row has vertical padding only; unlike variant 0, it adds no horizontal
                // padding, so its children can reach the parent's edges.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.sectionSpacing),
                    horizontalArrangement = Arrangement.f,
                    verticalAlignment = Alignment.k,
                ) {
                    // Here the arrow is sized by compactSize alone and no tint is passed, unlike
                    // the tinted arrow in variant 0.
                    Bit24ProIcon(
                        modifier = Modifier
                            .size(currentProDimensions.compactSize),
                        idRes = R.drawable.arrow_left,
                    )
                    Row(
                        horizontalArrangement = Arrangement.a,
                        verticalAlignment = Alignment.k,
                    ) {
                        // In this branch the badge also gets its own horizontal padding modifier
                        // on top of the internal content padding given in BadgeType.Text.
                        if (showNewBadge){
                        Bit24ProNewBadge(
                            type = BadgeType.Text(
                                text = stringResource(R.string.new_),
                                textColor = Bit24Theme.currentColorSystem.badgeText,
                                contentHorizontalPadding = PaddingValues(
                                    horizontal = currentProDimensions.itemSpacing,
                                ),
                                textStyle = currentTypography.badge
                            ),
                            backgroundColor = Bit24Theme.currentColorSystem.badgeBackground,
                            modifier = Modifier.padding(horizontal = currentProDimensions.itemSpacing)
                        )}
                        Bit24ProText(
                            text = textRes,
                            style = currentTypography.body,
                        )
                        // A fixed sectionSpacing gap sits between the label and the trailing icon
                        // only, not between the badge and the label.
                        Spacer(modifier = Modifier.width(currentProDimensions.sectionSpacing))
                        Bit24ProIcon(
                            idRes = iconRes,
                        )
                    }
                }

            }
            else -> {
                Row(
                    modifier = Modifier
                        .widthIn(min = currentProDimensions.minButtonWidth)
                        .padding(
                            horizontal = currentProDimensions.compactSize,
                            vertical = currentProDimensions.itemSpacing,
                        ),
                    horizontalArrangement = Arrangement.d,
                    verticalAlignment = Alignment.l,
                ) {
                    Bit24ProText(
                        text = stringResource(textRes),
                        style = currentTypography.label,
                        color = Bit24Theme.currentColorSystem.buttonText,
                    )

                    Spacer(modifier = Modifier.width(currentProDimensions.itemSpacing))

                    if (showNewBadge) {
                        Bit24ProLoading(
                            loadingSize = currentProDimensions.iconSize,
                            color = Bit24Theme.currentColorSystem.accent,
                        )
                    } else {
                        // The image is tinted with the accent colour through a ColorFilter, so the
                        // accent replaces the drawable's own colours.
                        Bit24ProImage(
                            modifier = Modifier.size(currentProDimensions.iconSize),
                            idRes = iconRes,
                            colorFilter = ColorFilter.tint(
                                Bit24Theme.currentColorSystem.accent
                            ),
                        )
                    }
                }
            }
            }
    }
}
