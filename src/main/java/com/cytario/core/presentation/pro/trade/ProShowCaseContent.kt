/*
 * Draws one step of a guided tour inside a balloon and builds the balloon that holds it. The
 * content composable shows a close icon, the step title with an accent dot, a description, a
 * primary button that moves forward or closes, a back button, and a step counter. Which buttons
 * act and what they say depend only on where step sits relative to 1 and total. The builder
 * function returns a remembered Balloon.Builder styled with the theme's balloon and scrim colors.
 */
package com.cytario.core.presentation.pro.trade

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setArrowColor
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayRect
import ir.myter.bit24.R

/**
 * The step count starts at 1: step 1 disables the back button, and step equal to total turns the
 * primary button into a close button. For example, step 3 of 3 shows Close and calls
 * onDismissBalloon, while step 2 of 3 shows Next and calls onNext. Any step that does not exactly
 * equal total, including one above it, keeps the Next button.
 */
@Composable
fun ProShowCaseBalloonContent(
    modifier: Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    step: Int,
    total: Int,
    onNext:()->Unit = {},
    onPrevious :()->Unit = {},
    onDismissBalloon: () -> Unit,
) {
    // Every spacing, padding and icon size below comes from these theme dimensions, so changing
    // them restyles the whole balloon at once.
    val dims = currentProDimensions()
    Column(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dims.headerSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The close icon calls the same onDismissBalloon callback that the last step's primary
            // button uses, so both ways of leaving the tour behave alike.
            Bit24ProNewIconButton(
                iconResId = R.drawable.close_icon_new,
                onClick = onDismissBalloon,
                size = IconButtonSize.Custom(cSize = dims.iconButtonSize, cContentPadding = dims.iconButtonPadding, cIconSize = dims.iconSize),
                curve = CurveType.Full,
                type = IconButtonType.Icon(),
                backgroundColor = Color.Transparent,
                iconColor = Bit24Theme.currentColorSystem().iconTint,
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight makes the title take the inner row's leftover width, so the accent
                // dot always stays right after the title area.
                stringResourceText(
                    textResId = titleRes,
                    textStyle = currentTypography().title,
                    color = Bit24Theme.currentColorSystem().textPrimary,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(dims.indicatorSpacing))
                // Small round accent dot next to the title
                Box(
                    modifier = Modifier
                        .size(dims.itemSpacing)
                        .padding(dims.indicatorPadding)
                        .clip(CircleShape)
                        .background(Bit24Theme.currentColorSystem().accent)
                )
            }
        }

        Spacer(modifier = Modifier.height(dims.headerSpacing))
        stringResourceText(
            textResId = descriptionRes,
            textStyle = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textPrimary,
            modifier = Modifier.padding(end = dims.contentPadding)
        )

        Spacer(modifier = Modifier.height(dims.contentPadding))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dims.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The step and total check runs twice, once for the callback and once for the
                // label, so the button's action and its text always change together.
                Bit24ProNewButton(
                    size = ButtonSize.Small,
                    buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().accent),
                    textStyle = currentTypography().button,
                    textColor = Bit24Theme.currentColorSystem().onAccent,
                    onClick = if(step == total) onDismissBalloon else onNext ,
                    textResId = if(step == total) R.string.close else R.string.next
                )

                // The back button still gets onPrevious on step 1, but it is disabled there. Its
                // default no-op callback means callers without a back action can leave it out.
                Bit24ProNewButton(
                    size = ButtonSize.Small,
                    buttonType = ButtonType.TextButton(),
                    backgroundColor = Bit24Theme.currentColorSystem().textButtonContainer,
                    textStyle = currentTypography().button,
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    onClick = onPrevious,
                    viewState = if(step == 1) ViewState.Disabled else ViewState.Content ,
                    textResId = R.string.previous_,
                )
            }

            // The counter is split into two texts so the step number can use the label style and
            // the rest can use the body style. For step 2 of 5 they read "2" and "/5".
            Row(
                modifier = Modifier.padding(horizontal = dims.contentPadding),
                verticalAlignment = Alignment.Bottom,
            ) {
                plainText(
                    text = step.toString(),
                    style = currentTypography().label,
                    color = Bit24Theme.currentColorSystem().textPrimary,
                )
                // Forcing left-to-right direction keeps the slash before the total even in a
                // right-to-left layout.
                plainText(
                    text = "/$total",
                    style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem().textPrimary,
                )
            }
        }

    }
}

/**
 * Returns a remembered builder. The theme colors are read during composition and captured by the
 * builder block.
 */
@Composable
fun rememberProShowCaseBalloonBuilder(
    arrowPosition : Float = 0.7f,
): Balloon.Builder {
    val balloonBackground = Bit24Theme.currentColorSystem().balloonColor
    val overlayBackground = Bit24Theme.currentColorSystem().scrim
    return rememberBalloonBuilder{
        this.setMarginHorizontal(20)
        // The rectangular overlay covers the screen with the scrim color behind the balloon.
        this.setIsVisibleOverlay(true)
        this.setOverlayShape(BalloonOverlayRect)
        this.setBackgroundColor(balloonBackground)
        // The arrow uses the balloon's own background color, so it looks like part of the balloon.
        this.setArrowColor(balloonBackground)
        this.setPadding(20)
        this.setOverlayColor(overlayBackground)
        // arrowPosition is a fraction along the balloon's edge. The default 0.7 places the arrow
        // at 70% of the width.
        this.setArrowPosition(arrowPosition)
    }
}
