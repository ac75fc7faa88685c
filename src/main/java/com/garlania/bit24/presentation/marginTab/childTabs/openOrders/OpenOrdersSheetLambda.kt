/*
 * Packs two unrelated behaviours into one class. Each constructor fixes `kind` and decides what
 * the two shared `Any` fields hold. Kind 0 stores a coroutine scope and bottom sheet state; it
 * acts as a (side, status) callback that launches `MarginOpenOrdersSideAction` with the chosen
 * side. Kind 1 stores a `NavHostController` and a dismiss callback; it acts as a composable body
 * that renders `MarginOpenOrdersTab`. The casts in `invoke` depend on the constructor that set
 * `kind`, so the fields must only be read with that kind's types.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenOrdersSheetLambda : Function2<Any?, Any?, Any?> {
    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: MarginOpenOrdersTabViewModel,
    ) {
        // Kind 0 means `scopeOrNavController` holds a `CoroutineScope` and `sheetStateOrCallback`
        // holds a `BottomSheetState`.
        kind = 0
        this.scopeOrNavController = scope
        this.sheetStateOrCallback = sheetState
        this.viewModel = viewModel
    }

    constructor(
        navController: NavHostController,
        onDismiss: Function1<Any?, Any?>,
        viewModel: MarginOpenOrdersTabViewModel,
        flags: Int,
    ) {
        // Kind 1 means `scopeOrNavController` holds a `NavHostController` and
        // `sheetStateOrCallback` holds the dismiss function.
        kind = 1
        this.scopeOrNavController = navController
        this.sheetStateOrCallback = onDismiss
        this.viewModel = viewModel
    }

    /**
     * `kind` is set by whichever constructor ran and never changes afterwards.
     */
    val kind: Int
    /**
     * Typed as `Any` so one field can hold the object for either kind; its real type is known only
     * through `kind`.
     */
    val scopeOrNavController: Any
    val sheetStateOrCallback: Any
    val viewModel: MarginOpenOrdersTabViewModel

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeOrNavController as CoroutineScope
                val sheetState = sheetStateOrCallback as BottomSheetState
                // `p1` must be a `MarginOrderSide`; it is the only argument passed on to the side
                // action.
                val side = p1 as MarginOrderSide
                p2 as MarginOrderStatus
                return Unit.also {
                    // The side action runs inside the stored scope, so it ends if that scope is
                    // cancelled.
                    scope.launch {
                        MarginOpenOrdersSideAction(
                            sheetState = sheetState,
                            viewModel = viewModel,
                            side = side
                        )
                    }
                }
            }
            else -> {
                // These casts hold only for objects built with the second constructor.
                val navController = scopeOrNavController as NavHostController
                val onDismiss = sheetStateOrCallback as Function1<Any?, Any?>
                p2 as Int
                val content: @Composable () -> Unit = {
                    MarginOpenOrdersTab(
                        navController = navController,
                        onDismiss = onDismiss,
                        viewModel = viewModel
                    )
                }
                // A composable lambda is compiled into a function that also takes the composer and the change flags.
                val body = content as Function2<Composer, Int, Unit>
                // `p1` is the `Composer`; the body is called with the constant 1 as its change
                // flags.
                body(p1 as Composer, 1)
                return Unit
            }
        }
    }
}
