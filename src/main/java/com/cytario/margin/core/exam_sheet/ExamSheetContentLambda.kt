/*
 * Draws one exam question as its title followed by one QuestionItem per answer, each followed by a
 * gap. It keeps no state: the selection arrives as selectedIndex, and taps leave through onSelect
 * with the answer's position in question.answers.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.margin.core.exam_sheet.model.Question

@Composable
fun ExamSheetContent(
    modifier: Modifier = Modifier,
    question: Question,
    selectedIndex: Int?,
    onSelect: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Bit24ProText(
            text = question.title,
            modifier = Modifier.fillMaxWidth(),
            style = Bit24Theme.typography.title1
        )
        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimens.twelveDp)
        )
        // Each answer is a string resource id resolved here; an item counts as selected only when
        // its index equals selectedIndex, so a null selection marks none.
        question.answers.forEachIndexed { index, answer ->
            QuestionItem(
                label = stringResource(answer),
                selected = selectedIndex == index,
                enabled = selectedIndex == question.correctAnswerIndex,
                onClick = remember(onSelect, index) { {
                    // Remembered per index and onSelect, so each item keeps the same click handler
                    // across recompositions until the caller passes a new onSelect.
                    onSelect(index)
                }}
            )
            Spacer(modifier = Modifier.height(Bit24Theme.dimens.padding8DP))
        }
    }
}
