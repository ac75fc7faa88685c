/*
 * Acts as a one-function callback whose mode picks how an incoming value maps onto the view
 * model's ticket UI model. Mode 0 writes upload progress directly into the model. Every other mode
 * expects a successful DataResult. Mode 1 returns the current state, mode 2 fills the departments,
 * and any other mode sets hasOrders, each returning a StickyState.Success built from a copy of the
 * model.
 */
package com.cytario.ticket.presentation.add_new_ticket

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.isNotEmptyList
import kotlinx.collections.immutable.toPersistentList

/** Maps upload progress and loaded results onto the ticket UI model; [mode] selects the mapping. */
internal class AddNewTicketStateMapper(
    private val viewModel: AddNewTicketViewModel,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // For example, 180 becomes 0.5f.
                val progress = (arg as Int).toFloat() / 360
                val current = viewModel.uiState.uiModel
                viewModel.setUiModel(current?.copy(uploadProgress = progress))
                // Progress stays only while it is nonzero and an image file is attached; otherwise
                // it is cleared to null right after being set, so an input of 0 always clears it.
                if (progress != 0f && viewModel.uiState.uiModel?.imageFile != null) {
                    return Unit
                }
                val updated = viewModel.uiState.uiModel
                viewModel.setUiModel(updated?.copy(uploadProgress = null))
                return Unit
            }

            1 -> {
                // Only the cast runs here, and any other DataResult type throws
                // ClassCastException.
                arg as DataResult.Success<*>
                return viewModel.uiState
            }

            2 -> {
                val result = arg as DataResult.Success<*>
                // Null data or a null list falls back to an empty list, which yields
                // ViewState.Empty.
                val items = (result.data as LiteResponseList<*>?)?.list?.toPersistentList()
                    ?: emptyList<Nothing>().toPersistentList()
                return StickyState.Success(
                    viewModel.uiState.uiModel?.copy(
                        departmentsList = items,
                        departmentsViewState = if (items.isNotEmptyList) ViewState.Content else ViewState.Empty,
                    ),
                )
            }

            else -> {
                val result = arg as DataResult.Success<*>
                // hasOrders is true only when the list is present and non-empty.
                val isEmpty = (result.data as LiteResponseList<*>?)?.list.isNullOrEmpty()
                return StickyState.Success(viewModel.uiState.uiModel?.copy(hasOrders = isEmpty.not()))
            }
        }
    }
}
