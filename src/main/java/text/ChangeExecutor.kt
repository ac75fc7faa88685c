/*
 * Gathers many small, unrelated conversions and callbacks behind one function type, and the id
 * fixed at construction picks the branch on every call. Most branches convert between Compose
 * geometry or unit values and the animation vectors that Compose animations run on, in matched
 * pairs such as Dp to AnimationVector1D and back. Other branches read a marker entry's
 * coordinates, test a configuration's UI mode bits, find the hosting Activity, drive a seekable
 * transition or build a LazyListState. The value must already have the branch's type, or the cast
 * throws.
 */
package text

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.a as transitionExecutor
import androidx.compose.animation.core.b as transitionObserver
import androidx.compose.foundation.draganddrop.DragAndDropTargetNode
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.patrykandpatrick.vico.core.marker.Marker

import kotlin.math.roundToLong

/**
 * Runs one of several small conversion and callback lambdas, selected by [id].
 */
class ChangeExecutor(val id: Int) : (Any?) -> Any? {

    // The drop target node's variant always throws when invoked.
    constructor(node: DragAndDropTargetNode) : this(27)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Ids outside 0 to 28, negatives included, reach the final branch, which expects a list.
        when (id) {
            0 -> {
                val entryModel = value as Marker.EntryModel
                return entryModel.location.x
            }
            1 -> {
                val entryModel = value as Marker.EntryModel
                return entryModel.location.y
            }
            2 -> {
                val resources = value as Resources
                // Night mode check on the UI mode bits.
                return (resources.configuration.uiMode and 0x30) == 32
            }
            3 -> {
                val scope = value as CompositionLocalAccessorScope
                // Walks outward through the wrapper chain from the composition's current context.
                // The Activity test sits inside the loop because an Activity is itself a
                // ContextWrapper. If the chain ends at a non-wrapper context without meeting an
                // Activity, null is returned.
                var activity: Context? = null
                var current: Context? = with(scope) { LocalContext.currentValue }
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }
                return activity as Activity?
            }
            4 -> {
                // Only checks the type: a wrong type throws, and otherwise nothing is done.
                value as AnimationScope<*, *>
                return Unit
            }
            5 -> {
                val state = value as SeekableTransitionState<*>
                // The field is read before and after the observed call, and only a change in it
                // leads to any further step.
                val before = state.f
                (transitionObserver as Lazy<SnapshotStateObserver>).value.observeReads(
                    state,
                    transitionExecutor as (SeekableTransitionState<*>) -> Unit,
                    state.g
                )
                val after = state.f
                if (before != after) {
                    val seeking = state.n
                    if (seeking != null) {
                        if (seeking.a > after) {
                            state.m()
                        } else {
                            seeking.g = after
                            if (seeking.b == null) {
                                // For example, if the call returns 0.25 and the field is 1000,
                                // this stores 750.
                                seeking.h = ((1.0 - seeking.e.a(0)) * state.f).roundToLong()
                            }
                        }
                    } else if (after != 0L) {
                        // With no seeking object, a change to a nonzero value calls p, and a
                        // change to zero does nothing.
                        state.p()
                    }
                }
                return Unit
            }
            6 -> {
                // Runs the given no-argument function, drops its result and always returns Unit.
                val function = value as () -> Any?
                function()
                return Unit
            }
            7 -> return AnimationVector1D(value as Float)
            8 -> return AnimationVector1D((value as Int).toFloat())
            // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
            9 -> return (value as AnimationVector1D).value.toInt()
            10 -> {
                val dp = value as Dp
                return AnimationVector1D(dp.value)
            }
            11 -> return Dp((value as AnimationVector1D).value)
            12 -> {
                val offset = value as DpOffset
                return AnimationVector2D(offset.x.value, offset.y.value)
            }
            13 -> {
                val vector = value as AnimationVector2D
                return DpOffset(Dp(vector.v1), Dp(vector.v2))
            }
            14 -> {
                val size = value as Size
                return AnimationVector2D(size.width, size.height)
            }
            15 -> {
                val vector = value as AnimationVector2D
                return Size(vector.v1, vector.v2)
            }
            16 -> {
                val offset = value as Offset
                return AnimationVector2D(offset.x, offset.y)
            }
            17 -> {
                val vector = value as AnimationVector2D
                return Offset(vector.v1, vector.v2)
            }
            18 -> {
                val offset = value as IntOffset
                return AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
            }
            19 -> {
                val vector = value as AnimationVector2D
                // Math.round on a Float rounds half up, so 1.5 gives 2 and -1.5 gives -1.
                return IntOffset(Math.round(vector.v1), Math.round(vector.v2))
            }
            20 -> {
                val size = value as IntSize
                return AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }
            21 -> {
                val vector = value as AnimationVector2D
                // Sizes are clamped so they never become negative.
                val width = Math.round(vector.v1)
                val height = Math.round(vector.v2)
                // For example, a vector of (-2.5, 3.5) rounds to (-2, 4) and is stored as
                // IntSize(0, 4).
                return IntSize(if (width < 0) 0 else width, if (height >= 0) height else 0)
            }
            22 -> {
                val rect = value as Rect
                return AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }
            23 -> {
                val vector = value as AnimationVector4D
                return Rect(vector.v1, vector.v2, vector.v3, vector.v4)
            }
            24 -> return (value as AnimationVector1D).value
            25 -> {
                value as DragAndDropEvent
                // Returns true for every event once the type check passes.
                return true
            }
            26 -> {
                (value as ContentDrawScope).drawContent()
                return Unit
            }
            27 -> {
                value as DragAndDropEvent
                throw NullPointerException()
            }
            28 -> {
                value as Int
                // Checks that the value is an Int and always returns null.
                return null
            }
            else -> {
                val list = value as List<*>
                // The list needs at least two numeric entries. The first becomes the first visible
                // item index and the second its scroll offset, each truncated to Int, and fewer
                // than two entries throw.
                return LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }
}
