/*
 * Shows a profile icon button that anchors a Balloon tooltip holding the profile showcase. Once
 * the Balloon composes its anchor, it stores that anchor's BalloonWindow in windowState. An effect
 * keyed on that window and on shouldShowBalloon then opens the tooltip aligned to the start. Every
 * route that closes the balloon, whether a click, an outside touch or the showcase's close action,
 * ends in onDismissProfileShowcase through the dismiss listener.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonDismissListener
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder

@Composable
fun ProfileButton(
    modifier: Modifier = Modifier,
    shouldShowBalloon: Boolean,
    onDismissProfileShowcase: () -> Unit,
    onProfileClicked: () -> Unit,
) {
    val windowState = remember { mutableStateOf<BalloonWindow?>(null) }
    // Keyed on the callback, so the same listener object survives recompositions until a different
    // callback is passed.
    val listener = remember(onDismissProfileShowcase) {
        OnBalloonDismissListener {
            onDismissProfileShowcase()
        }
    }

    val balloonBuilder = rememberBalloonBuilder {
        setArrowPosition(0.5f)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setDismissWhenClicked(true)
        setDismissWhenTouchOutside(true)
        setCornerRadius(16f)
        setFocusable(true)
        setOnBalloonDismissListener(listener)
    }

    // Keyed on both values, so the balloon opens as soon as the window exists, even if
    // shouldShowBalloon became true first. A false flag does not close an already open balloon.
    LaunchedEffect(key1 = windowState.value, key2 = shouldShowBalloon) {
        if (shouldShowBalloon) {
            windowState.value?.showAlignStart()
        }
    }

    // The close action dismisses through the window so the listener reports the dismissal. Only
    // while no window has been stored does it call onDismissProfileShowcase directly.
    Balloon(
        modifier = modifier,
        builder = balloonBuilder,
        balloonContent = {
            HomeProfileShowCase(
                onCloseShowCase = {
                    windowState.value?.dismiss() ?: onDismissProfileShowcase()
                },
            )
        },
    ) { balloonWindow ->
        // Keep the anchor's window so the showcase can be shown from the effect above.
        LaunchedEffect(balloonWindow) {
            windowState.value = balloonWindow
        }
        IconButton(onClick = onProfileClicked) {
            Icon(imageVector = Icons.Default.Person, contentDescription = null)
        }
    }
}
