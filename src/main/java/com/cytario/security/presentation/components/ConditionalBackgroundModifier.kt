/*
 * Paints a solid rectangular background of the given color onto a wrapped modifier, as a function
 * object that takes a modifier, a Composer and a change mask.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** Background block applied through the `conditional` modifier. */
class ConditionalBackgroundModifier(
    val color: Color
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(wrapped: Modifier, composer: Composer, changed: Int): Modifier {
        // This start call and the end call below must pair around the background call, or the
        // composer's group structure is left unbalanced.
        composer.startReplaceGroup(-391322858)
        val result = wrapped.background(color = color, shape = RectangleShape)
        composer.endReplaceGroup()
        return result
    }
}
