/*
 * Acts as a graphics-layer block that, on each call, copies the current value of an
 * infinite-transition float animation into the layer's alpha. Both kind branches do the same
 * thing.
 */
package com.cytario.core.ui

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerLambda(
    alphaState : InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
    val kind : Int
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * Kept as a plain State so each call reads the latest animated value.
     */
    val alphaState : State<Float> = alphaState

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) = when(kind) {
        0 -> {
            graphicsLayerScope.alpha = alphaState.value
        }
        else -> {
            graphicsLayerScope.alpha = alphaState.value
        }
    }
}
