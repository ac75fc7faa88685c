/*
 * Counts down from a number of seconds once per second and reports when it ends. It shows the
 * remaining time either as one formatted text line or as four boxed day, hour, minute and second
 * cells. CountDown keeps the remaining count and its label in remembered state and updates both
 * from a coroutine effect. It reads them during composition, so each tick recomposes the display.
 * CountDownUnit draws one cell of the boxed layout, and formatDuration builds the single-line text
 * used by the label branch.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R
import kotlinx.coroutines.delay

@Composable
fun CountDown(
    targetSeconds: Long,
    useLabel: Boolean = true,
    onCountDownFinished: () -> Unit
) {

    // Text for the label branch; the effect rewrites it on each tick together with currentCount,
    // so the two stay in step.
    val countDownLabel = remember { mutableStateOf("") }

    // Remaining seconds; the boxed branch derives all four cells from this one value.
    val currentCount = remember { mutableLongStateOf(0) }

    val targetDate = targetSeconds.toLong()

    // The effect is keyed on targetDate only, so a new target cancels the running loop and
    // restarts from the new value. A changed onCountDownFinished alone does not restart it, and
    // the running effect keeps calling the callback it started with.
    LaunchedEffect(targetDate) {

        // Negative targets are clamped to zero, so they take the immediate-finish path below.
        currentCount.longValue = if (targetDate < 0) 0 else targetDate

        countDownLabel.value = formatDuration(currentCount.longValue)

        if (currentCount.longValue < 0) return@LaunchedEffect

        // A target of 0 or 1 finishes at once, with no delay, while the label still shows that
        // value.
        if (currentCount.longValue <= 1) {
            onCountDownFinished()
            return@LaunchedEffect
        }

        delay(1000)

        while (true) {

            // Decrements by one second but never goes below zero.
            currentCount.longValue = if (currentCount.longValue - 1 < 0) 0
            else currentCount.longValue - 1

            countDownLabel.value = formatDuration(currentCount.longValue)

            if (currentCount.longValue < 0) return@LaunchedEffect

            // The loop stops at 1 rather than 0, so the callback fires while 1 is shown. For a
            // target of 3 the label reads "00:00:03" at start, "00:00:02" after about one second
            // and "00:00:01" after about two, and then onCountDownFinished runs.
            if (currentCount.longValue <= 1) break

            delay(1000)
        }

        onCountDownFinished()

    }

    // The single-line label is laid out right to left; otherwise the boxed cells are drawn.
    if (useLabel) {

        Bit24ProText(
            text = countDownLabel.value,
            style = Bit24Theme.typography.body.copy(textDirection = TextDirection.Rtl),
            color = Bit24Theme.colors.textPrimary,
        )

    } else {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimension.spacingMedium)
        ) {

            // Each cell takes weight 1f, so the four share the row width equally. Values are
            // zero-padded to two digits, so 90061 seconds shows 01, 01, 01, 01, and a day count
            // above 99 just gets wider.
            CountDownUnit(
                modifier = Modifier.weight(1f),
                value = "%02d".format(currentCount.longValue / (24 * 3600)),
                label = stringResource(id = R.string.day)
            )

            CountDownUnit(
                modifier = Modifier.weight(1f),
                value = "%02d".format(
                    (currentCount.longValue % (24 * 3600)) /
                            3600
                ),
                label = stringResource(id = R.string.hours)
            )

            CountDownUnit(
                modifier = Modifier.weight(1f),
                value = "%02d".format(
                    (currentCount.longValue % 3600) /
                            60
                ),
                label = stringResource(id = R.string.minutes)
            )

            CountDownUnit(
                modifier = Modifier.weight(1f),
                value = "%02d".format(currentCount.longValue % 60),
                label = stringResource(id = R.string.seconds)
            )

        }
    }
}

/**
 * Draws one cell: the value centred in a rounded, card-coloured box that fills the cell's width,
 * with its caption below; the caller's modifier sets its width share.
 */
@Composable
fun CountDownUnit(
    modifier: Modifier,
    value: String,
    label: String
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.colors.cardBackground,
                    shape = RoundedCornerShape(
                        Bit24Theme.dimension.cornerRadius
                    )
                )
                .padding(
                    horizontal = Bit24Theme.dimension.paddingSmall,
                    vertical = Bit24Theme.dimension.paddingSmall
                ),
            contentAlignment = Alignment.Center
        ) {

            Bit24ProText(
                text = value,
                style = Bit24Theme.typography.title,
                color = Bit24Theme.colors.textPrimary
            )
        }

        Bit24ProText(
            modifier = Modifier.padding(
                top = Bit24Theme.dimension.spacingSmall
            ),
            text = label,
            style = Bit24Theme.typography.caption,
            color = Bit24Theme.colors.textSecondary
        )
    }
}

/**
 * Splits seconds into days, hours, minutes and seconds by division and remainder. Hours, minutes
 * and seconds are always printed as two digits, and an unpadded day prefix is added only when
 * there is at least one day: 59 gives "00:00:59" and 90061 gives "1:01:01:01". Formatting uses the
 * default locale.
 */
fun formatDuration(seconds: Long): String {

    val days = seconds / (24 * 3600)

    val hours = (seconds % (24 * 3600)) / 3600

    val minutes = (seconds % 3600) / 60

    val remainingSeconds = seconds % 60

    val formattedTime = buildString {

        if (days > 0) append("$days:")

        append(String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds))
    }

    return formattedTime
}
