package com.cytario.dual_investment.core

import android.text.Html
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import app.faq.FaqItemContent
import com.cytario.util.common.ext.trimTrailingNewlines

@Composable
fun InvestmentFaqItem(
    modifier: Modifier,
    itemModel: InvestmentFaq,
    questionId: Long,
    spacing: Float,
    textAlign: Int,
    onToggle: () -> Unit,
) {
    // Expanded flag kept per composition; remember holds it across recompositions but not when the
    // item leaves composition.
    val isChanged = remember { mutableStateOf(false) }
    val question = stringResource(itemModel.titleRes)
    // The answer text is stored as HTML in the string resources
    val response = Html.fromHtml(stringResource(itemModel.contentRes), Html.FROM_HTML_MODE_COMPACT).toString().trimTrailingNewlines()
    val shape = RoundedCornerShape(currentProDimensions().itemCornerRadius)

    ClickableItem(
        modifier =
            modifier
                .padding(horizontal = currentProDimensions().itemHorizontalPadding, vertical = currentProDimensions().itemVerticalPadding)
                .animateContentSize(animationSpec = tween(500)),
        onClick = remember(onToggle) {
            {
                // Flips the local flag before notifying the caller, so onToggle runs after the new
                // state is set.
                isChanged.value = !isChanged.value
                onToggle.invoke()
            }
        },
        shape = shape,
        content = {
            FaqItemContent(
                listingSpacing = spacing,
                textAlign = textAlign,
                response = response,
                question = question,
                isChanged = isChanged,
                questionId = questionId,
                onToggle = onToggle,
            )
        },
    )
}
