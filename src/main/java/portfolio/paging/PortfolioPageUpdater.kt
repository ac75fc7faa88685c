/*
 * Builds the next Portfolio screen state after a page of wallet assets loads or fails. Both
 * functions return a Success state holding a copied model, change only pagingState and clear
 * isLoading. onSuccess appends the page and advances nextKey, while onError keeps the items and
 * sets isError.
 */
package portfolio.paging

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.portfolio.prsentation.PortfolioUiModel
import com.cytario.services.portfolio.domain.entity.WalletAsset

/**
 * Helper for applying paging updates to the Portfolio model.
 */
object PortfolioPageUpdater {

    /**
     * The error is not read. The items and nextKey are left as they were.
     */
    fun onError(
        model: PortfolioUiModel,
        error: DataResult.Error
    ): StickyState<PortfolioUiModel> {
        return StickyState.Success(
            model.copy(
                pagingState = model.pagingState.copy(
                    isLoading = false,
                    isError = true,
                )
            )
        )
    }

    fun onSuccess(
        model: PortfolioUiModel,
        result: DataResult.Success<Pagination<WalletAsset>>
    ): StickyState<PortfolioUiModel> {
        // nextKey is treated as the page just loaded. It is compared with lastPage and then
        // advanced.
        val currentPage = model.pagingState.nextKey
        @Suppress("UNCHECKED_CAST")
        val data = result.data as Pagination<WalletAsset>?
        val newItems = data?.results ?: emptyList()
        // New results go after the items already held, so the pages are listed in their order.
        val allItems = model.pagingState.items + newItems
        // lastPage is compared as text. With nextKey 3, a lastPage of "3" ends paging and keeps
        // nextKey at 3, while "5" sets nextKey to 4. Null page data never matches, so paging
        // continues.
        val isLastPage = data?.lastPage == currentPage.toString()
        val nextPageNumber = if (isLastPage) {
            currentPage
        } else {
            currentPage + 1
        }
        // isEmpty checks every item held, so an empty later page does not mark a non-empty list as
        // empty.
        val isListEmpty = allItems.isEmpty()
        return StickyState.Success(
            model.copy(
                pagingState = model.pagingState.copy(
                    isLoading = false,
                    items = allItems.toMutableStateList(),
                    isEmpty = isListEmpty,
                    isError = false,
                    endReached = isLastPage,
                    nextKey = nextPageNumber,
                )
            )
        )
    }
}
