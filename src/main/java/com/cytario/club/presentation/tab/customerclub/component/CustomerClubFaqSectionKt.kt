/*
 * Renders a club FAQ block with a heading, a divider, one expandable row per ClubQuestion, and a
 * centred read-more text button. FaqSection walks the given list in order and hands each entry to
 * QuestionItem. Each QuestionItem keeps its own expanded flag and flips it on click, so questions
 * open and close independently of one another. No state is shared between rows or lifted to the
 * caller. An empty list leaves only the heading, the divider and the button.
 */
package com.cytario.club.presentation.tab.customerclub.component

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.ClubQuestion
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

@Composable
fun FaqSection(
    modifier: Modifier = Modifier,
    questions: PersistentList<ClubQuestion>
) {
    // The context is read here, during composition, because composition locals cannot be read
    // inside the onClick lambda; the lambda captures this value and uses it for the toast.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Bit24ProText(
            text = R.string.faq,
            style = currentTypography().title,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().mediumSpacing)
        )
        Spacer(modifier = Modifier.height(currentProDimensions().mediumSpacing))
        HorizontalDivider(
            modifier = Modifier.padding(
                horizontal = currentProDimensions().mediumSpacing,
            ),
            color = Bit24Theme.currentColorSystem().divider
        )
        // Rows are emitted by position without keys, so each remembered expanded flag belongs to a
        // list index. If the list is reordered or shortened, an open state stays with the index
        // rather than following its question.
        questions.forEach {
            QuestionItem(
                question = it
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().largeSpacing))
        Bit24ProNewButton(
            onClick = {
                Toast.makeText(context, "thank you!", Toast.LENGTH_SHORT).show()
            },
            iconRes = R.drawable.arrow_left,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textRes = R.string.readMore,
            type = ButtonType.TextButton(),
            size = ButtonSize.Medium,
            textColor = Bit24Theme.currentColorSystem().linkText,
            backgroundColor = Color.Transparent,
            textStyle = currentTypography().button,
            iconColor = Bit24Theme.currentColorSystem().linkIcon
        )
    }
}

@Composable
fun QuestionItem(modifier: Modifier = Modifier, question: ClubQuestion) {
    // remember keeps the flag across recompositions but not once the row leaves composition or the
    // activity is recreated, so every question starts collapsed again in those cases.
    val open = remember {
        mutableStateOf(false)
    }
    // Title and answer sit in one clickable surface, so a tap anywhere on the row, including on an
    // open answer, toggles it. A null title or content renders as empty text through orEmpty.
    Bit24ProClickableItem(
        modifier = Modifier.padding(
            horizontal = currentProDimensions().mediumSpacing
        ),
        shape = RoundedCornerShape(currentProDimensions().smallSpacing),
        onClick = {
            open.value = !open.value
        },
        content = {
            Bit24ProText(
                text = question.title.orEmpty(),
                style = currentTypography().body
            )
            // The answer is only shown while the item is expanded
            if (open.value) {
                Bit24ProText(
                    text = question.content.orEmpty(),
                    style = currentTypography().title
                )
            }
        }
    )
}
