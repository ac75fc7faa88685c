/*
 * Draws a showcase card previewing the profile menu: a rounded, surface-coloured panel with a
 * title and six labels, each followed by a dot, and a round close button beneath it. The card
 * holds no state. Its only behaviour is the close button, which calls onCloseShowCase.
 * ShowCaseMenuItem draws one label-and-dot row and is called once for each label.
 */
package com.cytario.pages.presentation.home.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun HomeProfileShowCase(
    onCloseShowCase: () -> Unit,
) {
    // The typography and dimensions are read once here and reused by the children below.
    val typography = currentTypography
    val dimensions = currentProDimensions
    // The outer column centres the card and the close button horizontally and puts a spaceSmall
    // gap between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensions.spaceSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here: clip comes before background so the fill follows the
        // rounded corners, and padding comes after background so the padded area is filled too.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensions.spaceMedium))
                .background(Bit24Theme.currentColorSystem.surface)
                .padding(
                    horizontal = dimensions.spaceLarge,
                    vertical = dimensions.spaceMedium,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProText(
                textId = R.string.myBit24,
                style = typography.title,
            )
            Spacer(modifier = Modifier.height(dimensions.spaceMedium))

            // The rows render in call order, so adding a row is one more call with a string
            // resource id.
            ShowCaseMenuItem(R.string.ordersList)
            ShowCaseMenuItem(R.string.inviteFriends)
            ShowCaseMenuItem(R.string.bankCards)
            ShowCaseMenuItem(R.string.securitySettings)
            ShowCaseMenuItem(R.string.discountsAndGifts)
            ShowCaseMenuItem(R.string.andDots)
        }
        // The button is tagged "showCase:closeButton" so UI tests can find it.
        IconButton(
            buttonType = IconButtonType.Icon(Bit24Theme.currentColorSystem.surface),
            iconRes = R.drawable.ic_close_2,
            buttonSize = IconButtonSize.Large,
            curveType = CurveType.Full,
            contentColor = Bit24Theme.currentColorSystem.primary,
            onClick = onCloseShowCase,
            modifier = Modifier.testTag("showCase:closeButton")
        )
    }
}

@Composable
fun ShowCaseMenuItem(@StringRes stringId: Int) {
    Row(
        modifier = Modifier
            .padding(start = currentProDimensions.spaceIndent),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spaceTiny, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProText(
            textId = stringId,
            style = currentTypography.body,
        )

        // RoundedCornerShape(50) means 50 percent corners, which turns the square dotSize box into
        // a circle. The padding is applied before clip, so the spaceSmall gap lies outside the
        // coloured dot.
        Box(
            modifier = Modifier
                .padding(currentProDimensions.spaceSmall)
                .clip(RoundedCornerShape(50))
                .background(Bit24Theme.currentColorSystem.primary)
                .size(currentProDimensions.dotSize)
        )
    }
}
