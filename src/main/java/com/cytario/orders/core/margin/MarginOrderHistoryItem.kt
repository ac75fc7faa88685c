/*
 * Renders one margin order from history as a vertical card made of a header row, a date-and-side
 * row, and a column of labeled detail rows. The caller owns all state: isExpanded and isCancelable
 * only choose which controls appear, and the three callbacks report taps back without any state
 * being kept here. Every value shown is read from the single MarginOrder. Each detail cell is
 * chosen by a MarginOrderColumnType value passed along with the order.
 */
package com.cytario.orders.core.margin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentProTypography
import com.cytario.orders.core.margin.InfoRow
import margin.order.ui.MarginOrderTextContent
import margin.order.ui.MarginOrderTitleRow
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.util.common.ext.orDash
import ir.myter.bit24.R

/**
 * onCancel defaults to an empty lambda, so callers may omit it. onDetails and onEditProfitAndLoss
 * must always be supplied, even when the current flags keep their controls hidden.
 */
@Composable
fun MarginOrderHistoryItem(
  modifier: Modifier = Modifier,
  order: MarginOrder,
  isExpanded: Boolean,
  isCancelable: Boolean,
  onCancel: () -> Unit = {},
  onDetails: () -> Unit,
  onEditProfitAndLoss: () -> Unit
) {
  // The caller's modifier comes first and the theme paddings are chained after it, so a background
  // or size the caller sets wraps the padded content instead of being inset by it.
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .padding(
          horizontal = currentProDimensions.horizontalPadding,
          vertical = currentProDimensions.verticalPadding
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Header row with an optional action button at the start, then the leverage badge, market name
    // and base coin icon grouped at the end.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The leading button depends on isExpanded. An expanded item offers details through
      // onDetails, and a collapsed one offers cancel through onCancel. isCancelable decides
      // whether this cancel button appears. It also reaches the profit-or-loss row.
      if (isExpanded) {
        ProNewButton(
          textRes = R.string.details,
          textColor = Bit24Theme.currentProColorSystem.buttonText,
          style = currentProTypography.button,
          buttonSize = ButtonSize.Small,
          buttonType = ButtonType.TextButton(),
          onClick = onDetails
        )
      } else if (isCancelable) {
        ProNewButton(
          textRes = R.string.cancel,
          textColor = Bit24Theme.currentProColorSystem.buyText,
          style = currentProTypography.button,
          buttonSize = ButtonSize.Small,
          buttonType = ButtonType.TextButton(),
          onClick = onCancel
        )
      }
      // The weighted spacer takes all free width and pushes the badge, market and icon to the end
      // edge. When neither button renders, it still fills the gap, so the trailing group does not
      // move.
      Spacer(modifier = Modifier.weight(1F))
      // Leverage is formatted with a string template and an X suffix, so a leverage of 10 appears
      // as "10X".
      NewBadge(
        badgeType =
          BadgeType.Text(
            "${order.leverage}X",
            bgColor = Color(Bit24Theme.currentProColorSystem.badgeText),
            textStyle = currentProTypography.badge,
            padding =
              PaddingValues(
                horizontal = currentProDimensions.sectionSpacing,
                vertical = 0.dp
              )
          ),
        containerColor = Bit24Theme.currentProColorSystem.badgeBackground
      )
      // This spacer and the market text's own horizontal padding both add space, so the gap
      // between badge and market is rowSpacing twice over.
      Spacer(modifier = Modifier.width(currentProDimensions.rowSpacing))
      plainText(
        modifier =
          Modifier.padding(
            horizontal = currentProDimensions.rowSpacing
          ),
        text = order.market.orDash("-"),
        textStyle = currentProTypography.title
      )
      Spacer(modifier = Modifier.width(currentProDimensions.sectionSpacing))
      // The safe call gives a null model when the order has no baseCoin, and the size modifier
      // sets the icon box to iconSize.
      Bit24ProAsyncImage(
        modifier = Modifier.size(currentProDimensions.iconSize),
        model = order.baseCoin?.image
      )
    }
    Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
    // Second row, where SpaceBetween places the creation date at the start and the side badge at
    // the end.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Forcing left-to-right text direction keeps the date and time characters in order even
      // inside a right-to-left layout.
      plainText(
        text = order.createdAt,
        textStyle = currentProTypography.caption.copy(textDirection = TextDirection.Ltr),
        color = Bit24Theme.currentProColorSystem.secondaryText
      )
      Spacer(modifier = Modifier.width(currentProDimensions.sectionSpacing))
      // The badge text and both of its colors follow the side. SELL takes the sell text and
      // background colors, and every other side value falls to the buy pair, so a BUY order shows
      // buyText on buyBackground.
      NewBadge(
        badgeType =
          BadgeType.Text(
            text = order.sideText.orDash("-"),
            bgColor = Color(
              if (order.side == MarginOrderSide.SELL) {
                Bit24Theme.currentProColorSystem.sellText
              } else {
                Bit24Theme.currentProColorSystem.buyText
              }
            ),
            textStyle = currentProTypography.badge,
            padding =
              PaddingValues(
                horizontal = currentProDimensions.sectionSpacing,
                vertical = 0.dp
              )
          ),
        containerColor = if (order.side == MarginOrderSide.SELL) {
          Bit24Theme.currentProColorSystem.sellBackground
        } else {
          Bit24Theme.currentProColorSystem.buyBackground
        }
      )
    }
    Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
    // Detail list where spacedBy puts rowSpacing between each pair of rows, but not before the
    // first row or after the last.
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(currentProDimensions.rowSpacing),
      horizontalAlignment = Alignment.Start
    ) {
      // Eight of the nine rows pass the whole order and a column type to MarginOrderTextContent,
      // which selects the value to show. Each label comes from a string resource resolved here.
      InfoRow(label = stringResource(R.string.orderType)) {
        MarginOrderTextContent(type = MarginOrderColumnType.ORDER_TYPE, order = order)
      }
      InfoRow(label = stringResource(R.string.price_)) {
        MarginOrderTextContent(type = MarginOrderColumnType.PRICE, order = order)
      }
      InfoRow(label = stringResource(R.string.amount)) {
        MarginOrderTextContent(type = MarginOrderColumnType.AMOUNT, order = order)
      }
      InfoRow(label = stringResource(R.string.meanPrice)) {
        MarginOrderTextContent(type = MarginOrderColumnType.MEAN_PRICE, order = order)
      }
      InfoRow(label = stringResource(R.string.completed_)) {
        MarginOrderTextContent(type = MarginOrderColumnType.COMPLETED, order = order)
      }
      InfoRow(label = stringResource(R.string.profit_or_loss_amount)) {
        MarginOrderTextContent(type = MarginOrderColumnType.PROFIT_OR_LOSS_AMOUNT, order = order)
      }
      InfoRow(label = stringResource(R.string.profit_or_loss)) {
        // Only the profit-or-loss row uses MarginOrderTitleRow, and it also receives isCancelable
        // and onEditProfitAndLoss, so any edit control for it is drawn by that composable.
        MarginOrderTitleRow(
          type = MarginOrderColumnType.PROFIT_OR_LOSS, isCancelable = isCancelable, onEditClick = onEditProfitAndLoss,
          order = order
        )
      }
      InfoRow(label = stringResource(R.string.totalCost)) {
        MarginOrderTextContent(type = MarginOrderColumnType.TOTAL_COST, order = order)
      }
      // Status is the last row and uses the same column-type lookup as the other text rows.
      InfoRow(label = stringResource(R.string.status)) {
        MarginOrderTextContent(type = MarginOrderColumnType.STATE, order = order)
      }
    }
  }
}
