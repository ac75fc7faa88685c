/*
 * Pins an item to the parent's top-start corner and ties its bottom to the target's top, which
 * here is the item below it in the left column.
 */
package com.cytario.bot.presentation.home.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FirstItemConstraint(
    private val targetReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(targetReference.top)
    }
}
