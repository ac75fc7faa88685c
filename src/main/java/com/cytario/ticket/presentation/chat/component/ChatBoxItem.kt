/*
 * Draws one chat message as a column of the sender's image, text bubble and time, aligned to the
 * start edge for support messages and to the end edge for the user's. Each part is read from the
 * Message on every composition. Tapping the image hands the whole message back through
 * onImageClicked. Only support messages get a circular avatar beside the bubble column. Corner
 * radii and colours depend on the sender, and theme dimensions set all sizes and spacing.
 */
package com.cytario.ticket.presentation.chat.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import com.cytario.core.presentation.HtmlText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.textPalette5
import com.cytario.services.lite.ticket.domain.entities.Message
import com.cytario.services.lite.ticket.domain.types.UserType
import ir.myter.bit24.R

@Composable
fun ChatBoxItem(
    modifier: Modifier,
    message: Message,
    onImageClicked: (Message) -> Unit,
) {
    val userType = message.userType
    val imageUrl = message.image
    val localImageUri = message.localImage
    val messageText = message.message
    val dimensions = currentProDimensions()
    val colors = Bit24Theme.currentColorSystem()

    // These when expressions list both UserType cases with no else branch, so a new UserType case
    // stops compiling until each one is handled here and below.
    val isSupport = userType == UserType.Support
    val alignment = when (userType) {
        UserType.Support -> Alignment.Start
        UserType.User -> Alignment.End
    }

    // Because this column fills the width and aligns its children with alignment, user content
    // ends up at the end edge. animateContentSize smooths height changes, for example when the
    // image or text appears.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(
                horizontal = dimensions.horizontalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Support avatar shown next to support messages
            if (isSupport) {
                // Clip comes before border and background, so the rectangular background is cut to
                // the circle. The row's bottom alignment puts the avatar level with the bottom of
                // the message column, raised by the bottom padding.
                Box(
                    Modifier
                        .padding(bottom = dimensions.horizontalPadding)
                        .size(dimensions.emptyImageSize)
                        .clip(CircleShape)
                        .border(
                            dimensions.borderWidth,
                            colors.outlineDisabled,
                            CircleShape
                        )
                        .background(
                            colors.bgNeutralA,
                            RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The drawable is sized iconSize wide by spacing high, so it is not forced
                    // square.
                    renderImage(
                        modifier = Modifier
                            .size(
                                dimensions.iconSize,
                                dimensions.spacing
                            ),
                        drawable = R.drawable.twenty_four,
                    )
                }
                Spacer(Modifier.width(dimensions.spacingMedium))
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = alignment
            ) {
                // An image is shown when either source is set. When both are set, localImageUri
                // wins through the ?: in model.
                if (localImageUri != null || imageUrl != null) {
                    // Three corners use textSpacing. The bottom corner on the sender's own side
                    // (bottomEnd for User, bottomStart for Support) uses iconContainerSize. The
                    // text bubble below repeats the same rule.
                    val shape = RoundedCornerShape(
                        topStart = dimensions.textSpacing,
                        topEnd = dimensions.textSpacing,
                        bottomEnd = when (userType) {
                            UserType.User -> dimensions.iconContainerSize
                            UserType.Support -> dimensions.textSpacing
                        },
                        bottomStart = when (userType) {
                            UserType.User -> dimensions.textSpacing
                            UserType.Support -> dimensions.iconContainerSize
                        }
                    )
                    // clickable comes first in the chain, so the tap area includes the border and
                    // padding. The width is held between iconContainerSize and iconBoxSize, and
                    // the shape is applied only to the border.
                    Bit24ProAsyncImage(
                        modifier = Modifier
                            .clickable(onClick = {
                                onImageClicked(message)
                            })
                            .widthIn(min = dimensions.iconContainerSize, max = dimensions.iconBoxSize)
                            .border(dimensions.borderWidth, colors.outlineDisabled, shape = shape)
                            .padding(dimensions.spaceSmall),
                        model = localImageUri ?: imageUrl,
                        imageModifier = Modifier.size(dimensions.iconBoxSize),
                        contentScale = ContentScale.Fit,
                    )
                    // This spacer is added only when text follows, so an image with no text has no
                    // trailing gap.
                    if (!messageText.isNullOrEmpty()) {
                        Spacer(Modifier.height(dimensions.spaceSmall))
                    }
                }
                // A null or empty text skips the bubble. Text made only of whitespace passes this
                // check and is trimmed to an empty string when rendered.
                if (!messageText.isNullOrEmpty()) {
                    // Clipping before background makes the fill follow the rounded shape. The
                    // padding comes after the background, so the text sits inside the coloured
                    // area. User bubbles use bgBrandPrimary and support bubbles use bgNeutralA.
                    Box(
                        Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = dimensions.textSpacing,
                                    topEnd = dimensions.textSpacing,
                                    bottomEnd = when (userType) {
                                        UserType.User -> dimensions.iconContainerSize
                                        UserType.Support -> dimensions.textSpacing
                                    },
                                    bottomStart = when (userType) {
                                        UserType.User -> dimensions.textSpacing
                                        UserType.Support -> dimensions.iconContainerSize
                                    }
                                )
                            )
                            .background(
                                when (userType) {
                                    UserType.User -> colors.bgBrandPrimary
                                    UserType.Support -> colors.bgNeutralA
                                },
                                RectangleShape
                            )
                            .padding(
                                dimensions.spacingLarge,
                                dimensions.topSpacing
                            )
                    ) {
                        // The text goes through HtmlText after trimming. Support text uses
                        // textPrimary, and user text uses textPalette5.light to contrast with the
                        // brand background.
                        HtmlText(
                            text = messageText.trim(),
                            style = currentTypography().body3,
                            color = if (isSupport) Bit24Theme.currentColorSystem().textPrimary else textPalette5.light
                        )
                    }
                }
                // The time is always shown, even when there is neither image nor text, and it
                // follows the sender's alignment.
                plainText(
                    text = message.time,

                    modifier = Modifier.align(alignment),
                    textStyle = currentTypography().caption1,
                    color = Bit24Theme.currentColorSystem().textTertiary
                )
            }
        }
    }
}
