/*
 * Renders one margin order as a card with three parts: a top row with an optional cancel button,
 * the leverage badge, the market name and the base coin logo; a second row with the creation time
 * and a side badge; and then a column of titled info rows. The composable holds no state of its
 * own. User actions go back through onCancelClick and onEditProfitAndLoss. Most info rows get
 * their value from MarginOrderTextContent with an index, while the profit-or-loss row uses
 * MarginOrderTitleRow, which also receives showEdit.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import margin.order.ui.MarginOrderTextContent
import margin.order.ui.MarginOrderTitleRow

/**
 * showEdit is read only by the profit-or-loss row and has no default. showCancel defaults to true,
 * so callers must pass false to hide the cancel button.
 */
@Composable
internal fun MarginOpenOrderItem(
    modifier: Modifier = Modifier,
    order: MarginOrder,
    showEdit: Boolean,
    showCancel: Boolean = true,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit = {},
    onEditProfitAndLoss: () -> Unit,
) {
    // The caller's modifier is applied before fillMaxWidth and the theme padding, so any padding
    // the caller adds lies outside the card's own padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.paddingHorizontal,
                vertical = currentProDimensions.paddingVertical
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The leverage badge text is the leverage with an X appended, so a leverage of 5 shows as
        // "5X".
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancelling is forwarded to the caller through onCancelClick; this item keeps no
            // state of its own.
            // The orders history lists orders no longer open, which have nothing to cancel.
            if (showCancel) Bit24ProNewButton(
                type = ButtonType.TextButton(),
                size = ButtonSize.Small,
                text = R.string.cancel,
                textColor = Bit24Theme.currentColorSystem.error,
                onClick = onCancelClick,
                textStyle = currentTypography.buttonTextStyle
            )
            // weight(1f) takes all the width left over in the row. This pushes the badge, market
            // name and logo to the far end. When showCancel is false the spacer still fills that
            // width, so the trailing group stays in place.
            Spacer(modifier = Modifier.weight(1f)) // فاصله بین دکمه و نماد

            // نشان لورج
            NewBadge(
                badgeType = BadgeType.Text(
                    text = "${order.leverage}X",
                    textStyle = currentTypography.badgeTextStyle,
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions.spacingMedium)
                ),
                backgroundColor = Bit24Theme.currentColorSystem.badgeBackground
            )

            // The market name carries its own horizontal padding as well, so the gap between badge
            // and name is this spacer plus spacingSmall.
            Spacer(modifier = Modifier.width(currentProDimensions.spacingSmall))

            // نام بازار
            Bit24ProText(
                modifier = Modifier.padding(horizontal = currentProDimensions.spacingSmall),
                text = order?.market.orPlaceholder("-"),
                textStyle = currentTypography.bodyTextStyle
            )
            Spacer(modifier = Modifier.width(currentProDimensions.spacingMedium)) // فاصله بین نام بازار و نماد ارز

            // تصویر ارز پایه
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(currentProDimensions.imageSize),
                model = order.baseCoin?.logo
            )
        }
        // The three sections are separated by spacingMedium, while the info rows below use the
        // smaller spacingSmall.
        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
        // Arrangement.End packs the timestamp and the side badge against the end edge, whatever
        // their widths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // createdAt is shown exactly as the order holds it. Forcing TextDirection.Ltr keeps
            // its digits and separators in left-to-right order even when the surrounding layout
            // runs right-to-left.
            Bit24ProText(
                text = order.createdAt,
                textStyle = currentTypography.captionTextStyle.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.textSecondary
            )

            // The spacer is placed between the timestamp and the side badge, so both keep their
            // order within the end-aligned row.
            Spacer(modifier = Modifier.width(currentProDimensions.spacingMedium))

            // Text and colours both depend on order.side: only MarginOrderSide.BUY gets the
            // success colour and the buy background, and every other value, including a null side,
            // falls through to the error colour and the sell background.
            NewBadge(
                badgeType = BadgeType.Text(
                    text = order?.sideText.orPlaceholder("-"),
                    textStyle = currentTypography.badgeTextStyle,
                    textColor = if (order?.side == MarginOrderSide.BUY) Bit24Theme.currentColorSystem.success
                    else Bit24Theme.currentColorSystem.error,
                    contentHorizontalPadding = PaddingValues(horizontal = currentProDimensions.spacingMedium)
                ),
                backgroundColor = if (order?.side == MarginOrderSide.BUY) Bit24Theme.currentColorSystem.buyBadgeBackground
                else Bit24Theme.currentColorSystem.sellBadgeBackground
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
        // spacedBy puts spacingSmall between consecutive info rows only, not before the first or
        // after the last.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // Each data lambda calls MarginOrderTextContent and then invokes its result, so the
            // content is composed inside InfoRow's data slot. Across the rows the indices run 0
            // through 6 in title order, which ties each title to its position in that sequence.
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.orderType),
                data = {
                    MarginOrderTextContent(order = order, index = 0).invoke()
                }
            )
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.collatoral_amount),
                data = {
                    MarginOrderTextContent(order = order, index = 1).invoke()
                }
            )
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.amount),
                data = {
                    MarginOrderTextContent(order = order, index = 2).invoke()
                }
            )
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.price_),
                data = {
                    MarginOrderTextContent(order = order, index = 3).invoke()
                }
            )
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.completed_),
                data = {
                    MarginOrderTextContent(order = order, index = 4).invoke()
                }
            )
            // Unlike the other rows, this one uses MarginOrderTitleRow, with its own index
            // starting at 0. showEdit and onEditProfitAndLoss are passed straight through, so any
            // edit action is handled by the caller.
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.profit_or_loss),
                data = {
                    MarginOrderTitleRow(
                        index = 0,
                        order = order,
                        showEdit = showEdit,
                        onEditClick = onEditProfitAndLoss
                    ).invoke()
                },
            )
            // The MarginOrderTextContent indices resume at 5 after the profit-or-loss row, because
            // that row does not use the sequence. Reordering or inserting rows means renumbering
            // the indices that follow.
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.totalCost),
                data = {
                    MarginOrderTextContent(order = order, index = 5).invoke()
                }
            )
            // This is the only info row that passes a tooltip. Its text comes from a separate
            // string resource next to the title.
            InfoRow(
                modifier = Modifier,
                title = stringResource(R.string.hourly_fee),
                tooltip = stringResource(R.string.last_hrl_fee_balloon_content),
                data = {
                    MarginOrderTextContent(order = order, index = 6).invoke()
                }
            )

        }

    }
}
