/*
 * Draws one dual investment coin as a full-width clickable row. The row shows a star, the coin's
 * icon loaded from item.icon, its symbol over its name, and its yearly rate at the end, with a
 * shaded background when selected. A click passes the row's own item to onItemClicked.
 */
package com.cytario.dual_investment.core.bottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.services.dual_investment.domain.entity.Coin

@Composable
internal fun InvestmentCoinsListItem(
    item: Coin,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onItemClicked: (item: Coin) -> Unit,
) {


    // Colors come from the theme's current color system; selected rows use bgOverlay5 and other
    // rows use the plain background.
    val cs = Bit24Theme.currentColorSystem
    ClickableItem(
        Modifier.fillMaxWidth(),
        backgroundColor =
            if ( isSelected) cs.bgOverlay5 else cs.background,
        onClick = { onItemClicked.invoke(item) },
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.weight(1f)) {

                    // The star is the same drawable on every row and is not tied to the coin;
                    // Color.Unspecified draws it in its own colors instead of tinting it.
                    Icon(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(20.dp),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_star),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )

                    // Coil loads item.icon asynchronously and remembers the painter across
                    // recompositions; the icon stays untinted.
                    Icon(
                        modifier = Modifier
                            .size(30.dp),
                        painter = rememberAsyncImagePainter(
                            model = item.icon,
                        ),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                    // The stacked paddings give 8dp at start and end and 4dp above and below. With
                    // weight 1 here against 0.6 for the rate column, the width left after the
                    // icons splits about 62.5% to 37.5%.
                    Column(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .padding(end = 4.dp)
                            .weight(1f)
                            .padding(4.dp)
                    ) {
                        // The symbol uses the primary text color, and the name below it uses the
                        // secondary color in caption style.
                        Text(
                            text = item.symbol,
                            color = cs.textPrimary,
                            style = currentTypography.titleSmall,
                        )
                        Text(
                            text = item.name,
                            color = cs.textSecondary,
                            style = currentTypography.caption,
                        )
                    }
                    // A null maxApr shows only " %", while "12.5" shows as "12.5 %".
                    Column(
                        modifier = Modifier
                            .weight(0.6f)
                            .padding(4.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // Mended: the row showed a market coin's price and change, which a dual
                        // investment coin has not; it shows the coin's highest yearly rate.
                        Text(
                            text = item.maxApr.orEmpty() + " %",
                            color = cs.textPrimary,
                            style = currentTypography.titleSmall,
                        )
                    }
                }
            }

        }
    )
}
