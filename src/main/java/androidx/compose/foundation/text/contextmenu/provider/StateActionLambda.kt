/*
 * Packs many no-argument callbacks into one class, with kind choosing what invoke does to the
 * shared state holder. Some kinds read it (layout coordinates, a size, a list of day numbers).
 * Others write true, false, a flipped Boolean or a tab value, or show or dismiss a balloon window
 * stored in it, and these return Unit. Every branch casts state.value, so a kind paired with a
 * state of another type makes the cast throw.
 */
package androidx.compose.foundation.text.contextmenu.provider

import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.collections.immutable.toImmutableList

class StateActionLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // A null value is passed to throwIllegalStateExceptionForNullCheck rather than
            // returned.
            0 -> return state.value as LayoutCoordinates? ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            1 -> {
                // The stored size is read and returned.
                return state.value as IntSize
            }
            2 -> { state.value = true; return Unit }
            3 -> { state.value = false; return Unit }
            4 -> { state.value = true; return Unit }
            5 -> { state.value = CreateAndRankingTabType.CREATE_BOTS; return Unit }
            // The non-null cast means a null or non-Boolean state fails before the flip.
            6 -> { state.value = (state.value as Boolean).not(); return Unit }
            7 -> { state.value = (state.value as Boolean).not(); return Unit }
            8 -> { state.value = CreateAndRankingTabType.CREATE_BOTS; return Unit }
            9 -> { state.value = (state.value as Boolean).not(); return Unit }
            // Builds the numbers 1 through monthLength, so a 31-day month gives 1, 2, ..., 31.
            // Kind 14 yields an equal list without the map step.
            10 -> return (1..(state.value as PersianCalendar).monthLength).map { it }.toImmutableList()
            11 -> { state.value = (state.value as Boolean).not(); return Unit }
            12 -> { state.value = true; return Unit }
            13 -> { state.value = false; return Unit }
            14 -> return (1..(state.value as PersianCalendar).monthLength).toImmutableList()
            15 -> { state.value = true; return Unit }
            16 -> { state.value = false; return Unit }
            17 -> { state.value = true; return Unit }
            18 -> { state.value = false; return Unit }
            19 -> { state.value = (state.value as Boolean).not(); return Unit }
            20 -> { state.value = (state.value as Boolean).not(); return Unit }
            21 -> { state.value = true; return Unit }
            22 -> { state.value = false; return Unit }
            23 -> { state.value = (state.value as Boolean).not(); return Unit }
            // The nullable cast and safe call turn a null state into a no-op that still returns
            // Unit.
            24 -> { (state.value as BalloonWindow?)?.dismiss(); return Unit }
            25 -> { (state.value as BalloonWindow?)?.showAlignBottom(); return Unit }
            26 -> { (state.value as BalloonWindow?)?.dismiss(); return Unit }
            27 -> { (state.value as BalloonWindow?)?.showAlignBottom(); return Unit }
            // Kinds outside 0 to 28, negatives included, reach the final branch, which dismisses
            // the window like kinds 24 and 26.
            28 -> { (state.value as BalloonWindow?)?.showAlignBottom(); return Unit }
            else -> { (state.value as BalloonWindow?)?.dismiss(); return Unit }
        }
    }
}
