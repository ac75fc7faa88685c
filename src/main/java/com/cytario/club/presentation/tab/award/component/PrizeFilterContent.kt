package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * The filter button's label: the filters' title with their count, and the filter icon. (The
 * compiled merged lambda this came from also held a balloon's image and two texts of other
 * callers; they are dropped here.)
 */
@Composable
fun PrizeFilterContent(filterCount: Int) {
    val count = filterCount
        run {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no active filters the count is left out entirely, for example 3 gives "(3)"
                // and 0 gives an empty argument to the format string.
                val content = if (count > 0) "($count)" else ""
                Bit24ProText(
                    text = stringResource(id = R.string.filtersWithCount, content),
                    textStyle = Bit24Theme.typography.label.copy(fontWeight = FontWeight.Medium),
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
