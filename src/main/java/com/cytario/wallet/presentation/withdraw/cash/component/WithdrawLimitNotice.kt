package com.cytario.wallet.presentation.withdraw.cash.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.IconImage
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Composable to display a withdraw limit notice.
 *
 * This component shows a horizontal row with a text message and an info icon.
 * It customizes background, padding, and text style.
 *
 * @param modifier Modifier for layout customizations.
 * @param noticeText The text to display in the notice.
 */
@Composable
fun WithdrawLimitNotice(
    modifier: Modifier = Modifier,
    noticeText: String
) {
    // The shape is given to background instead of clip, so only the fill is rounded and content is
    // not clipped. Padding is applied after it, so it insets the text and icon within the rounded
    // fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Bit24Theme.currentColorSystem.noticeBackground,
                RoundedCornerShape(currentProDimensions.spacing)
            )
            .padding(currentProDimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the text wrap within the remaining width, so the icon stays at the row's
        // end and is never pushed out.
        StyledText(
            modifier = Modifier.weight(1f),
            text = noticeText,
            style = currentTypography.noticeStyle,
            color = Bit24Theme.currentColorSystem.primaryTextColor
        )

        // The corner radius is reused as the horizontal gap between the text and the icon.
        Spacer(Modifier.width(currentProDimensions.cornerRadius))

        IconImage(
            modifier = Modifier.size(currentProDimensions.iconSize),
            imageRes = R.drawable.info_black
        )
    }
}
