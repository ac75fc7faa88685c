/*
 * Renders an advanced security setting as a clickable row whose background pulses when the row
 * first appears checked. A saveable flag starts from checked and drives a looping color animation
 * while it is true. A keyed effect clears the flag after eight seconds, or at once when checked
 * goes false. The wrapper handles clicks and the animated background, then passes the same color
 * and the switch data to an inner overload that draws the row content.
 */
package com.cytario.security.presentation.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.modifierIf
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.security.presentation.util.AdvancedSecuritySettingType
import kotlinx.coroutines.delay

@Composable
fun AdvanceSecurityMenuItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    settingType: AdvancedSecuritySettingType,
    showNewBadge: Boolean,
    enabled: Boolean,
    switchState: SwitchState?,
    switchViewState: ViewState,
    onActionClicked: () -> Unit,
    onItemClicked: (AdvancedSecuritySettingType) -> Unit,
) {
    // The flag is saved across recreation, so a highlight that has already ended stays off, and
    // checked turning true later does not turn it back on.
    var showHighlight by rememberSaveable { mutableStateOf(checked) }

    // Infinite transition for pulsing effect
    val infiniteTransition = rememberInfiniteTransition(label = "background_transition")

    // Each leg of the pulse takes 1000 ms and Reverse plays it back, so one full cycle lasts 2000
    // ms and the eight second timer allows four cycles.
    val animatedBackgroundColor = if (showHighlight) {
        infiniteTransition.animateColor(
            initialValue = Bit24Theme.currentColorSystem.itemBackground,
            targetValue = Bit24Theme.currentColorSystem.highlightBackground,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "background_color",
        ).value
    } else {
        Bit24Theme.currentColorSystem.itemBackground
    }

    // The effect is keyed on checked: while checked is true an 8 second timer runs, and the
    // highlight is turned off when the timer ends or as soon as checked turns false.
    LaunchedEffect(checked) {
        if (checked) {
            delay(8_000)
        }
        showHighlight = false
    }
    // The animated background is added only while showHighlight is true, and clicks report
    // settingType to onItemClicked.
    ClickableItem(
        modifier = Modifier
            .fillMaxWidth()
            .modifierIf(
                showHighlight,
                ConditionalBackgroundModifier(
                    backgroundColor = animatedBackgroundColor,
                ),
            ),
        shape = RectangleShape,
        enabled = enabled,
        onClicked = { onItemClicked(settingType) },
    ) {
        // The caller's modifier goes to this inner content rather than the clickable wrapper, and
        // checked and enabled are not forwarded.
        AdvanceSecurityMenuItem(
            modifier = modifier,
            settingType = settingType,
            showNewBadge = showNewBadge,
            switchState = switchState,
            switchViewState = switchViewState,
            backgroundColor = animatedBackgroundColor,
            onActionClicked = onActionClicked,
        )
    }
}
