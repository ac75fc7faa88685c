/*
 * Lays out one expandable FAQ entry inside a box: a row with an animated control followed by the
 * question and, only while expanded is true, a gap and the answer below it. The expanded state is
 * also passed to the animated content and is read on each recomposition, so changing its value
 * switches between the collapsed and expanded layouts.
 */
package app.faq

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.faq.FaqAnimatedContentLambda
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer

/**
 * expanded is a MutableState, so a write to it from any holder recomposes this entry.
 */
internal class FaqItemContent(
    /**
     * The height of the gap between the question row and the answer.
     */
    val spacing: Float,
    /**
     * The text alignment of the answer.
     */
    val textAlign: Int,
    val answer: String,
    val question: String,
    val expanded: MutableState<Boolean>,
    val questionId: Long,
    val onToggle: () -> Unit,
) {
    /**
     * Declared as a BoxScope extension, so it can only be called inside a Box's content; the
     * column fills all the space the box gives it.
     */
    @Composable
    fun BoxScope.Content(

    ) {

            Column(
                modifier =Modifier.Companion.fillMaxSize(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Row(
                    modifier = Modifier.Companion.fillMaxSize(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Animates whenever expanded.value changes. The transition spec is created
                    // once with remember, so recompositions reuse it. The content for each target
                    // state comes from FaqAnimatedContentLambda, given the id, the toggle callback
                    // and the expanded state.
                    AnimatedContent(
                        targetState = expanded.value,
                        transitionSpec = remember { WithdrawCryptoStateReducer(28) },
                        label = "investmentFaqItem:contentExpansion"
                    ) { targetExpanded: Boolean ->
                        FaqAnimatedContentLambda(questionId, onToggle, expanded, 1)
                            .invoke(this, targetExpanded, currentComposer, 0)
                    }
                    // weight(1f, true) gives the question all the row width left after the
                    // animated content, and alignByBaseline lines it up on the row's text
                    // baseline.
                    plainText(
                        modifier = Modifier.Companion.weight(1f,true).alignByBaseline(),
                        style = currentTypography().title,
                        text = question,
                    )
                }
                // When collapsed, neither the spacer nor the answer is composed, so the entry
                // shrinks to the question row.
                if (expanded.value) {
                    // spacing is read as dp, so a value of 12f gives a 12.dp gap.
                    Spacer(Modifier.height(spacing.dp))

                    // textAlign is matched to a TextAlign value, so it must be one of that type's
                    // known values to align as expected.
                    plainText(
                        style = currentTypography().body.copy(
                            textAlign = TextAlign.values().firstOrNull { it.hashCode() == textAlign }
                                ?: currentTypography().body.textAlign
                        ),
                        modifier =Modifier.Companion.fillMaxSize(1f),
                        text = answer,
                        color = Bit24Theme.currentColorSystem().bodyText
                    )
                }
            }

    }

}
