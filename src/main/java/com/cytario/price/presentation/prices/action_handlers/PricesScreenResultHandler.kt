/*
 * Maps a successful price-screen request to its follow-up. Only the list-storing kind returns a
 * StickyState.Success; every other kind dispatches an action to the view model and returns Unit.
 */
package com.cytario.price.presentation.prices.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.prices.PricesScreenUiActions
import com.cytario.price.presentation.prices.PricesScreenViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

// kind selects the reaction: 0 starts the debounced search, 1 stores the received list, others subscribe the socket
class PricesScreenResultHandler(
    private val viewModel: PricesScreenViewModel,
    private val kind: Int
) : (DataResult.Success<*>) -> Any {
    /**
     * Callers get Any back and must tell a StickyState apart from Unit.
     */
    override fun invoke(success: DataResult.Success<*>): Any {
        when (kind) {
            0 -> viewModel.handleAction(
                PricesScreenUiActions.InitDebounceSearch,
            )
            1 -> {
                // Null data or a null inner list yields an empty list, so earlier categories are
                // cleared rather than kept.
                val response = success.data as LiteResponseList?
                val coinCategoryList = response?.data?.toPersistentList() ?: persistentListOf()
                // A null uiState produces Success(null).
                return StickyState.Success(
                    viewModel.uiState.value?.copy(coinCategoryList = coinCategoryList)
                )
            }
            else -> viewModel.handleAction(
                PricesScreenUiActions.SubscribeSocketToVisibleItems,
            )
        }
        // Reached only by the dispatching kinds.
        return Unit
    }
}
