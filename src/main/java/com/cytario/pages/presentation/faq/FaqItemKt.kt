/*
 * Shows one FAQ entry as a clickable rounded card whose title is always visible and whose HTML
 * answer appears only after a tap. Each tap first calls the caller's onClick and then flips a
 * locally remembered expanded flag. animateContentSize then animates the card's height change over
 * 500 ms.
 */
package com.cytario.pages.presentation.faq

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.content.domain.entity.faq.Faq

@Composable
fun FaqItem(
    modifier: Modifier = Modifier,
    itemModel: Faq,
    contentColor: Color = Bit24Theme.currentColorSystem().contentColor,
    spacing: Dp = currentProDimensions().itemSpacing,
    textDirection: TextDirection = TextDirection.Content,
    onClick: () -> Unit = {}
) {
    // The expansion state lives only inside this composable, so the item starts collapsed and the
    // parent cannot set it.
    val expanded = remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(currentProDimensions().cornerRadius)

    Bit24ProClickableItem(
        modifier
            .padding(currentProDimensions().horizontalPadding, currentProDimensions().verticalSpacing)
            .animateContentSize(animationSpec = tween(500)),
        shape = shape,
        // notifies the caller and toggles the answer's visibility
        onClick = remember {
            {
                // The caller is notified before the state flips.
                onClick()
                expanded.value = !expanded.value
            }
        },
    ) {

        Column(
            modifier = Modifier
                .padding(currentProDimensions().contentPadding),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {

            // A null title shows as empty text, and the caller's textDirection applies to both the
            // title and the answer.
            plainText(
                text = itemModel.title.orEmpty(),
                style = currentTypography().body.copy(textDirection = textDirection),
                color = contentColor
            )

            // A collapsed item composes only the title, so the answer text is not built until the
            // item is expanded.
            if (expanded.value) {

                // The answer is HTML: parsing it in compact mode and calling toString drops the
                // markup and keeps only the plain text. A null content is parsed as an empty
                // string.
                plainText(
                    text = android.text.Html.fromHtml(itemModel.content.orEmpty(), android.text.Html.FROM_HTML_MODE_COMPACT).toString(),
                    style = currentTypography().body.copy(textDirection = textDirection),
                    color = contentColor
                )

            }

        }

    }

}
