/*
 * Builds content lambdas for list items and boxes. Each function takes plain data and returns a
 * composable extension lambda instead of drawing UI itself, so a caller can pass it in as item or
 * box content. The profitable-bot item shows an asset's logo with its percent and symbol, then a
 * trailing gap whose width depends on the item's position. The other two build an icon with a
 * title and optional subtitle, and a text label that falls back to a string resource. Dimensions,
 * typography and colors are read from the theme when the lambda composes.
 */
package bot.rating.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.TextFieldProperties
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotAsset
import ir.myter.bit24.R

/**
 * Returns a LazyItemScope lambda. index and value only pick the trailing gap, and asset supplies
 * what is shown. value must be the list that index points into for the last-item check to work.
 */
internal fun ProfitableBotItemContent(
    index: Int,
    value: List<ProfitableBotAsset>,
    asset: ProfitableBotAsset
): @Composable LazyItemScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.a,
        verticalAlignment = Alignment.l
    ) {
        Bit24ProAsyncImage(
            modifier = Modifier
                .padding(currentProDimensions().imagePadding)
                .size(currentProDimensions().iconSize),
            imageUrl = asset.logo,
            crossfade = true
        )
        // Separates the logo from the label by imageTextSpacing.
        Spacer(modifier = Modifier.width(currentProDimensions().imageTextSpacing))
        // Percent and symbol are always laid out left-to-right
        StyledText(
            text = "(${asset.percent}%) ${asset.symbol}",
            style = currentTypography().label.copy(textDirection = TextDirection.Ltr)
        )
    }

    Spacer(
        modifier = Modifier.width(
            if (index == value.lastIndex) {
                // For a 3-item list, only index 2 gets horizontalPadding, and indices 0 and 1 get
                // itemSpacing. With an empty list, lastIndex is -1, so no index matches.
                currentProDimensions().horizontalPadding
            } else {
                currentProDimensions().itemSpacing
            }
        )
    )
}

/**
 * Returns a BoxScope lambda. The icon takes the caller's modifier, and the title and subtitle come
 * from resource ids.
 */
internal fun SelectProfitableBotItemContent(
    iconModifier: Modifier,
    titleRes: Int,
    subtitleRes: Int?
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().verticalPadding
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.f,
        verticalAlignment = Alignment.l
    ) {
        // size is chained after the caller's iconModifier, so the caller's modifiers are applied
        // first.
        Bit24ProIcon(
            modifier = iconModifier.size(currentProDimensions().iconSize),
            icon = R.drawable.ic_little_arrow_back,
            tint = Bit24Theme.currentColorSystem().iconTint
        )
        Column(
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.p
        ) {
            stringResourceText(
                text = titleRes,
                style = currentTypography().title,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
            // A null subtitleRes leaves only the title in the column.
            subtitleRes?.let {
                stringResourceText(
                    text = it,
                    style = currentTypography().subtitle,
                    color = Bit24Theme.currentColorSystem().textSecondary
                )
            }
        }
    }
}

/**
 * A non-null text is shown as-is, even when it is empty. Only a null text falls back to textRes,
 * and the style and color come from the paste-button fields of properties.
 */
internal fun ClickableTextContent(
    text: String?,
    textRes: Int,
    properties: TextFieldProperties
): @Composable BoxScope.() -> Unit = {
    plainText(
        text = text ?: stringResource(textRes),
        style = properties.pasteButtonTextStyle,
        color = properties.pasteButtonTextColor
    )
}
