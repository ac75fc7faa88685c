/*
 * Shows a dialog with a title, a description and a live HH:MM:SS countdown toward the time passed
 * in as remainingSeconds. LimitedContractDialog only wires a popBackStack callback from
 * LocalNavController into Content. Content keeps the countdown text in remembered state that a
 * LaunchedEffect rewrites once a second, and the text that reads this state recomposes on each
 * tick. formatRemainingTime turns a second count into that text. The close icon and the confirm
 * button share one onClose.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatText

import ir.myter.bit24.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun LimitedContractDialog(remainingSeconds: Long) {
    // This dialog reads LocalNavController, while the activation dialog reads
    // LocalNavResumedState; closing pops whichever controller this local provides.
    val navController: NavHostController = LocalNavController.current

    Content(
        onClose = { navController.popBackStack() },
        remainingSeconds = remainingSeconds,
    )
}

@Composable
fun Content(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    remainingSeconds: Long,
) {


    // Remembered without a key, so the text survives recomposition; "00:00:00" shows until the
    // effect's first write and stays if the deadline has already passed.
    val remainingTimeText = remember { mutableStateOf("00:00:00") }

    // Countdown logic using Duration.
    LaunchedEffect(key1 = remainingSeconds) {
        // The clock is read once and remainingSeconds is treated as an epoch-second deadline: one
        // 3725 s ahead gives remaining = 3725, shown first as 01:02:05. After that, each tick
        // subtracts one instead of reading the clock again.
        var remaining = remainingSeconds - (System.currentTimeMillis() / 1000)
        // A remaining of 0 or less skips the loop. The effect is keyed on remainingSeconds, so a
        // new value cancels this loop and starts one from a fresh difference.
        while (isActive && remaining > 0) {
            remainingTimeText.value = formatRemainingTime(remaining)
            delay(1.seconds)
            remaining -= 1
        }
        // Runs when the count reaches zero; after cancellation delay throws, so this line is not
        // reached then.
        remainingTimeText.value = formatRemainingTime(0)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = currentProDimensions.dialogCornerRadius))
            .background(color = Bit24Theme.currentColorSystem.dialogBackground, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Uses the material3 IconButton with a tinted image, placed at the end edge while the rest
        // of the column stays centred.
        androidx.compose.material3.IconButton(
            modifier = Modifier
                .padding(
                    start = currentProDimensions.dialogClosePadding,
                    top = currentProDimensions.dialogClosePadding,
                )
                .align(Alignment.End),
            onClick = onClose,
        ) {
            Bit24ProImage(resId = R.drawable.close_icon_new, colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Bit24Theme.currentColorSystem.iconTint))
        }

        Bit24ProImageWithBackground(
            image = R.drawable.sand_watch_liner,
            size = currentProDimensions.imageBackgroundSize,
            background = Bit24Theme.currentColorSystem.imageBackground,
            tint = Bit24Theme.currentColorSystem.buttonPrimary,
            borderColor = Bit24Theme.currentColorSystem.imageSecondary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.titleSpacing))

        plainText(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.dialogHorizontalPadding,
            ),
            text = stringResource(R.string.directDebitContractLimit),
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.descriptionSpacing))

        plainText(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.dialogHorizontalPadding,
            ),
            text = stringResource(R.string.directDebitContractLimitDesc),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.titleSpacing))

        plainText(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.dialogHorizontalPadding,
            ),
            text = stringResource(R.string.remainingTimeToActivate),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )

        // Reading the state's value here subscribes Content to it, so every tick recomposes with
        // the new text.
        plainText(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.dialogHorizontalPadding,
            ),
            text = remainingTimeText.value,
            style = currentTypography.heading,
            color = Bit24Theme.currentColorSystem.textHighlight,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.actionSpacing))

        Bit24ProNewButton(
            text = stringResource(R.string.understood),
            onClick = onClose,
            size = ButtonSize.Large,
            type = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.buttonPrimary),
            textColor = Bit24Theme.currentColorSystem.textOnPrimary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.dialogBottomSpacing))

    }
}

/**
 * Negative input returns the zero text at once. Hours are not wrapped at 24, so 90000 s gives
 * 25:00:00. For 3725 s: 1 whole hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, giving
 * 01:02:05.
 */
fun formatRemainingTime(seconds: Long): String {
    if (seconds < 0) return "00:00:00"
    val duration = seconds.toDuration(DurationUnit.SECONDS)

    val hours = duration.inWholeHours
    val minutes = duration.inWholeMinutes % 60
    val remainingSeconds = duration.inWholeSeconds % 60

    return String.formatText("%02d:%02d:%02d", hours, minutes, remainingSeconds)
}
