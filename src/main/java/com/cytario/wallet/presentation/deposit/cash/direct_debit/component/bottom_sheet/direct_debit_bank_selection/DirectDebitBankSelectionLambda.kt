/*
 * Serves as two different Compose callbacks in one object, with `kind` choosing which. Kind 0
 * fills a `LazyListScope` with one row per bank in the UI model, followed by a footer. Any other
 * kind draws the bank selection header and hands it a handler that is remembered across
 * recompositions. Arguments arrive untyped and are cast in each branch, so callers must pass them
 * in the order that branch expects.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

class DirectDebitBankSelectionLambda(
    private val viewModel: DirectDebitBankSelectionBottomSheetViewModel,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val scope = first as LazyListScope
                val model =
                    second as DirectDebitBankSelectionBottomSheetUiModel?
                val snackbarHostState = third as SnackbarHostState
                // A null model adds no items, so the list stays empty.
                model?.let { m ->
                    val items = m.banks
                    scope.items(
                        count = items.size,
                        key = null,
                        contentType = { null },
                        itemContent = itemContent(items, viewModel::sendAction),
                    )
                    // The footer is added after every bank row.
                    scope.item { BankSelectionListFooter() }
                }
                // Both branches return `Unit`, and the `Any` return type exists only to satisfy
                // `Function3`.
                return Unit
            }

            else -> {
                val model = first as DirectDebitBankSelectionBottomSheetUiModel?
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Remembered handler, recreated when the view model instance changes
                    val invalid = composer.changedInstance(viewModel)
                    var about = composer.rememberedValue()
                    // `Composer.Empty` means nothing has been remembered yet, which is the case on
                    // first composition.
                    if (invalid || about === Composer.Empty) {
                        about = AboutBankSelectionBottomSheet(viewModel)
                        composer.updateRememberedValue(about)
                    }
                    BankSelectionHeader(about as () -> Unit, composer, 0)
                } else {
                    // When execution is skipped, the header from the previous composition is kept
                    // as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
