/*
 * Lays out a dialog card: a header with a close button and a title, a divider, then a scrolling
 * body with explanatory text, one row per requestDetail entry and a pair of buttons. The
 * composable keeps no state of its own. Every action goes back through the lambdas it receives,
 * and requestState is only passed through to the confirm button. The close icon and the cancel
 * button both call setShowConfirmWithdrawPopup, so they behave the same.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import ir.myter.bit24.R

@Composable
fun WithdrawConfirmationContent(
    requestDetail: Map<Int, String>?,
    setShowConfirmWithdrawPopup: () -> Unit,
    requestState: ViewState,
    setConfirmWithdrawRequest: () -> Unit,
    copyValueToClipboard: (String) -> Unit
) {
    // Modifier order matters here. Padding comes before clip so the inset sits outside the card,
    // and clip comes before background so the rectangular background is cut to rounded corners.
    Column(
        modifier = Modifier
            .padding(horizontal = currentProDimensions().contentPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().itemSpacing))
            .background(color = Bit24Theme.currentColorSystem().dialogBackground, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().headerPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewIconButton(
                modifier = Modifier.padding(vertical = currentProDimensions().iconPadding),
                onClick = setShowConfirmWithdrawPopup,
                icon = R.drawable.close_icon_new,
                type = IconButtonType.Icon(),
                size = IconButtonSize.Large,
                curveType = CurveType.Full
            )
            // weight(1F) limits the title to the row width left after the icon button, so the
            // title cannot push the button out of the row.
            Bit24ProText(
                text = R.string.confirmCancelWithdraw,
                modifier = Modifier
                    .weight(1F)
                    .padding(vertical = currentProDimensions().itemSpacing)
                    .padding(end = currentProDimensions().headerPadding),
                style = currentTypography().title
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Bit24Theme.currentColorSystem().divider
        )
        // Only this inner column scrolls; the header and divider above it stay in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            Bit24ProText(
                text = R.string.yourRequestedAmountWillBeDepositedAfterConfirmation,
                modifier = Modifier
                    .padding(horizontal = currentProDimensions().contentPadding)
                    .fillMaxWidth(),
                style = currentTypography().body,
            )
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            // A null map draws no rows, and rows follow the map's iteration order. Each key goes
            // in as primaryText and its value as secondaryText. Only the row whose key equals
            // R.string.transactionTrackingCode gets isTitleIconButton set, and every row receives
            // copyValueToClipboard.
            requestDetail?.forEach { (resId, value) ->
                InstantReceiveConfirmationContent(
                    modifier = Modifier.padding(horizontal = currentProDimensions().contentPadding),
                    primaryText = resId,
                    isTitleIconButton = resId == R.string.transactionTrackingCode,
                    isSecondaryTitleColor = false,
                    secondaryText = value,
                    onCopyClicked = copyValueToClipboard
                )
                Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            }
            // Each row is already followed by itemSpacing, and this spacer adds another, so the
            // last row sits two itemSpacing units above the buttons.
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().contentPadding),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel goes through the same callback as the close icon and gets no viewState.
                Bit24ProNewButton(
                    size = ButtonSize.Medium,
                    buttonType = ButtonType.Outline(Color.Transparent, Bit24Theme.currentColorSystem().outlineAccent),
                    textRes = R.string.cancel,
                    textStyle = currentTypography().button,
                    curveType = CurveType.Custom(currentProDimensions().buttonCorner),
                    onClick = setShowConfirmWithdrawPopup
                )
                // Only the confirm button receives requestState, so it alone reflects the state of
                // the request.
                Bit24ProNewButton(
                    size = ButtonSize.Medium,
                    buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().fillAccent),
                    textRes = R.string.acceptAndCancelWithdraw,
                    textStyle = currentTypography().button,
                    viewState = requestState,
                    onClick = setConfirmWithdrawRequest
                )
            }
            // Bottom space matching the side inset; it sits inside the scroll region, so it
            // scrolls with the content.
            Spacer(modifier = Modifier.height(currentProDimensions().contentPadding))
        }
    }
}
