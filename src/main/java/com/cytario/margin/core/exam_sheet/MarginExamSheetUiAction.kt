/*
 * Lists the user inputs and internal steps the exam sheet view model handles: answer picks,
 * confirming, loading and saving the user config, and marking the info sheet viewed.
 */
package com.cytario.margin.core.exam_sheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface MarginExamSheetUiAction : UiAction {
  data class OnAnswerSelected(val questionIndex: Int, val selectedAnswerIndex: Int) :
      MarginExamSheetUiAction
  data object OnConfirmClicked : MarginExamSheetUiAction
  data object SetMarginInfoSheetViewed : MarginExamSheetUiAction
  data object GetUserConfig : MarginExamSheetUiAction
  data object SetUserConfig : MarginExamSheetUiAction
}
