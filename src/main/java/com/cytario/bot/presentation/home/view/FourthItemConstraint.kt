/*
 * Places the lower item of the right column, starting at the given vertical anchor. Its top sits
 * on the target's bottom, and its bottom sits on the parent's bottom.
 */
package com.cytario.bot.presentation.home.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class FourthItemConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val targetReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor)
        // No margin is set here; the gap comes from the target's own bottom link.
        scope.top.linkTo(targetReference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
