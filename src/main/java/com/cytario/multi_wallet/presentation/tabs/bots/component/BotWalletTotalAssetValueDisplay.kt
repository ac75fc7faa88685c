/*
 * Shows a row with an eye toggle button and the total locked asset value label, and builds a
 * tooltip balloon that shares the label's text. The toggle keeps no state: isHidden only picks the
 * icon, and each click goes to onHideAssetsClick, so the caller must flip isHidden. The balloon
 * uses a platform View API, so the Compose text style is resolved to an Android Typeface. Theme
 * colors are also converted to ARGB ints so that the tooltip matches the label.
 */
package com.cytario.multi_wallet.presentation.tabs.bots.component

import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import ir.myter.bit24.R

@Composable
fun BotWalletTotalAssetValueDisplay(
    modifier: Modifier,
    isHidden: Boolean,
    onHideAssetsClick: () -> Unit
) {
    // Read here because the balloon builder needs the text as a plain String.
    val context = LocalContext.current

    val textTypeFace = currentTypography.body
    val textColor = Bit24Theme.currentColorSystem.textSecondary
    val backroundColor = Bit24Theme.currentColorSystem.tooltipBackground

    val fontFamilyResolver = LocalFontFamilyResolver.current

    // Platform typeface of the text style, used for the tooltip text
    val typeface = remember(fontFamilyResolver, textTypeFace) {
        // A null weight falls back to Normal, a null style to Normal and a null synthesis to All.
        // A null font family is passed through as it is. The resolved State value is then cast to
        // Typeface, and that cast throws if the value is of another type.
        fontFamilyResolver.resolve(
            fontFamily = textTypeFace.spanStyle.fontFamily,
            fontWeight = textTypeFace.spanStyle.fontWeight ?: FontWeight.Normal,
            fontStyle = textTypeFace.spanStyle.fontStyle ?: FontStyle.Normal,
            fontSynthesis = textTypeFace.spanStyle.fontSynthesis ?: FontSynthesis.All,
        )
    }.value as Typeface

    // The balloon builder is keyed on the typeface and the text and background colors, so a
    // change to any of them rebuilds it.
    val builder = rememberBalloonBuilder(listOf(typeface, textColor, backroundColor)) {
        // The text is the same string resource that the label at the end of the row shows.
        setText(context.getString(R.string.total_locked_asset_value))
        setTextTypeface(typeface)
        // toArgb turns Compose Colors into the Int ARGB form that the View-based balloon takes.
        setTextColor(textColor.toArgb())
        setBackgroundColor(backroundColor.toArgb())
        // The arrow is drawn on the balloon's bottom edge.
        setArrowOrientation(ArrowOrientation.BOTTOM)
        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Balloon(builder = builder) { }
        // isHidden set to true shows the crossed-eye icon, and false shows the open eye. Both the
        // first and third Custom arguments are iconButtonSize, with iconButtonIconSize in between.
        Bit24ProNewIconButton(
            buttonType = IconButtonType.Icon(),
            iconId = if (isHidden) R.drawable.ic_eye_cross else R.drawable.ic_eye,
            buttonSize = IconButtonSize.Custom(
                currentProDimensions.iconButtonSize,
                currentProDimensions.iconButtonIconSize,
                currentProDimensions.iconButtonSize
            ),
            iconColor = Bit24Theme.currentColorSystem.iconTint,
            curveType = CurveType.Full,
            onClick = onHideAssetsClick,
        )
        // The body style and secondary color here are the same theme values used for the tooltip
        // text.
        Bit24ProText(
            parameterTextId = R.string.total_locked_asset_value,
            textStyle = currentTypography.body,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
        )

    }

}
