package com.cytario.security.presentation.pages.address_list

/**
 * Type 0 marks the start of a page load, any other type its end.
 */
class PagingLoader(
    private val viewModel: AddressListViewModel,
    private val type: Int
) : () -> Unit {

    /**
     * Reads then writes the whole model, so another update landing between these calls would be
     * overwritten. Each call clears isError, whether starting or ending.
     */
    override fun invoke() {
        val model = viewModel.currentModel()
        viewModel.updateModel(
            model.copy(
                pagingState = model.pagingState.copy(
                    isLoading = type == 0,
                    isError = false
                )
            )
        )
    }
}
