/*
 * Implements a (Float) -> Boolean step that asks MouseWheelScrollingLogic.d for a further wheel
 * event, merges it into the delta held in b, stores the value derived from it in c and a flag in
 * e, and returns whether an event was found.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

class l(
    val a: MouseWheelScrollingLogic,
    val b: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    val c: Ref.FloatRef,
    val d: ScrollingLogic,
    val e: Ref.BooleanRef
) : (Float) -> Boolean {
    override fun invoke(remaining: Float): Boolean {
        val newEvent = MouseWheelScrollingLogic.d(a.e)
        if (newEvent != null) {
            a.e(newEvent)
            // Accumulate the pending delta and scroll by the combined amount.
            val combinedDelta = b.element.a(newEvent)
            b.element = combinedDelta
            val newScrollOffset = d.i(d.g(combinedDelta.a))
            c.element = newScrollOffset
            e.element = !androidx.compose.foundation.gestures.a(newScrollOffset - remaining)
        }
        // A null event leaves all three Ref holders unchanged and returns false.
        return newEvent != null
    }
}
