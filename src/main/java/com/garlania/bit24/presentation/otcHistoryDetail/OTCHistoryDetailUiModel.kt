/*
 * Wraps one OTC order's details together with the cancel-dialog flag and cancel-button state, and
 * builds two maps of detail rows for the screen. Each key is a string resource ID for a row label,
 * and each value is that row's display text. Both maps are built once, when the object is
 * constructed from details, so a copy with changed details rebuilds them. The full map adds the
 * receive type and a price that depends on the order status. The placeholder map always shows "--"
 * for the price and leaves out the receive type.
 */
package com.garlania.bit24.presentation.otcHistoryDetail

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.OrderDetails
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

data class OTCHistoryDetailUiModel(
    val details: OrderDetails,
    val showCancelOrderDialog: Boolean,
    val cancelOrderButtonViewState: ViewState,
) : UiModel {


    val fullDetailRows: Map<Int, String> = run {
        val orderId = R.string.orderId to details.trackingCode.orPlaceholder("-")
        // A null timestamp is formatted as 0L rather than dropped, so both date rows are always
        // present.
        val lastUpdate = R.string.lastUpdateDate to DateUtil.formatDateTime(details.updatedAt ?: 0L)
        val creationDate = R.string.creationDate to DateUtil.formatDateTime(details.createdAt ?: 0L)
        val receiveType = R.string.receiveType to details.walletMethod.orPlaceholder("-")
        val fee = R.string.fee to details.commission.orPlaceholder("-")
        // The price is shown only for successful orders that carry one
        val priceTitle = (if (details.orderType is OTCOrderType.Buy) R.string.buyMomentPrice else R.string.sellMomentPrice) to
                "${
                    if (details.orderStatus is OTCOrderStatus.Successful) details.eachPrice?.formatWithGrouping() ?: "---" else
                        "---"
                } ${details.quoteCoinSymbol}"

        // mapOf keeps insertion order, so rows run price, receive type, fee, creation date, last
        // update, tracking code. For example, a pending sell order gets the sell-price label and
        // "--- " followed by its quote symbol as the first row.
        mapOf(
            priceTitle, receiveType, fee, creationDate, lastUpdate, orderId
        )
    }

    /**
     * Rows run price, fee, creation date, last update, tracking code, and the price text never
     * depends on status or eachPrice.
     */
    val placeholderDetailRows: Map<Int, String> = mapOf(
        ( if (details.orderType is OTCOrderType.Buy){
            R.string.buyMomentPrice
        } else {
            R.string.sellMomentPrice }) to "--",
        R.string.fee to details.commission.orPlaceholder("-"),
        R.string.creationDate to DateUtil.formatDateTime(details.createdAt ?: 0L),
        R.string.lastUpdateDate to DateUtil.formatDateTime(details.updatedAt ?: 0L),
        R.string.orderId to details.trackingCode.orPlaceholder("-")
    )


}
