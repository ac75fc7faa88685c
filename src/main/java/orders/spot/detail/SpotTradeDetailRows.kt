/*
 * Renders one spot trade, held as a SpotTradeItem, in two forms: cells placed side by side inside
 * a caller's Row, and a stacked column of labelled rows for a detail view. Each cell takes the
 * caller's RowScope so it can claim an equal weight, and formats one field. Price, total and fee
 * get the quote coin symbol, and the amount gets the base coin symbol. The column shows the same
 * fields through DetailDataRow and maps the trade role to a string resource. No state is kept
 * beyond the item.
 */
package orders.spot.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.orders.core.DetailDataRow
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotRole
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Holds only the trade; every function reads straight from item and nothing is computed ahead or
 * cached.
 */
internal data class SpotTradeDetailRows(
    val item: SpotTradeItem
) {
    @Composable
    fun TimeCell(scope: RowScope) = with(scope) {
        // Every cell forces left-to-right text direction, so numbers and coin symbols keep their
        // order in a right-to-left layout.
        StyledText(
            text = item.createdAt,
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
    }

    @Composable
    fun SideCell(scope: RowScope) = with(scope) {
        StyledText(
            text = item.sideText.orPlaceholder("-"),
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f),
            color = if (item.side == SpotSide.Buy) {
                Bit24Theme.currentColorSystem().upColor
            } else {
                Bit24Theme.currentColorSystem().downColor
            }
        )
    }

    @Composable
    fun PriceCell(scope: RowScope) = with(scope) {
        StyledText(
            text = "${item.price} ${item.quoteCoin?.symbol.orPlaceholder("-")}",
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
    }

    @Composable
    fun ValueCell(scope: RowScope) = with(scope) {
        // The amount uses the base coin, while price, total and fee all use the quote coin.
        StyledText(
            text = "${item.value} ${item.baseCoin?.symbol.orPlaceholder("-")}",
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
    }

    @Composable
    fun TotalCell(scope: RowScope) = with(scope) {
        StyledText(
            text = "${item.total} ${item.quoteCoin?.symbol.orPlaceholder("-")}",
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
    }

    @Composable
    fun FeeCell(scope: RowScope) = with(scope) {
        StyledText(
            text = "${item.commission} ${item.quoteCoin?.symbol.orPlaceholder("-")}",
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
    }

    @Composable
    fun RoleCell(scope: RowScope) = with(scope) {
        StyledText(
            text = item.roleText.orPlaceholder("-"),
            style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr),
            align = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
    }

    @Composable
    fun DetailInfoColumn() {
        // Padding and row spacing come from currentProDimensions, so the column follows the
        // theme's spacing scale.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = currentProDimensions().spaceM,
                    horizontal = currentProDimensions().spaceXl
                ),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().spaceL),
        ) {
            DetailDataRow(
                labelRes = R.string.tradeTime,
                data = item.createdAt,
            )
            // Unlike the cells, these rows put the symbol into the string directly, with no
            // placeholder.
            DetailDataRow(
                labelRes = R.string.price_pro,
                data = "${item.price} ${item.quoteCoin?.symbol}",
            )
            DetailDataRow(
                labelRes = R.string.amount,
                data = "${item.value} ${item.baseCoin?.symbol}",
            )
            DetailDataRow(
                labelRes = R.string.fee,
                data = "${item.commission} ${item.quoteCoin?.symbol}",
            )
            DetailDataRow(
                labelRes = R.string.role,
                data = stringResource(
                    when (item.role) {
                        SpotRole.Maker -> R.string.maker
                        SpotRole.Taker -> R.string.taker
                        else -> R.string.dash
                    }
                ),
            )
            DetailDataRow(
                labelRes = R.string.totalCost,
                data = "${item.total} ${item.quoteCoin?.symbol}",
            )
        }
    }
}
