/*
 * Shows one FAQ entry as a clickable card whose question is always visible and whose answer
 * appears below it only while a local open flag is set. A tap flips that flag and then calls the
 * caller's onToggle. The answer resource holds HTML and is turned into plain text before display.
 * The card animates its size change over 500 ms.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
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
    // The open flag lives only in this composition and starts closed, so the caller learns of a
    // toggle through onToggle but cannot set the flag.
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
                // The flag flips before the caller is told, so the caller is notified after the
                // open state has already changed.
                isChanged.value = !isChanged.value
                onToggle.invoke()
            }
        },
        shape = shape,
        content = {
            // The question, and under it the answer while the item is open.
            Column(modifier = Modifier.padding(currentProDimensions().itemSpacing)) {
                // textAlign is an index into the list from TextAlign.values(), and getOrNull gives
                // null instead of throwing when the index is out of range, such as -1.
                Bit24ProText(text = question, textAlign = TextAlign.values().getOrNull(textAlign))
                if (isChanged.value) {
                    Bit24ProText(
                        modifier = Modifier.padding(top = spacing.dp),
                        text = response,
                        style = currentTypography.caption,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                    )
                }
            }
        },
    )
}
