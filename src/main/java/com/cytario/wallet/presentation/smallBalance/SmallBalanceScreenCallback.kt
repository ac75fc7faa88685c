/*
 * Implements a single-argument function whose behaviour is picked by the tag. Tags 0 and 1 send
 * conversion actions to a SmallBalanceScreenViewModel target. Tags 2 and 3 build a
 * StickyState.Success from that view model's current UI model. Any other tag forwards the
 * argument, as a query-change action, to a target that is an action-handling function. The target
 * is cast inside each branch, so pairing a tag with the wrong target type fails with a
 * ClassCastException only when invoked.
 */
package com.cytario.wallet.presentation.smallBalance

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.entity.SmallBalance

// One callback type shared by several screen handlers; the tag selects which one runs.
class SmallBalanceScreenCallback(val target: Any?, val tag: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only tags 2 and 3 return their built state; every other branch falls through to the
        // final return of Unit.
        when (tag) {
            0 -> {
                // The argument must be a SmallBalance for this tag; a null or any other type
                // throws on this cast.
                val balance = p1 as SmallBalance

                (target as SmallBalanceScreenViewModel).sendAction(
                    SmallBalanceScreenUiActions.AssetConverted(
                        balance
                    )
                )
            }

            1 -> {
                (target as SmallBalanceScreenViewModel).sendAction(
                    SmallBalanceScreenUiActions.AllAssetsConverted
                )
            }

            2 -> {
                // Keeps the current model and marks its paging state as failed.
                return StickyState.Success(


                    (target as SmallBalanceScreenViewModel).getSticky().getUiModel()?.let { pre ->

                        pre.copy(



                            pagingState = pre.pagingState?.copy(
                                isLoading = false,
                                isError = true
                            ) ?: PagingState(),
                        )
                    },
                )

            }

            3 -> {

                // Same result as tag 2: a null UI model yields Success(null), and a model whose
                // paging state is null gets a default PagingState instead of one marked as failed.
                return StickyState.Success(


                    (target as SmallBalanceScreenViewModel).getSticky().getUiModel()?.let {

                        it.copy(
                            pagingState = it.pagingState?.copy(
                                isLoading = false,
                                isError = true
                            ) ?: PagingState(),
                        )
                    },
                )

            }

            else -> {
                (target as (SmallBalanceScreenUiActions) -> Unit).invoke(
                    SmallBalanceScreenUiActions.OnQueryChanged(p1 as String)
                )
            }
        }
        return Unit
    }


}
