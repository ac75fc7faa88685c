/*
 * Draws one FAQ entry: a header row with an animated arrow icon and the title, and below it the
 * answer text only while the caller's expanded flag is true. The expanded state is held outside
 * and only read here, so whoever flips it decides when the body appears, and each flip recomposes
 * this content and animates the icon swap.
 */
package com.cytario.pages.presentation.faq

import android.text.Html
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.market_detail.presentation.MarketDetailResultMapper
import com.cytario.services.lite.content.domain.entity.faq.Faq
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.trimTrailingNewlines

@Composable
fun BoxScope.FaqItemContent(
    spacing: Dp,
    faq: Faq,
    textAlign: TextAlign,
    expanded: MutableState<Boolean>,
    contentColor: Color,
    onToggle: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // AnimatedContent keys on expanded.value, so the icon changes with a transition each
            // time the flag flips; remember builds the transition spec once so recompositions
            // reuse it.
            AnimatedContent(
                targetState = expanded.value,
                label = "faqItem:contentExpansion",
                transitionSpec = remember { MarketDetailResultMapper(6) },
                content = {
                    if (it) {
                        Icon(
                            bitvector = DArrowRightSmall,
                            tint = contentColor,
                        )
                    } else {
                        Icon(
                            bitvector = DArrowDownSmall,
                            tint = contentColor,
                        )
                    }
                },
            )
            // weight(1f) gives the title all the row width the icon leaves, so a long title wraps
            // instead of pushing the icon out.
            Bit24ProText(
                modifier = Modifier.weight(1f).alignByBaseline(),
                text = faq.title.orPlaceholder("-"),
                style = currentTypography().title,
            )
        }

        if (expanded.value) {
            // The body is built only for open items, so closed ones parse no HTML. Compact mode
            // turns block tags into line breaks, which can leave newlines at the end that would
            // add blank space; toString drops styling spans, so bold or links show as plain text.
            val body = Html.fromHtml(faq.content.orPlaceholder("-"), Html.FROM_HTML_MODE_COMPACT).toString()
                .trimTrailingNewlines()

            Spacer(
                modifier = Modifier.height(
                    height = spacing,
                ),
            )
            // The body takes the theme's primary text color, while contentColor tints only the
            // icon.
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = body,
                style = currentTypography().body.copy(textAlign = textAlign),
                textColor = Bit24Theme.currentColorSystem().primaryText,
            )
        }
    }
}
