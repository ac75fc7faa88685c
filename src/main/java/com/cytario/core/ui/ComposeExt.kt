/*
 * Wraps a Compose float animation so callers read its current value through one remembered derived
 * state.
 */
package com.cytario.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** Animates towards [targetBias] and exposes the animated value as derived state. */
@Composable
fun rememberAlignmentAnimation(targetBias: Float): State<Float> {
    val alignmentAnim =
        animateFloatAsState(
            targetValue = targetBias,
            label = "alignmentAnimation",
        )
    // Remembered once, so the same derived state object is returned on every recomposition instead
    // of a new one each time.
    return remember {
        derivedStateOf { alignmentAnim.value }
    }
}
