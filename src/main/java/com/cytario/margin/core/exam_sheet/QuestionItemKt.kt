/*
 * Renders one exam answer row and one question's content. QuestionItem colours a full-width
 * clickable container by selection and enabled state, and passes the same click handler to the
 * radio option inside it. QuestionContent forces left-to-right layout around ExamSheetContent.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.margin.core.exam_sheet.model.Question

@Composable
fun QuestionItem(
    label: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
  // A selected row uses a dimmed selected colour when disabled, while an unselected row uses the
  // item background whatever its enabled state.
  val color = if (selected) {
    if (enabled) Bit24Theme.colors.selectedBackground else Bit24Theme.colors.disabledSelectedBackground
  } else {
    Bit24Theme.colors.itemBackground
  }

  ClickableItem(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(currentProDimensions().itemCornerRadius),
      containerColor = color,
      onClick = onClick,
  ) {
      ExamSheetRadioOptionItem(
          selected = selected,
          isActive = enabled,
          title = label,
          onClick = onClick
      )
  }
}

@Composable
fun QuestionContent(
    modifier: Modifier = Modifier,
    question: Question,
    selectedIndex: Int?,
    onSelectedAnswer: (Int) -> Unit
) {
  // Left-to-right is provided to everything inside, so the sheet keeps this order even in a
  // right-to-left locale.
  CompositionLocalProvider(
      LocalLayoutDirection provides LayoutDirection.Ltr
  ) {
    ExamSheetContent(modifier, question, selectedIndex, onSelectedAnswer)
  }
}
