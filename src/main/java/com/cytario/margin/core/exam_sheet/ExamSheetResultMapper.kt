/*
 * Acts as a plain function from DataResult.Success to Any, so it can be passed wherever such a
 * callback is expected. Each call either dispatches actions to the view model and returns Unit, or
 * returns a StickyState.Success wrapping a copy of the view model's current model.
 */
package com.cytario.margin.core.exam_sheet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.user.domain.entity.ProUserInfo

// kind selects the handler: 0 applies the user config, 1 marks the content loaded, otherwise stores the user info
class ExamSheetResultMapper(
    private val viewModel: MarginExamSheetViewModel,
    private val kind: Int
): (DataResult.Success<*>) -> Any {
    override fun invoke(result: DataResult.Success<*>): Any {

        // Any kind other than 0 or 1, negative values included, takes the last branch, which casts
        // result.data to ProUserInfo and throws if it holds anything else, including null.
        return when (kind) {
            // Sends the config action before the viewed flag and returns Unit, so this branch
            // gives the caller no new state.
            0 -> {
                viewModel.onAction(MarginExamSheetUiAction.SetUserConfig)
                viewModel.onAction(MarginExamSheetUiAction.SetMarginInfoSheetViewed)
                Unit
            }
            // Keeps every field of the current model and only switches viewState to Content.
            1 -> StickyState.Success(
                viewModel.currentModel.copy(
                    viewState = ViewState.Content,
                )
            )
            else -> StickyState.Success(
                viewModel.currentModel().copy(
                    userConfig = result.data as ProUserInfo,
                )
            )
        }
    }
}
