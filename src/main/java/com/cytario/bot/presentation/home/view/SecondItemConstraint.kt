/*
 * Places the lower item of the left column at the parent's start. Its top sits margin below the
 * target's bottom, and its bottom sits on the parent's bottom.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SecondItemConstraint(
    private val targetReference: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // The target's bottom links back to this top, so the two items are positioned together
        // between parent top and bottom.
        scope.top.linkTo(targetReference.bottom, margin = margin)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
