/*
 * Implements a single (Any?) -> Any? function object whose behavior is chosen by an integer
 * selector fixed at construction, so one class can serve as many different callbacks over a shared
 * MutableState<Any?>. Most selectors cast the incoming value to one filter type, write it into
 * state and return Unit. Selector 2 stores a Rect built from layout coordinates, and selector 1
 * reads that Rect back to produce an offset. A state used by selector 1 must therefore already
 * hold a Rect, or the cast there throws.
 */
package com.cytario.wallet_history.presentation.marginWallet.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.e
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.spot_trade.core.TradeTypeData
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType

/**
 * Shared one-argument callback; [selector] picks which state update it performs.
 */
class FilterStateUpdater(
    state: MutableState<Any?>,
    selector: Int,
) : (Any?) -> Any? {
    /**
     * Values 0 to 16 each pick a branch in invoke; any other value, negative ones included, falls
     * to the transfers filter branch.
     */
    @JvmField
    val selector: Int = selector

    /**
     * Declared as Any? so one instance type can carry values of unrelated types; readers must cast
     * back to the type their selector writes.
     */
    @JvmField
    val state: MutableState<Any?> = state

    /**
     * Each write branch casts before assigning, so a value of the wrong type, or null, throws
     * ClassCastException and leaves state unchanged.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                state.value = value as MarginFeeStatus
                return Unit
            }
            1 -> {
                // The cast only checks the argument's type; the density plays no part in the
                // result.
                value as Density
                // Horizontal offset taken from the stored content rect, no vertical offset
                val contentRect = state.value as Rect
                // toInt truncates toward zero, so a left of 12.7f gives an x of 12, and -3.4f
                // gives -3.
                return IntOffset(contentRect.left.toInt(), 0)
            }
            2 -> {
                val coordinates = value as LayoutCoordinates
                // Position and size are captured together; for a 100 by 40 px node the stored Rect
                // is 100 wide and 40 tall, starting at the point coordinates.e() returns.
                state.value = Rect(coordinates.e(), coordinates.size.toSize())
                return Unit
            }
            3 -> {
                state.value = value as MarginOrderSide
                return Unit
            }
            4 -> {
                state.value = value as MarginOrderStatus
                return Unit
            }
            5 -> {
                // Selectors 3 and 5 both write MarginOrderSide, so either one can target the same
                // state.
                state.value = value as MarginOrderSide
                return Unit
            }
            6 -> {
                state.value = value as MarginPositionStatus
                return Unit
            }
            7 -> {
                state.value = value as OTCOrderType
                return Unit
            }
            8 -> {
                state.value = value as OTCOrderStatus
                return Unit
            }
            9 -> {
                state.value = value as SpotSide
                return Unit
            }
            10 -> {
                state.value = value as SpotType
                return Unit
            }
            11 -> {
                state.value = value as SpotStatus
                return Unit
            }
            12 -> {
                state.value = value as TradeTypeData
                return Unit
            }
            13 -> {
                // Fully qualified because the imported SpotStatus from the core spot domain
                // already takes the short name.
                state.value = value as com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
                return Unit
            }
            14 -> {
                state.value = value as WithdrawTransactionType
                return Unit
            }
            15 -> {
                state.value = value as WithdrawStatus
                return Unit
            }
            16 -> {
                state.value = value as BonusHistoryFilterType
                return Unit
            }
            else -> {
                state.value = value as TransfersHistoryFilterType
                return Unit
            }
        }
    }
}
