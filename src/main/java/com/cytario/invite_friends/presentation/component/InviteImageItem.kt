/*
 * Builds an invite card as two bands stacked in a column: a banner with an illustration beside a
 * bold headline and a second line, and a card row with the logo and address text, the referral
 * code with its labels, and the QR bitmap passed in. All colors, sizes and text styles are read
 * from Bit24Theme, currentProDimensions and currentTypography. The composable does not create or
 * check the QR bitmap or the referral string. It only places them.
 */
package com.cytario.invite_friends.presentation.component

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.renderLogo
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The caller's modifier is applied only to the outer Column. Each band starts from a new Modifier,
 * so any size or padding from the caller wraps the whole card.
 */
@Composable
fun InviteImageItem(
    modifier: Modifier,
    qrCode: Bitmap,
    referral: String
) {
    Column(modifier) {
        // The background sits on a full-width Box around the Row, so the banner's height is set by
        // the taller of the image and the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.bannerBackground, shape = RectangleShape)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The padding comes after size, so it sits inside the fixed inviteImageSize box.
                // This shrinks the drawn illustration rather than enlarging its slot.
                renderImage(
                    modifier = Modifier
                        .scale(1f, 1f)
                        .size(currentProDimensions.inviteImageSize)
                        .padding(
                            start = currentProDimensions.itemSpacing,
                            top = currentProDimensions.verticalPadding,
                            end = currentProDimensions.imageEndPadding,
                            bottom = currentProDimensions.imageBottomPadding
                        ),
                    resource = R.drawable.invite_friends_image
                )
                // weight(1f) gives the text all the width left after the fixed-size image, so long
                // strings wrap instead of pushing the image out of the row.
                annotatedText(
                    modifier = Modifier
                        .weight(1f)
                        .alignByBaseline()
                        .padding(
                            horizontal = currentProDimensions.horizontalPadding,
                            vertical = currentProDimensions.verticalPadding
                        ),
                    text = buildAnnotatedString {
                        // Only the headline span is bold. The "\n" appended afterwards puts the
                        // second string on its own line in the same text block, with the same
                        // style and color.
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(stringResource(R.string.aTwoSidedDeal))
                        }
                        append("\n")
                        append(stringResource(R.string.permanentIncomeByRegisteringInBit24))
                    },
                    style = currentTypography.bannerText,
                    color = Bit24Theme.currentColorSystem.primaryText
                )
            }
        }
        // Vertical centering lines up the text columns and the QR code on their midlines,
        // whichever of them is tallest.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.cardBackground, shape = RectangleShape)
                .padding(
                    horizontal = currentProDimensions.horizontalPadding,
                    vertical = currentProDimensions.verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the only weighted child in the card row, so it takes whatever width the
            // right-hand column and the QR code leave. spacedBy puts itemSpacing between the logo
            // and the address.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                renderLogo()
                // With maxLines = 1, basicMarquee scrolls the address sideways when it is wider
                // than the column, instead of wrapping or cutting it.
                stringResourceText(
                    modifier = Modifier
                        .basicMarquee(),
                    textResId = R.string.bit24WebsiteAddress,
                    style = currentTypography.captionText,
                    maxLines = 1
                )
            }
            // This column has no weight, so it is measured to its widest text, and its children
            // are right-aligned.
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.End
            ) {
                plainText(
                    textValue = stringResource(R.string.registerAndGetDiscount),
                    style = currentTypography.captionText,
                    color = Bit24Theme.currentColorSystem.primaryText
                )
                // Referral code followed by its label
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The referral is shown exactly as given. An empty string leaves only the
                    // label on this line.
                    plainText(
                        textValue = referral,
                        style = currentTypography.valueText,
                        color = Bit24Theme.currentColorSystem.primaryText
                    )
                    Spacer(modifier = Modifier.width(currentProDimensions.inlineSpacing))
                    plainText(
                        textValue = stringResource(R.string.inviteCode_),
                        style = currentTypography.captionText,
                        color = Bit24Theme.currentColorSystem.primaryText
                    )
                }
            }
            // This fixed gap keeps the right-hand text from touching the QR background.
            Spacer(modifier = Modifier.width(currentProDimensions.inlineSpacing))
            // A null contentDescription makes accessibility services treat the QR as decorative.
            // The padding comes after size and background, so it forms a colored margin inside the
            // square. ContentScale.Fit keeps the bitmap's aspect ratio within the padded area.
            Image(
                bitmap = qrCode.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(currentProDimensions.qrCodeSize)
                    .background(Bit24Theme.currentColorSystem.qrCodeBackground, shape = RectangleShape)
                    .padding(currentProDimensions.qrCodePadding),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = 1f
            )
        }
    }
}
