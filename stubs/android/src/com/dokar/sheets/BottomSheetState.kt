// Stand-in for io.github.dokar3:sheets (com.dokar.sheets.BottomSheetState, BottomSheetValue,
// rememberBottomSheetState), which the registry does not serve. Only the members the app calls.
package com.dokar.sheets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The resting values of a sheet. */
enum class BottomSheetValue { Collapsed, Peeked, Expanded }

/**
 * Remembers a [BottomSheetState] that survives configuration changes.
 * [confirmValueChange] may refuse a next value by returning false.
 */
@Composable
fun rememberBottomSheetState(
    initialValue: BottomSheetValue = BottomSheetValue.Collapsed,
    confirmValueChange: (BottomSheetValue) -> Boolean = { true },
): BottomSheetState {
    val currentConfirm by rememberUpdatedState(confirmValueChange)
    val state = rememberSaveable(
        saver = Saver(
            save = { it.value.name },
            restore = { BottomSheetState(BottomSheetValue.valueOf(it)) { value -> currentConfirm(value) } },
        )
    ) {
        BottomSheetState(initialValue) { value -> currentConfirm(value) }
    }
    return state
}

/**
 * State of one [BottomSheet]: its value, whether it is shown, and [expand], [peek] and [collapse]
 * which animate the sheet and return when the animation has ended or a newer change interrupted it.
 */
@Stable
class BottomSheetState(
    initialValue: BottomSheetValue = BottomSheetValue.Collapsed,
    internal val confirmValueChange: (BottomSheetValue) -> Boolean = { true },
) {
    /** True while the sheet is on screen (also during its collapse animation). */
    var visible by mutableStateOf(initialValue != BottomSheetValue.Collapsed)
        internal set

    /** The value the sheet rests at; set when an animation ends. */
    var value by mutableStateOf(initialValue)
        private set

    internal var animState by mutableStateOf(AnimState.None)

    val isPeeking: Boolean get() = animState == AnimState.Peeking
    val isExpanding: Boolean get() = animState == AnimState.Expanding
    val isCollapsing: Boolean get() = animState == AnimState.Collapsing

    /** Measured height of the sheet content in px (0 until laid out). */
    internal var contentHeight by mutableIntStateOf(0)

    /** Height in px shown when peeked; set by the sheet from its [PeekHeight]. */
    internal var peekHeightPx by mutableIntStateOf(0)

    internal var skipPeeked = false

    /** Counts value changes, so an interrupted change does not reset the newer one's state. */
    private var changeVersion = 0

    /** Hidden part of the sheet: 0 = fully shown, 1 = fully hidden below the screen edge. */
    internal val hiddenFraction = Animatable(if (initialValue == BottomSheetValue.Collapsed) 1f else 0f)

    /** 0 when the sheet is hidden, 1 when it is fully expanded. */
    val dragProgress: Float get() = (1f - hiddenFraction.value).coerceIn(0f, 1f)

    suspend fun expand(
        animate: Boolean = true,
        animationSpec: AnimationSpec<Float> = spring(dampingRatio = 0.85f, stiffness = 370f),
    ) = moveTo(BottomSheetValue.Expanded, animate, animationSpec)

    suspend fun peek(
        animate: Boolean = true,
        animationSpec: AnimationSpec<Float> = spring(dampingRatio = 0.85f, stiffness = 370f),
    ) = moveTo(BottomSheetValue.Peeked, animate, animationSpec)

    suspend fun collapse(
        animate: Boolean = true,
        animationSpec: AnimationSpec<Float> = tween(durationMillis = 250),
    ) = moveTo(BottomSheetValue.Collapsed, animate, animationSpec)

    private suspend fun moveTo(target: BottomSheetValue, animate: Boolean, spec: AnimationSpec<Float>) {
        if (!confirmValueChange(target)) return
        val next = if (target == BottomSheetValue.Peeked && skipPeeked) BottomSheetValue.Expanded else target
        if (next != BottomSheetValue.Collapsed) visible = true
        val version = ++changeVersion
        animState = when (next) {
            BottomSheetValue.Expanded -> AnimState.Expanding
            BottomSheetValue.Peeked -> AnimState.Peeking
            BottomSheetValue.Collapsed -> AnimState.Collapsing
        }
        try {
            val goal = targetFraction(next)
            // As in the library, a newer change interrupts only this one's animation (in a child
            // job): the caller goes on, e.g. a collapse asked twice returns to both callers.
            coroutineScope {
                launch {
                    if (animate) hiddenFraction.animateTo(goal, spec) else hiddenFraction.snapTo(goal)
                    value = next
                    if (next == BottomSheetValue.Collapsed) visible = false
                }
            }
        } finally {
            if (version == changeVersion) animState = AnimState.None
        }
    }

    internal fun targetFraction(value: BottomSheetValue): Float = when (value) {
        BottomSheetValue.Expanded -> 0f
        BottomSheetValue.Collapsed -> 1f
        BottomSheetValue.Peeked ->
            if (contentHeight <= 0 || peekHeightPx <= 0) 0f
            else (1f - peekHeightPx.toFloat() / contentHeight).coerceIn(0f, 1f)
    }

    /** Moves the sheet with a drag of [dy] px (positive is down). */
    internal suspend fun dragBy(dy: Float) {
        if (contentHeight <= 0) return
        hiddenFraction.snapTo((hiddenFraction.value + dy / contentHeight).coerceIn(0f, 1f))
    }

    /** Settles the sheet after a drag that ended with [velocity] px/s. */
    internal suspend fun settle(velocity: Float) {
        val hidden = hiddenFraction.value
        val peekFraction = targetFraction(BottomSheetValue.Peeked)
        when {
            velocity > 2000f || hidden > 0.5f && (skipPeeked || hidden > peekFraction) -> {
                collapse()
                // A refused collapse leaves the sheet where it was dragged: put it back (not when a newer
                // change interrupted it).
                if (visible && animState == AnimState.None) moveTo(value, true, spring())
            }
            !skipPeeked && peekFraction > 0f && hidden > peekFraction / 2 -> peek()
            else -> expand()
        }
    }

    internal enum class AnimState { None, Peeking, Expanding, Collapsing }
}
