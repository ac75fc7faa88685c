/*
 * Provides a shared spring for animating colors.
 */
package com.cytario.core.ui.theme

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.Color

/**
 * A damping ratio of 0.2 is underdamped, so the color overshoots and oscillates. A stiffness of 50
 * is a low value, so the motion settles slowly.
 */
val defaultSpring: SpringSpec<Color> =
    spring(
        0.2f,
        50f
    )
