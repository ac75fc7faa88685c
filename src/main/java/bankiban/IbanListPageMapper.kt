/*
 * Turns the outcome of one IBAN page request into a fresh success state for the list screen,
 * always built from the model given at construction. The constructor's index, not the result
 * itself, picks the branch: a failure keeps the shown items and raises the error flag, while a
 * loaded page appends its items and updates the last-page flag and next key.
 */
package bankiban

import androidx.compose.runtime.toMutableStateList
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil

/**
 * Callers must pair index with the matching result type, because a mismatched result makes the
 * cast throw ClassCastException.
 */
class IbanListPageMapper(
    private val model: BankIbanListScreenUiModel,
    val index: Int,
) : (Any?) -> StickyState.Success<BankIbanListScreenUiModel> {

    // Index 0 maps a failed page load, any other index maps a loaded page.
    override fun invoke(result: Any?): StickyState.Success<BankIbanListScreenUiModel> =
        when (index) {
            0 -> {
                // The cast only checks the type, and the error's contents are never read.
                result as DataResult.Error
                StickyState.Success(error())
            }

            else -> StickyState.Success(success(result as DataResult.Success<*>))
        }

    @Suppress("UNCHECKED_CAST")
    private fun success(result: DataResult.Success<*>): BankIbanListScreenUiModel {
        // A null page adds no items, and its page fields then depend on what parseIntSafe returns
        // for null.
        val dataList = result.data as Pagination<IbanCard>?
        val currentState = model.pagingState
        // New page items go after the items already shown
        val mergedItems = (currentState.items + dataList?.results.orEmpty()).toMutableStateList()

        return model.copy(
            pagingState = currentState.copy(
                isLoading = false,
                items = mergedItems,
                isLastPage = ConversionUtil.parseIntSafe(dataList?.currentPage) == ConversionUtil.parseIntSafe(
                    dataList?.lastPage
                ),
                nextKey = ConversionUtil.parseIntSafe(dataList?.currentPage) + 1
            )
        )
    }

    /**
     * Items and nextKey stay untouched, so rows loaded earlier remain visible and a retry asks for
     * the same page again.
     */
    private fun error(): BankIbanListScreenUiModel {
        val currentState = model.pagingState
        return model.copy(
            pagingState = currentState.copy(
                isLoading = false,
                isError = true
            )
        )
    }
}
