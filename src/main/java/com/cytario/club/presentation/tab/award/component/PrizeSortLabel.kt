/*
 * Renders a PrizeSort's label in one of two layouts chosen by the isOption flag, with no state of
 * its own. Only selectedSort.labelRes is read, so every sort value is shown through its label
 * resource alone.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.cytario.club.presentation.tab.award.PrizeSort
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * The sort trigger gives an icon-plus-label row; an option ([isOption]) gives a full-width
 * body-style row for one sort option. Both show the same sort.labelRes text.
 */
@Composable
fun PrizeSortLabel(selectedSort: PrizeSort, isOption: Boolean = false) {
    val sort = selectedSort
    // The else branch covers isOption == true, so the default false always gives the trigger
    // layout.
    when (isOption) {
    false -> {
        run {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon comes first with start padding, so it leads the row. The row's spacedBy
                // puts itemSpacing between the icon and the text.
                Bit24ProIcon(
                    modifier = Modifier
                        .padding(start = Bit24Theme.dimensions.iconPadding)
                        .size(Bit24Theme.dimensions.iconSize),
                    resId = R.drawable.sort
                )
                Bit24ProText(
                    text = sort.labelRes,
                    textStyle = Bit24Theme.typography.label.copy(fontWeight = FontWeight.Medium)
                )
            }
        }
    }
    else -> {
        run {
            // The option row takes the full width and uses itemSpacing as vertical padding. It
            // uses body style rather than the trigger's label style, with the same medium weight.
            Bit24ProText(
                text = sort.labelRes,
                textStyle = Bit24Theme.typography.body.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        horizontal = Bit24Theme.dimensions.horizontalPadding,
                        vertical = Bit24Theme.dimensions.itemSpacing
                    )
            )
        }
    }
}
}
