/*
 * Sets the sheet's paging load flags through the view model. A value of 0 marks a load as starting
 * and resets empty and loadError, and any other value only clears loading.
 */
package com.cytario.core.presentation.coins

class CoinsPagingAction(
    private val viewModel: LiteCoinsSheetViewModel,
    private val loadNext: Int,
) : () -> Unit {

    override fun invoke() {
            when (loadNext) {
                0 -> {
                    val model = viewModel.currentUiModel()
                    viewModel.updateUiModel(model.copy(pagingState = model.pagingState.copy(
                        loading = true,
                        empty = false,
                        loadError = false
                    )))
                }
                else -> {
                    // Items, nextKey and the error flags are left untouched.
                    val model = viewModel.currentUiModel()
                    viewModel.updateUiModel(model.copy(pagingState = model.pagingState.copy(loading = false)))
                }
            }
        }
}
