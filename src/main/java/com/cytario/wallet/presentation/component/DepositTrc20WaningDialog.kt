/*
 * Shows a dialog with the given text whose only button stays disabled and shows a seconds
 * countdown until three one-second steps pass. Only after that do the button and the dialog's own
 * dismiss request call dismissRequest.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.formatText
import ir.myter.bit24.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun DepositTrc20WaningDialog(
    popUpText: String,
    dismissRequest: () -> Unit,
) {
    // Kept with remember, so it survives recomposition but resets to false if the dialog leaves
    // and re-enters composition.
    var isFinished by remember {
        mutableStateOf(false)
    }
    var timeText by remember {
        mutableStateOf("00:00")
    }
    // Counts down three seconds before the dialog can be dismissed
    LaunchedEffect(key1 = Unit) {
        // i runs 0, 1, 2, so the shown value goes 3, 2, 1, each held for one second.
        for (i in 0 until 3) {
            timeText = String.formatText("00:%02d", 3 - i)
            delay(1.seconds)
        }
        // Set after the third delay; the Unit key keeps recomposition from restarting the
        // countdown.
        isFinished = true
    }
    Bit24ProDialog(
        content = {
            Text(
                text = popUpText,
                fontWeight = FontWeight.Normal,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
        },
        backgroundColor = Bit24Theme.currentColorSystem.dialogSurface,
        buttonContent = {
            Button(
                onClick = dismissRequest,
                enabled = isFinished,
            ) {
                Text(
                    text = if (isFinished) "Ok" else timeText,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        },
        onDismiss = {
            if (isFinished) {
                // Dismiss requests that arrive before the countdown ends are ignored.
                dismissRequest()
            }
        },
    )
}
