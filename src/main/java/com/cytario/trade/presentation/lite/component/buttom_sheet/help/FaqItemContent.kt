/*
 * Renders one FAQ entry inside a box: a row with an animated plus or minus icon beside the
 * question title, and below it the answer, which appears only while the shared expanded flag is
 * true. The flag arrives as a MutableState owned by the caller; this class only reads it. Reading
 * expanded.value during composition means that toggling it elsewhere recomposes both the icon and
 * the answer.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.R
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.HelpQuestion
import com.cytario.util.common.ext.orPlaceholder

@OptIn(ExperimentalAnimationApi::class)
class FaqItemContent(
    val helpQuestion: HelpQuestion,
    val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: BoxScope) = with(scope) {
        Column(Modifier.fillMaxWidth()) {

            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Keyed on expanded.value. When it flips, the new icon waits 90 ms, then fades in
                // and grows from 92% to full size over 220 ms. The old icon fades out within those
                // first 90 ms, so the two barely overlap.
                AnimatedContent(
                    targetState = expanded.value,
                    label = "faqItem:contentExpansion",
                    transitionSpec = {
                        fadeIn(animationSpec = tween(220, delayMillis = 90)) +
                            scaleIn(
                                initialScale = 0.92f,
                                animationSpec = tween(220, delayMillis = 90)
                            ) togetherWith
                            fadeOut(animationSpec = tween(90))
                    }
                ) { isExpanded ->
                    Icon(
                        painter = when {
                            isExpanded -> painterResource(R.drawable.pro_ic_minus)
                            else -> painterResource(R.drawable.pro_ic_plus)
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = currentProDimensions.xxs)
                            .size(currentProDimensions.xl),
                        tint = currentColorSystem.defaultColor,
                    )
                }

                // A missing title falls back to orPlaceholder's default rather than the "-" the
                // view model uses for analytics.
                val title = helpQuestion.title.orPlaceholder()

                // weight(1f) gives the title all the width the icon leaves, so long titles wrap
                // instead of pushing the icon out.
                plainText(
                    text = title,
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    style = currentTypography.buttonBoldS,
                    color = currentColorSystem.primaryColor,
                )

            }

            // The answer is added or removed outright when the flag changes; only the icon is
            // animated.
            if (expanded.value) {
                val description = helpQuestion.convertedContent.orPlaceholder()

                Spacer(Modifier.height(currentProDimensions.spacingTiny))

                // TextDirection.Content takes the direction from the text itself, so right-to-left
                // answers lay out right-to-left whatever the screen's layout direction.
                plainText(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    style = currentTypography.bodyMediumS.copy(textDirection = TextDirection.Content),
                    color = currentColorSystem.secondaryColor,
                )
            }
        }
    }

}
