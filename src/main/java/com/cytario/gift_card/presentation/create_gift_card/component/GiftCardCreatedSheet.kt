/*
 * Presents a newly created gift card in a scrollable bottom sheet, with the coupon code, a
 * barcode, a button that turns the card area into a PNG file and shares it, and a button leading
 * to the gift list. Only the part wrapped in CaptureView is captured, so the buttons never appear
 * in the shared image. showGiftCardCreatedSheet controls the body, while the sheet frame itself is
 * always composed. Closing by the arrow, by cancel or by tapping the code all call onDismiss.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import android.graphics.Bitmap.CompressFormat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.captureUtil.CaptureView
import com.cytario.core.ui.captureUtil.rememberCaptureController
import com.cytario.core.ui.component.Bit24ProButton
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.core.ui.component.TransparentButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

@Composable
fun GiftCardCreatedSheet(
    showGiftCardCreatedSheet: Boolean,
    giftCardCode: String?,
    navigateToGiftsScreen: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so the controller stays bound to the same CaptureView across recompositions; the
    // share button later asks it to capture that view.
    val captureController = rememberCaptureController()

    Bit24ProCommonBottomSheet(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        title = stringResource(R.string.emptyString),
        titleEndComponent = {
            IconButton(onClick = { onDismiss() }) {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_down),
                    contentDescription = "",
                    tint = Bit24Theme.currentColorSystem().iconTint,
                )
            }
        },
        onCancel = onDismiss,
    ) {
        // When the flag is false, the sheet shows only its title bar with the close arrow and no
        // card or buttons.
        if (showGiftCardCreatedSheet) {
            CaptureView(
                modifier = Modifier,
                captureController = captureController,
            ) {
                Column(modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding)) {
                    // A null code becomes an empty string through orEmpty in both the code label
                    // and the barcode, so the two always render the same value. Tapping the code
                    // dismisses the sheet.
                    BarCodeWithCouponCode(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().horizontalPadding),
                        couponCode = giftCardCode.orEmpty(),
                        onCouponCodeClicked = onDismiss,
                        background = Color.White,
                        titleColor = Color.DarkGray,
                    )

                    Row(modifier = Modifier.fillMaxWidth()) {
                        BarCode(
                            modifier = Modifier.fillMaxWidth(),
                            data = giftCardCode.orEmpty(),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.size(currentProDimensions().smallSpacing))

            // Capture happens at click time, so the image reflects the card as it is currently
            // drawn. The resulting file goes through asUri before shareUri hands it on.
            Bit24ProButton(
                text = stringResource(R.string.share_and_download),
                isWrapHeight = true,
                onButtonClicked = {
                    captureController.captureAsFile(
                        CompressFormat.PNG,
                        onSuccess = { file ->
                            val uri = file.asUri()
                            shareUri(uri)
                        },
                    )
                },
            )

            Spacer(modifier = Modifier.size(currentProDimensions().horizontalPadding))

            TransparentButton(
                text = stringResource(R.string.go_to_gift_list_btn),
                onButtonClicked = navigateToGiftsScreen,
            )

            Spacer(modifier = Modifier.size(currentProDimensions().largeSpacing))
        }
    }
}
