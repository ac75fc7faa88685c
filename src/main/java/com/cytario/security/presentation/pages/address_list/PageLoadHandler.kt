/*
 * Applies one successful address book page fetch to the view model. It replaces or appends the
 * entries, then derives end-of-list, emptiness and the next key, and saves only a new pagingState
 * with loading cleared.
 */
package com.cytario.security.presentation.pages.address_list

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.model.ResponseList
import com.cytario.services.lite.addressBook.domain.entity.AddressBook

class PageLoadHandler(
    private val reset: Boolean,
    private val viewModel: AddressListViewModel,
    private val page: Int
) : (DataResult.Success<ResponseList<AddressBook>>) -> Unit {

    override fun invoke(result: DataResult.Success<ResponseList<AddressBook>>) {
        // If the result has no data, nothing is updated and isLoading keeps its prior value.
        val data = result.data as ResponseList<AddressBook>? ?: return

        val items = if (reset) {
            mutableListOf()
        } else {
            viewModel.currentModel().pagingState.items.toMutableList()
        }

        data.list?.let { list ->
            items.addAll(list)
        }

        // Missing pagination counts as lastPage 0, which ends the list for any page of zero or
        // more. With lastPage 5, page 2 is not the end but page 5 is.
        val lastPage = data.pagination?.lastPage ?: 0
        val endReached = lastPage <= page
        val isEmpty = items.isEmpty()
        // The key advances only when the combined list is non-empty, so page 2 with items yields
        // 3.
        val nextPage = if (items.isNotEmpty()) page + 1 else page

        val currentModel = viewModel.currentModel()
        val updatedPagingState = currentModel.pagingState.copy(
            isLoading = false,
            items = items.toMutableStateList(),
            isEmpty = isEmpty,
            endReached = endReached,
            nextKey = nextPage
        )

        viewModel.updateModel(currentModel.copy(pagingState = updatedPagingState))
    }
}
