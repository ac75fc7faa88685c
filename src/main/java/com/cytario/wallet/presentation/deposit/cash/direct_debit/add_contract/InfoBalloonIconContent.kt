/*
 * Draws the gray info icon, sized from the current theme dimensions, as the tap target for a
 * balloon window that the caller supplies.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.currentProDimensions
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

class InfoBalloonIconContent {
    @Composable
    operator fun invoke(window: BalloonWindow) {

        // Tapping the info icon shows the balloon window anchored to it.
        val modifier = Modifier
            .size(currentProDimensions.infoIconSize)
            .clickable {
                // showAlignTop places the balloon above the icon, anchored to it.
                window.showAlignTop()
            }
        drawImage(modifier = modifier, resImg = R.drawable.info_gray_bg)
    }
}
