/*
 * Draws a horizontally scrolling row of selectable category chips from a list, laid out in reverse
 * order. Each chip compares itself to the selected chip to choose its fill, border, text and icon
 * colors. It shows either a literal title or a string resource, and reports taps through the
 * callback without holding any selection state itself. The caller owns the selection and must pass
 * the new selected chip back in for the highlight to move.
 */
package com.cytario.price.presentation.markets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * The list order sets the chip order; selectedTab may be null, in which case no chip is
 * highlighted.
 */
@Composable
internal fun CategoriesChips(
    modifier: Modifier,
    chipsList: List<CategoryChip>,
    selectedTab: CategoryChip?,
    chipsHeight: Dp,
    textStyle: TextStyle,
    contentPaddingValues: PaddingValues,
    onTabClicked: (CategoryChip) -> Unit
) {


    // reverseLayout places the first chip at the far end of the row. The outer horizontal padding
    // comes from theme dimensions, while contentPaddingValues only pads the inside of each chip.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = currentProDimensions().horizontalPadding),
        reverseLayout = true
    ) {
        itemsIndexed(
            chipsList
        ) { index, item ->

            Bit24ProClickableItem(
                shape = RoundedCornerShape(currentProDimensions().iconSizeMedium),
                onClick = {
                    onTabClicked(item)
                }
            ) {
                // Selection uses data class equality, so any chip whose fields all match
                // selectedTab counts as selected, including duplicates in the list.
                val isSelected = item == selectedTab

                // Only the selected chip gets the tonal brand fill; the others keep an unspecified
                // color.
                val bg = if (isSelected) currentColorSystem().bgBrandPrimaryTonal else Color.Unspecified

                // The background, border and clickable item share the same rounded shape, so the
                // fill, outline and touch area line up.
                Box(
                    modifier = Modifier
                        .height(chipsHeight)
                        .background(
                            color = bg,
                            shape = RoundedCornerShape(currentProDimensions().iconSizeMedium)
                        )
                        .border(
                            currentProDimensions().borderWidth,
                            if (isSelected) currentColorSystem().outlineBrand else currentColorSystem().outlineTertiary,
                            RoundedCornerShape(currentProDimensions().iconSizeMedium)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.padding(contentPaddingValues),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        val title = item.title
                        val selectedIcon = item.selectedIcon
                        val unSelectedIcon = item.unSelectedIcon


                        // A non-null title wins; otherwise titleId is resolved, and if that is
                        // also null the favorites string is shown, as for a chip built with only a
                        // categoryType.
                        if (title == null) {

                            plainText(
                                text = stringResource(item.titleId ?: R.string.favorites),
                                style = textStyle,
                                color = if (isSelected)
                                    currentColorSystem().textBrand
                                else
                                    currentColorSystem().textSecondary
                            )

                        } else {

                            plainText(
                                text = title,
                                style = textStyle,
                                color = if (isSelected)
                                    currentColorSystem().textBrand
                                else
                                    currentColorSystem().textSecondary
                            )
                        }

                        // The icon appears only when both icon ids are set; CategoryChip sets both
                        // by default, so a caller must null one of them to drop the icon.
                        if (selectedIcon != null &&
                            unSelectedIcon != null
                        ) {
                            Spacer(
                                modifier = Modifier.width(
                                    currentProDimensions().spaceSmall
                                )
                            )
                            // The icon size reuses the cornerRadius dimension.
                            Bit24ProIcon(
                                modifier = Modifier.size(
                                    currentProDimensions().cornerRadius
                                ),
                                drawable = if (isSelected)
                                    selectedIcon
                                else unSelectedIcon,
                                color = if (isSelected)
                                    currentColorSystem().iconBrand
                                else
                                    currentColorSystem().iconTertiary
                            )
                        }
                    }
                }
            }

            // Adds a gap after every chip except the last; three chips give two gaps.
            if (index < chipsList.size - 1) {
                Spacer(
                    modifier = Modifier.width(
                        currentProDimensions().spaceSmall
                    )
                )
            }
        }
    }
}
