/*
 * Lays out a row with a balance hide/show toggle followed by the total-assets label. The toggle is
 * the anchor of a showcase balloon that explains the feature. The balloon window is handed up
 * through onVisibilityChange, so the caller controls when it opens or closes. The balloon's close
 * and confirm buttons just forward to onClose and onConfirm.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dialogs.DialogContent
import com.cytario.core.presentation.pro.trade.rememberProShowCaseBalloonBuilder
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

@Composable
fun TotalAssetValueDisplay(
    modifier: Modifier = Modifier,
    hidden: Boolean,
    onClose: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onVisibilityChange: (BalloonWindow) -> Unit = {},
    onHideAssetsClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val rememberProShowCaseBalloonBuilder = rememberProShowCaseBalloonBuilder(0.9f)
        Balloon(
            builder = rememberProShowCaseBalloonBuilder,
            balloonContent = {
                DialogContent(
                    onClose = onClose,
                    onConfirm = onConfirm,
                    title = "نمایش موجودی‌ تحت‌ حساب",
                    desc = "دکمه مشاهده موجودی‌، پش‌ فرض نمایش دارایی‌ها و پنهان سازی موجودی‌های تحت حساب را بهبود می‌بخشد اما ممکن است کمی زمان بارگذاری برای این نمایش‌های کاربری در مراحل اولیه ایجاد شود.",
                )
            },
        ) { balloonWindow ->
            // Hands the balloon window to the caller once the anchor is composed
            LaunchedEffect(balloonWindow) {
                // The effect is keyed on balloonWindow, so it reruns only when a different window
                // instance arrives, not on every recomposition.
                onVisibilityChange(balloonWindow)
            }
            // No state is kept here, so the caller must update hidden after onHideAssetsClick for
            // the toggle to reflect the click.
            BalloonVisibilityToggle(
                isVisible = hidden,
                onClick = onHideAssetsClick,
            )
        }
        // The label sits after the toggle, spaced by itemSpacing and vertically centred with it.
        stringResourceText(
            R.string.totalAssetsValue,
            style = currentTypography.labelStyle,
            color = Bit24Theme.currentColorSystem.labelColor,
        )
    }
}
