/*
 * Adds the rows of a margin order detail sheet to a lazy list, built from a
 * MarginOrderDetailUiModel. A header item holds a close button wired to onDismiss, the order id
 * and the pair title. A second item is an overview card of label and value rows; a SheetType picks
 * the field each row shows from the same order item. When sub-titles exist, a dotted divider item
 * and one numbered item per sub-title follow. The cancel button sends CancelOrder to the view
 * model and shows the loading state held in uiModel.cancelButtonViewState.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.Bit24ProNewText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.orDefault
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component.MarginOrderInfoRow
import ir.myter.bit24.R

/**
 * Runs inside a LazyListScope builder, so it adds items rather than drawing them, and the caller
 * places these rows among its own list items.
 */
internal fun LazyListScope.MarginOrderDetailSheetContent(
    uiModel: MarginOrderDetailUiModel?,
    viewModel: MarginOrderDetailViewModel,
    onDismiss: () -> Unit,
) {
    // With a null ui model no items are added at all, so the sheet body stays empty until a model
    // arrives.
    uiModel?.also { uiModel ->
        val orderDetails = uiModel.orderDetails
        // The header item reads orderDetails through safe calls, so a model whose details are not
        // loaded yet still renders, with "-" in place of the id and pair title.
        item {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Bit24Theme.dimens.d16, vertical = Bit24Theme.dimens.d24),
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.d12),
                verticalAlignment = Alignment.CenterVertically) {
                // Dismissal goes straight to the caller's onDismiss and does not pass through the
                // view model.
                Bit24ProNewIconButton(
                    iconButtonType = IconButtonType.Icon(),
                    iconButtonSize = IconButtonSize.Medium,
                    curveType = CurveType.Full,
                    iconRes = R.drawable.close_icon_new,
                    onClick = onDismiss
                )
                // weight(1f) gives the text column all the row width left after the icon button
                // and the 12dp spacing, so long titles wrap instead of pushing the icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The order id is formatted into the margin_order_details string; with no
                    // details or order item the placeholder "-" is used instead.
                    Bit24ProNewText(
                        modifier = Modifier.fillMaxWidth(), text = stringResource(
                            R.string.margin_order_details,
                            orderDetails?.orderItem?.orderId.orDefault("-")
                        ), textStyle = Bit24Theme.typography.title
                    )
                    Bit24ProNewText(
                        modifier = Modifier.fillMaxWidth(), text = orderDetails?.orderItem?.pairTitle.orDefault("-"),
                        textStyle = Bit24Theme.typography.caption,
                        textColor = Bit24Theme.colors.textSecondary
                    )
                }
            }
        }

        // The overview card draws on the surface color, separating it from the header above.
        item {
            Column(
                modifier = Modifier.fillMaxWidth().background(Bit24Theme.colors.surface)
                    .padding(horizontal = Bit24Theme.dimens.d16, vertical = Bit24Theme.dimens.d20)
            ) {
                Bit24ProNewText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.overview), textStyle = Bit24Theme.typography.subtitle
                )
                Spacer(Modifier.height(Bit24Theme.dimens.d12))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Bit24Theme.dimens.d8)
                ) {
                    // The state is keyed on the order item, so a new item (by equality) rebuilds
                    // it and every row below reads the latest value; a null item reaches each row
                    // as null.
                    val orderItem = remember(orderDetails?.orderItem) {
                        mutableStateOf(orderDetails?.orderItem)
                    }
                    // Every row passes the whole order item, and the SheetType tells
                    // MarginOrderInfoRowContent which field of it to show.
                    MarginOrderInfoRow(title = stringResource(id = R.string.order_time)) {
                        MarginOrderInfoRowContent(contentType = SheetType.ORDER_TIME, item = orderItem.value)
                    }
                    MarginOrderInfoRow(title = stringResource(id = R.string.side)) {
                        MarginOrderInfoRowContent(contentType = SheetType.SIDE, item = orderItem.value)
                    }
                    MarginOrderInfoRow(title = stringResource(id = R.string.type)) {
                        MarginOrderInfoRowContent(contentType = SheetType.ORDER_TYPE, item = orderItem.value)
                    }
                    MarginOrderInfoRow(title = stringResource(id = R.string.meanPrice)) {
                        MarginOrderInfoRowContent(contentType = SheetType.AVERAGE_PRICE, item = orderItem.value)
                    }
                    MarginOrderInfoRow(title = stringResource(id = R.string.price_)) {
                        MarginOrderInfoRowContent(contentType = SheetType.PRICE, item = orderItem.value)
                    }
                    MarginOrderInfoRow(title = stringResource(id = R.string.amount)) {
                        MarginOrderInfoRowContent(contentType = SheetType.ORDER_AMOUNT, item = orderItem.value)
                    }
                    MarginOrderInfoRow(
                        title = stringResource(R.string.filled),
                        content = {
                            MarginOrderInfoRowContent(contentType = SheetType.FILLED_PERCENT, item = orderItem.value)
                        }
                    )
                    MarginOrderInfoRow(
                        title = stringResource(R.string.profit_or_loss_amount),
                        content = {
                            MarginOrderInfoRowContent(contentType = SheetType.PROFIT_LOSS_AMOUNT, item = orderItem.value)
                        }
                    )
                    // Profit or loss percent is the only row that also gets the ui model and view
                    // model, not just the order item.
                    MarginOrderInfoRow(
                        title = stringResource(id = R.string.profit_or_loss),
                        content = {
                            MarginOrderInfoRowContent(
                                uiModel = uiModel,
                                viewModel = viewModel,
                                contentType = SheetType.PROFIT_LOSS_PERCENT,
                                item = orderItem.value
                            )
                        },
                    )
                    MarginOrderInfoRow(
                        title = stringResource(id = R.string.totalCost),
                        content = {
                            MarginOrderInfoRowContent(contentType = SheetType.TOTAL_COST, item = orderItem.value)
                        },
                    )
                    MarginOrderInfoRow(
                        title = stringResource(id = R.string.fee),
                        content = {
                            MarginOrderInfoRowContent(contentType = SheetType.FEE, item = orderItem.value)
                        },
                    )
                    // The order source row is added only when the item has a collateral source.
                    // That value, not the whole order item, is passed as the row's item.
                    orderItem.value?.collateralSource?.let { collateralSource ->
                        MarginOrderInfoRow(
                            title = stringResource(id = R.string.order_source)
                        ) {
                            MarginOrderInfoRowContent(contentType = SheetType.COLLATERAL_SOURCE, item = collateralSource)
                        }
                    }

                    // Cancelling is offered only while the order status is IN_PROGRESS. Any other
                    // status, or a null item, leaves the button out.
                    if (orderItem.value?.status == MarginOrderStatus.IN_PROGRESS) {
                        Bit24ProNewButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            textRes = R.string.cancel_order,
                            buttonSize = ButtonSize.Medium,
                            buttonType =
                            ButtonType.Outline(
                                Bit24Theme.colors.surface,
                                Bit24Theme.colors.border
                            ),
                            loadingColor = Bit24Theme.colors.accent,
                            textColor = Bit24Theme.colors.textPrimary,
                            viewState = uiModel.cancelButtonViewState,
                            onClick = remember(viewModel) {
                                {
                                    // remember(viewModel) keeps one click lambda across
                                    // recompositions. A click only sends CancelOrder, and the
                                    // mapper sets the button back to Content once the cancel
                                    // result arrives.
                                    viewModel.sendAction(MarginOrderDetailUiAction.CancelOrder)
                                }
                            }
                        )
                    }

                }
            }
        }

        // The divider and the numbered list are added only when isNotEmptyList holds for the
        // sub-titles.
        if (orderDetails?.subTitles.isNotEmptyList()) {
            item {
                Column {
                    Spacer(Modifier.height(Bit24Theme.dimens.d24))
                    DottedHorizontalLine(
                        Modifier
                            .padding(horizontal = Bit24Theme.dimens.d16)
                            .fillMaxWidth()
                    )
                    Spacer(Modifier.height(Bit24Theme.dimens.d24))
                }
            }

            // orEmpty turns a null list into an empty one, so the item builder below always gets a
            // non-null list.
            val subTitles = orderDetails?.subTitles.orEmpty()
            // Keys come from the position in the list, so equal sub-titles still get distinct
            // keys in the lazy list.
            itemsIndexed(
                items = subTitles,
                key = { index, _ ->
                    index
                }
            ) { _, subTasks ->
                Row(Modifier.padding(horizontal = Bit24Theme.dimens.d24)) {
                    // The number is the entry's indexOf position plus one, so the first entry
                    // reads "1-" and the third reads "3-".
                    Bit24ProNewText(
                        text = "${subTitles.indexOf(subTasks) + 1}-",
                        textStyle = Bit24Theme.typography.body,
                        textColor = Bit24Theme.colors.textPrimary
                    )
                    // The 8dp horizontal padding keeps the sub-title text clear of its number.
                    Bit24ProNewText(
                        modifier = Modifier.padding(horizontal = Bit24Theme.dimens.d8),
                        text = subTasks.text,
                        textStyle = Bit24Theme.typography.body,
                        textColor = Bit24Theme.colors.textPrimary
                    )
                }
            }
        }

    }
}
