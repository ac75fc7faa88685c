/*
 * Lays out the content of a sheet shown when the user lacks enough chances for the lottery. From
 * top to bottom it has a close button, a fixed-size illustration, a heading, a message containing
 * the caller's chance score, and a link-style button. The two callbacks are passed straight to the
 * two buttons. Nothing here dismisses the content after navigating, so the caller decides whether
 * the missions action also closes it.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * chanceScore is a ready-made string and is inserted as is. No number formatting or localisation
 * of the value happens here.
 */
@Composable
fun NoChanceSheetContent(modifier: Modifier = Modifier, chanceScore: String, onNavigateToMissionsTabClicked: () -> Unit, onDismiss: () -> Unit) {
    // The clip comes before the background, so only the top two corners of the sheet colour are
    // rounded and the bottom edge stays square.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions.spaceSmall,
                    topEnd = currentProDimensions.spaceSmall
                )
            )
            .background(Bit24Theme.colorSystem.sheetBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box wraps only the close button, so its height is the button's height. The button's
        // CenterStart alignment therefore only decides which side it sits on.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Tapping close calls onDismiss directly with no other work. The padding keeps the
            // icon away from the sheet's rounded corner.
            IconButton(
                onClick = onDismiss,
                buttonType = IconButtonType.Icon(),
                buttonSize = IconButtonSize.Custom(
                    cIconSize = currentProDimensions.iconSize,
                    cContentPadding = currentProDimensions.iconPadding,
                    cSize = currentProDimensions.spaceLarge
                ),
                curveType = CurveType.Full,
                modifier = Modifier
                    .padding(currentProDimensions.paddingSmall)
                    .align(Alignment.CenterStart),
                iconRes = R.drawable.close_icon_new
            )
        }
        // Width and height both come from the theme dimensions rather than the drawable, so the
        // illustration keeps a fixed box whatever the resource's size.
        Bit24ProAsyncImage(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = currentProDimensions.paddingMedium)
                .width(currentProDimensions.imageWidth)
                .height(currentProDimensions.imageHeight),
            model = R.drawable.lottery_luck,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceLarge))
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringRes = R.string.noScore,
            style = currentTypography.titleMedium,
            textAlign = TextAlign.Center
        )
        // The vertical gap between heading and message is spaceXSmall plus the message's own
        // vertical paddingMedium, not spaceXSmall alone.
        Spacer(modifier = Modifier.height(currentProDimensions.spaceXSmall))
        // R.string.noEnoughChanceToGetLottery is read as a format string with chanceScore as its
        // single argument. If the resource has no placeholder, the score simply does not appear.
        plainText(
            modifier = Modifier
                .padding(vertical = currentProDimensions.paddingMedium)
                .fillMaxWidth(),
            text = stringResource(R.string.noEnoughChanceToGetLottery, chanceScore),
            style = currentTypography.bodyMedium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spaceLarge))
        // The transparent background and TextButton type make this a link rather than a filled
        // button. Its only effect is onNavigateToMissionsTabClicked, so any dismissal has to
        // happen in that callback.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            onClick = onNavigateToMissionsTabClicked,
            type = ButtonType.TextButton(Color.Transparent),
            iconColor = Bit24Theme.colorSystem.linkIcon,
            textRes = R.string.goToMissions,
            textStyle = currentTypography.buttonMedium,
            textColor = Bit24Theme.colorSystem.linkText,
            trailingIconRes = R.drawable.arrow_left,
            size = ButtonSize.Medium
        )
        // The trailing spacer keeps the button off the bottom edge of the sheet background.
        Spacer(modifier = Modifier.height(currentProDimensions.spaceLarge))
    }
}
