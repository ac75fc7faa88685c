/*
 * Renders sortable column headers for a market list. One composable pairs a title with two stacked
 * arrow images: their rotation follows the sort direction, and their artwork and tint follow
 * selection flags. The other lays out a header row with an optional leading arrow, a centred title
 * and, for the price header, a clickable info icon. Neither holds state; the caller decides which
 * header is selected and which direction applies.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * The two arrows read different flags. The upper arrow's image and tint follow isSelected, and the
 * lower arrow's follow isPriceTab, so each arrow can be highlighted independently of the other.
 */
@Composable
fun BoxScope.SortDirectionItemContent(
    title: Int,
    isSelected: Boolean,
    value: SortDirection,
    isPriceTab: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ){

        stringResourceText(id = title, style = currentTypography.caption1, color = Bit24Theme.currentColorSystem.textTertiary)

        Spacer(modifier = Modifier.width(currentProDimensions.spacingXSmall))

        Column(
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.verticalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Upper arrow flips when ascending; lower arrow stays unflipped only when descending
            renderImage(
                modifier = Modifier.rotate(if (value is SortDirection.Ascending) 180f else 0f),
                resId = if (isSelected) R.drawable.sort_type_selected else R.drawable.sort_type_unselected,
                colorFilter = ColorFilter.tint(if (isSelected) Bit24Theme.currentColorSystem.iconTertiary else Bit24Theme.currentColorSystem.iconDisabled)
            )
            // Worked cases: Ascending turns both arrows 180 degrees, and Descending turns neither.
            // Any other SortDirection leaves the upper arrow at 0 and turns the lower arrow 180.
            renderImage(
                modifier = Modifier.rotate(if (value !is SortDirection.Descending) 180f else 0f),
                resId = if (isPriceTab) R.drawable.sort_type_selected else R.drawable.sort_type_unselected,
                colorFilter = ColorFilter.tint(if (isPriceTab) Bit24Theme.currentColorSystem.iconTertiary else Bit24Theme.currentColorSystem.iconDisabled)
            )
        }
    }
}

/**
 * onClick is attached only to the info icon. When isPriceHeader is false the row has no click
 * target, and onClick is never invoked.
 */
@Composable
fun BoxScope.SortableItemContent(
    isPriceHeader : Boolean,
    title: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.itemSpacing, vertical = currentProDimensions.spacingXSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading arrow appears only when the header is selected, so the title's available
        // width shrinks by spacingLarge in the selected state.
        if (isSelected) {
            Bit24ProIcon(
                modifier = Modifier.size(currentProDimensions.spacingLarge),
                icon = R.drawable.ic_arrow_down
            )
        }

        // weight(1f) lets the title take whatever width the optional icons leave. TextAlign.Center
        // then centres the text within that slot, not across the full row.
        stringResourceText(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = currentProDimensions.spacingXSmall),
            id = title,
            style = currentTypography.caption1,
            textAlign = TextAlign.Center
        )

        if (isPriceHeader){
            renderImage(
                modifier = Modifier
                    .size(currentProDimensions.spacingLarge)
                    .clickable(onClick = onClick),
                resId = R.drawable.info_gray_bg
            )
        }
    }
}
