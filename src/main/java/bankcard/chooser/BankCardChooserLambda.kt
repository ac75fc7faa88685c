/*
 * Builds the next UI state for the bank card chooser bottom sheet, with the branch picked by kind.
 * Kind 0 keeps the current model's lists and only clears loading. Every other kind merges a
 * successful paged result of bank cards from p1 into the model read from viewModel. Cards are
 * split by status, and cards with any other status are dropped. Each branch returns a new
 * StickyState.Success and only reads from the view model.
 */
package bankcard.chooser

import androidx.compose.runtime.toMutableStateList

import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetUiModel
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.util.common.ext.parseIntSafe

import kotlinx.collections.immutable.toPersistentList

class BankCardChooserLambda(
    val viewModel: BankCardChooserBottomSheetViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * For kind 0, p1 is ignored and hasMoreItemAvailable is set to true, so paging can request
     * another page.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            viewModel.getCurrentModel().let {
                val newPagingState: PagingState = it.pagingState.copy(
                    isLoading = false,
                    hasMoreItemAvailable = true
                )
                val newCompanyCards = it.inReviewBankCard
                StickyState.Success(
                    data = BankCardChooserBottomSheetUiModel(
                        inReviewBankCard = newCompanyCards,
                        pagingState = newPagingState
                    )
                )
            }
        }

        else -> {
            // The cast throws ClassCastException unless p1 is a DataResult.Success; the element
            // type is unchecked, so wrong item types fail only later, when their status is read in
            // the filters.
            @Suppress("UNCHECKED_CAST")
            val data =
                (p1 as DataResult.Success<Pagination<BankCard>>).data
            val pagingState = viewModel.getCurrentModel().pagingState
            val pageItems = viewModel.getCurrentModel().pagingState.items
            // Active cards from the new page go after those already loaded, so each later
            // page comes after earlier ones in the list.
            val newItems =
                (pageItems + (data?.results.orEmpty())
                    .filter { it.status is BankCardStatus.Active }).toMutableStateList()
            // The page numbers come through parseIntSafe: currentPage "3" with lastPage "5" gives
            // lastPageCounter 4 and isLastPage false, while currentPage "5" gives lastPageCounter
            // 6 and isLastPage true.
            val newPagingItem = pagingState.copy(
                isLoading = false,
                items = newItems,
                lastPageCounter = data?.currentPage.parseIntSafe() + 1,
                isLastPage = data?.currentPage.parseIntSafe() == data?.lastPage.parseIntSafe()
            )

            val newCompanyCards = viewModel.getCurrentModel().inReviewBankCard
            // In-review and check-support cards from the page go after the earlier in-review
            // list; active cards go only to the paging items.
            StickyState.Success(
                data = BankCardChooserBottomSheetUiModel(
                    inReviewBankCard = (newCompanyCards + data?.results.orEmpty()
                        .filter { it.status is BankCardStatus.InReview || it.status is BankCardStatus.CheckSupport }).toPersistentList(),
                    pagingState = newPagingItem
                )
            )
        }
    }
}
