/*
 * Merges one page of bank IBAN results into the IBAN chooser bottom sheet's model, as a
 * one-argument function whose branch is chosen by mode. A failed load only flips the paging flags.
 * A successful load splits the page's results by status. Active entries are appended to the paging
 * items, InReview and CheckSupport entries are appended to inReviewBankIban, and entries with any
 * other status are dropped. The end-of-list flag and the next page key come from the page numbers.
 * All prior values are read from viewModel.currentModel(), so the result depends on the model at
 * the moment of the call.
 */
package bank.iban.chooser

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetUiModel
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.util.common.ext.parseIntSafe
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Maps a page load result into the chooser state.
 * Mode 0 handles a failed load; any other mode handles a loaded page.
 */
class BankIbanChooserResultMapper(
    val viewModel: BankIbanChooserBottomSheetViewModel,
    val mode: Int
) : (
    Any?
) -> StickyState<
    BankIbanChooserBottomSheetUiModel
> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        result: Any?
    ): StickyState<
        BankIbanChooserBottomSheetUiModel
    > = when (mode) {
        // The result is ignored; the loaded items and nextKey stay as they were, and only
        // isLoading and isError change.
        0 -> {
            StickyState.Success(
                viewModel.currentModel().copy(
                    pagingState = viewModel.currentModel().pagingState.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            )
        }

        else -> {
            // A non-Success result throws on this cast, while null data makes both filtered lists
            // empty.
            val pagination: Pagination<
                BankIban
            >? = (result as DataResult.Success<*>).data as Pagination<BankIban>?
            val uiModel: BankIbanChooserBottomSheetUiModel = viewModel.currentModel()
            val pagingState = viewModel.currentModel().pagingState
            val items: SnapshotStateList<BankIban> = viewModel.currentModel().pagingState.items
            val newItems: List<BankIban> = pagination?.results
                ?: emptyList()
            val newItemsList: List<BankIban> = newItems
                .filter { it.status is BankCardStatus.Active }
            // New active entries go after the ones already loaded, so a later page's items
            // appear after earlier ones.
            val combinedItems: List<BankIban> = items + newItemsList
            // If parseIntSafe yields 3 for currentPage and 5 for lastPage, endReached is false and
            // nextKey is 4. Equal values, such as 5 and 5, set endReached to true.
            val updatedPagingState = pagingState.copy(
                isLoading = false,
                items = combinedItems
                    .toMutableStateList(),
                endReached = parseIntSafe(pagination?.currentPage) == parseIntSafe(pagination?.lastPage),
                nextKey = (parseIntSafe(pagination?.currentPage) + 1)
            )
            val inReviewBankIban: PersistentList<BankIban> = viewModel.currentModel().inReviewBankIban
            val inReviewBankDeposit: List<BankIban> = pagination?.results
                ?: emptyList()
            val inReviewBankDepositList: List<BankIban> = inReviewBankDeposit.filter {
                it.status is BankCardStatus.InReview ||
                    it.status is BankCardStatus.CheckSupport
            }
            // No deduplication is done, so an entry that is already held and arrives again in a
            // later page is kept twice.
            val updatedInReviewBankIbanList: List<BankIban> = inReviewBankIban + inReviewBankDepositList
            val updatedInReviewBankIban: PersistentList<BankIban> = updatedInReviewBankIbanList
                .toPersistentList()
            val updatedModel = uiModel.copy(
                pagingState = updatedPagingState,
                inReviewBankIban = updatedInReviewBankIban
            )

            StickyState.Success(updatedModel)
        }
    }
}
