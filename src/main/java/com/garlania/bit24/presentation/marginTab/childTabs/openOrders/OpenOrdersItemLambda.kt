/*
 * Provides two composable bodies for the open-orders list as four-argument function objects,
 * chosen by `kind`. Kind 0 draws the list's empty state inside a box, and any other kind draws one
 * order row. The empty state picks its message by whether a market or side filter is set, and only
 * in the filtered case adds the kind-0 button from `OpenOrdersContentLambda`. Each row gets two
 * `MarginOpenOrderAction` callbacks holding the view model and the order: kind 0 for cancel and
 * kind 1 for edit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.orders.core.margin.MarginOpenOrderItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import ir.myter.bit24.R

/**
 * `kind` 0 selects the empty-state body, and any other value selects the row body; the expected
 * argument order differs between the two.
 */
class OpenOrdersItemLambda(
    val viewModel: MarginOpenOrdersTabViewModel,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // A null model draws nothing at all, not even the empty message.
                val content: @Composable BoxScope.(MarginOpenOrdersTabUiModel?) -> Unit = { uiModel ->
                    if (uiModel != null) {
                        // This is recomputed only when the selected market or side changes. With
                        // market null and side `ALL` it is false, giving `empty_orders_list_text`
                        // and no button; a selected market or any other side makes it true, giving
                        // `noItemFound` plus the button.
                        val isFiltered = remember(uiModel.selectedMarket, uiModel.selectedSide) {
                            uiModel.selectedMarket != null || uiModel.selectedSide != MarginOrderSide.ALL
                        }
                        Bit24ProEmptyView(
                            emptyMessageStringId = if (isFiltered) R.string.noItemFound
                            else R.string.empty_orders_list_text,
                            button = if (isFiltered) {
                                // Remembering the composable lambda keeps the same instance across
                                // recompositions, so the button body is not rebuilt each time.
                                rememberComposableLambda(199138476, true, OpenOrdersContentLambda(viewModel, 0)) as @Composable ColumnScope.() -> Unit
                            } else null,
                        )
                    }
                }
                // A composable lambda is compiled into a function that also takes the composer and the change flags.
                val body = content as Function4<BoxScope, MarginOpenOrdersTabUiModel?, Composer, Int, Unit>
                // The expected arguments are the box scope, the nullable model, the composer and
                // the change flags, in that order.
                body(p1 as BoxScope, p2 as MarginOpenOrdersTabUiModel?, p3 as Composer, p4 as Int)
                return Unit
            }
            else -> {
                // The row index is ignored; only the order drives the row.
                val content: @Composable (Int, MarginOrder) -> Unit = { _, order ->
                    MarginOpenOrderItem(
                        order = order,
                        tpSlIsEditable = order.tpSlIsEditable,
                        onCancelClicked = remember(viewModel, order) {
                            // Keying `remember` on both the view model and the order gives each
                            // order its own callback and replaces it when either key changes.
                            MarginOpenOrderAction(viewModel, order, 0)
                        },
                        onEditClicked = remember(viewModel, order) {
                            // Kind 1 of the same action class is used for edit, and kind 0 is used
                            // for cancel.
                            MarginOpenOrderAction(viewModel, order, 1)
                        }
                    )
                }
                val body = content as Function4<Int, MarginOrder, Composer, Int, Unit>
                // Here `p1` is the row index and `p2` the order, matching the `(Int, MarginOrder)`
                // row signature that `addPagingItems` receives.
                body(p1 as Int, p2 as MarginOrder, p3 as Composer, p4 as Int)
                return Unit
            }
        }
    }
}
