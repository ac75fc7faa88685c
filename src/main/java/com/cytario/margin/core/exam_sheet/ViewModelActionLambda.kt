/*
 * Wraps the exam sheet view model as a plain function that passes each action to handleAction.
 */
package com.cytario.margin.core.exam_sheet

internal class ViewModelActionLambda(private val viewModel: MarginExamSheetViewModel) :(MarginExamSheetUiAction)->Unit {
    override fun invoke(p1: MarginExamSheetUiAction) {
        viewModel.handleAction(action = p1)
    }

}
