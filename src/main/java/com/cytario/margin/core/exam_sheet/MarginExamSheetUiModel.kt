/*
 * Holds the exam sheet state: an observable list of questions whose items are replaced as answers
 * are picked, the confirm button's view state and the loaded user config.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.margin.core.exam_sheet.model.Question
import com.cytario.services.pro.user.domain.entity.ProUserInfo

data class MarginExamSheetUiModel(
  val questions: SnapshotStateList<Question>,
  val questionCount: Int,
  val confirmButtonViewState: ViewState,
  val userConfig: ProUserInfo?,
) : UiModel {
  /**
   * The default state copies the static question set into a new state list, so replacing items
   * never writes into Question.questions.
   */
  constructor() : this(
      questions = Question.questions.toMutableStateList(),
      questionCount = Question.questions.size,
      confirmButtonViewState = ViewState.Content,
      userConfig = null
  )
}
