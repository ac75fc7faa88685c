/*
 * Builds the body of the dialog shown once a prize has been received. It shows a top bar, a
 * success icon, a headline, the response code, an optional discount-code field, the spent and
 * remaining scores, and a confirm button. The top bar and the bottom button both call the same
 * onConfirm. The response may be null, and each shown value then falls back to "-". The
 * discount-code field appears only for DiscountCode prizes, and edits to it are passed out through
 * onDiscountCodeChange.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.club.presentation.component.DiscountCodeField
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.GetPrizeResponse
import com.cytario.services.club.domain.club.entities.PrizeType
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * The caller's modifier is applied first, and the dialog's own width, padding, clip and background
 * are chained after it.
 */
class PrizeReceivedDialogContent(
    private val modifier: Modifier,
    private val onConfirm: () -> Unit,
    private val response: GetPrizeResponse?,
    private val onDiscountCodeChange: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Padding comes before clip and background, so the outer spaceLarge margin stays
        // uncolored. The background is drawn with RectangleShape, and its rounded corners come
        // only from the preceding clip.
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(currentProDimensions().spaceLarge)
                .clip(RoundedCornerShape(currentProDimensions().spaceNormal))
                .background(
                    Bit24Theme.currentColorSystem().dialogBackground,
                    RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // region TopBar
            PrizeDialogTopBar(
                onConfirm = onConfirm,
            )
            // endregion
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(all = currentProDimensions().spaceLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // region Icon
                Bit24ProImageWithBackground(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    model = R.drawable.tick_checker,
                    imageSize = currentProDimensions().iconSize,
                    containerSize = currentProDimensions().iconContainerSize,
                    imageColor = Bit24Theme.currentColorSystem().success,
                    containerColor = Bit24Theme.currentColorSystem().successContainer,
                    containerBorderColor = Bit24Theme.currentColorSystem().successContainer
                )
                // endregion

                Spacer(
                    modifier = Modifier.height(currentProDimensions().spaceXLarge)
                )
                // The headline is a fixed success message. The code line below shows the response
                // code, or "-" when the response or its code is null.
                Bit24ProText(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally),
                    textResId = R.string.prizeSuccessfullyReceived,
                    style = currentTypography().headline,
                    textAlign = TextAlign.Center
                )
                Spacer(
                    modifier = Modifier.height(currentProDimensions().spaceXSmall)
                )
                Bit24ProText(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally),
                    text = response?.code.orDefault("-"),
                    style = currentTypography().title,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                    textAlign = TextAlign.Center
                )
                Spacer(
                    modifier = Modifier.height(currentProDimensions().spaceXLarge)
                )
                // region BodyTextField
                if (response?.prize?.type is PrizeType.DiscountCode) {
                    // A true type check on response?.prize?.type implies response is non-null,
                    // which is why the plain response.prize call compiles. The remember has no
                    // keys, so the value is computed once while this block stays in composition,
                    // and later responses are not re-read.
                    val discountCode = remember {
                        // A null prize, details or discountCode stops the safe-call chain before
                        // orDefault, so the result is an empty string rather than "-".
                        response.prize?.details?.discountCode?.orDefault("-") ?: ""
                    }
                    // The field gets the remembered code as its starting value, and edits are
                    // reported upward only through the callback.
                    DiscountCodeField(
                        discountCode = discountCode,
                        onDiscountCodeChange = onDiscountCodeChange
                    )
                    Spacer(
                        modifier = Modifier.height(currentProDimensions().spaceLarge)
                    )
                }
                // endregion
                InfoRow(
                    titleResId = R.string.spentScoreAmount,
                    value = stringResource(R.string.scoreWithData, response?.spentScore.orDefault("-"))
                )
                // Both rows format their value through the scoreWithData resource, passing the
                // score or "-" when the response or the score is null.
                InfoRow(
                    titleResId = R.string.leftScoreAmount,
                    value = stringResource(R.string.scoreWithData, response?.leftScore.orDefault("-"))
                )

                // The button calls the same onConfirm as the top bar, so either one closes the
                // dialog the same way. Its vertical spaceXLarge padding sets the gap above the
                // button and the gap below it to the card edge.
                Bit24ProNewButton(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(vertical = currentProDimensions().spaceXLarge),
                    buttonSize = ButtonSize.Medium,
                    curve = CurveType.Full,
                    buttonType = ButtonType.Fill(
                        backgroundColor = Bit24Theme.currentColorSystem().primary
                    ),
                    titleResId = R.string.understood,
                    textStyle = currentTypography().button,
                    onClick = onConfirm
                )
            }
        }

    }
}
