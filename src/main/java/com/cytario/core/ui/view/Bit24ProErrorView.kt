/*
 * Lays out a centered error panel in one Column: a fixed-size icon box, a title, a description and
 * an optional outlined retry button that calls onRetry. Both texts are chosen by comparing error
 * with NetworkError.NoInternetConnection, so the defaults alone render the no-connection case, and
 * every color and spacing falls back to the Bit24 theme and the pro dimensions.
 */
package com.cytario.core.ui.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.NetworkError
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Shows an icon, a title, a description and an optional retry button for a failed load. Any error
 * other than NetworkError.NoInternetConnection (null for one that is not the connection's) falls
 * back to the generic processing and server texts, so a new error type needs no change here to render.
 */
@Composable
fun ShowErrorView(
    modifier: Modifier = Modifier,
    error: NetworkError? = NetworkError.NoInternetConnection,
    @DrawableRes iconRes: Int = R.drawable.no_internet_icon,
    color: Color = Bit24Theme.currentColorSystem.titleText,
    textStyle: TextStyle = currentTypography.errorTitle,
    subtitleColor: Color = Bit24Theme.currentColorSystem.descriptionText,
    subtitleStyle: TextStyle = currentTypography.errorDescription,
    showRetry: Boolean = true,
    @StringRes retryRes: Int = R.string.tryAgain,
    backgroundColor: Color = Bit24Theme.currentColorSystem.retryBackground,
    contentColor: Color = Bit24Theme.currentColorSystem.retryContent,
    onRetry: () -> Unit
) {
    // The caller's modifier goes only on this outer Column, and each child builds its own
    // Modifier. The column's horizontal alignment centers every child that is narrower than the
    // panel.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Width and height come from the theme dimensions, so the icon area keeps its size
        // whatever the drawable is.
        Box(
            modifier = Modifier.size(
                width = currentProDimensions.errorIconWidth,
                height = currentProDimensions.errorIconHeight
            ),
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize stretches the image over the box without letting the image change
            // the box's measured size.
            renderImage(
                modifier = Modifier
                    .matchParentSize(),
                drawable = iconRes
            )
        }
        // The title has no fillMaxWidth or textAlign, so the Column centers it as a block. Its
        // horizontal and top paddings are chained and both apply.
        plainText(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.errorHorizontalPadding)
                .padding(top = currentProDimensions.errorTitleTopPadding),
            style = textStyle,
            color = color,
            text = if (error == NetworkError.NoInternetConnection) stringResource(R.string.internetError) else stringResource(
                R.string.errorInProcessing
            ),
        )
        Spacer(modifier = Modifier.height(currentProDimensions.errorTitleSpacing))
        // Unlike the title, the description fills the width and centers its text, so wrapped lines
        // stay centered inside the horizontal padding.
        plainText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.errorHorizontalPadding),
            style = subtitleStyle,
            color = subtitleColor,
            textAlign = TextAlign.Center,
            text = if (error == NetworkError.NoInternetConnection) stringResource(R.string.internetErrorDescription) else stringResource(
                R.string.serverWentWrong
            ),
        )
        // This spacer is placed even when showRetry is false, so the gap below the description
        // stays the same.
        Spacer(modifier = Modifier.height(currentProDimensions.errorRetrySpacing))
        // With showRetry false, no button is shown and onRetry is never called, though callers
        // must still pass it.
        if (showRetry)
            // The border color and the icon tint come from the theme's retryBorder and retryTint,
            // and only the content and background colors follow the caller.
            Bit24ProNewButton(
                buttonType = ButtonType.Outline(Bit24Theme.currentColorSystem.retryBorder, contentColor),
                iconRes = R.drawable.ic_new_retry,
                color = Bit24Theme.currentColorSystem.retryTint,
                textResId = retryRes,
                backgroundColor = backgroundColor,
                onClick = onRetry
            )
    }
}
