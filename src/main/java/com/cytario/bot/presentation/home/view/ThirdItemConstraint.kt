/*
 * Places the upper item of the right column, starting at the given vertical anchor and pinned to
 * the parent's top, with its bottom margin above the target's top.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ThirdItemConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val targetReference: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor)
        scope.top.linkTo(scope.parent.top)
        // The margin sits on this bottom link, so FourthItemConstraint needs none to keep the 8dp
        // gap.
        scope.bottom.linkTo(targetReference.top, margin = margin)
    }
}
