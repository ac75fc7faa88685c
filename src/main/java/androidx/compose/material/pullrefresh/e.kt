package androidx.compose.material.pullrefresh

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.BuildersKt

/**
 * Stores the captured offsets in [a]; a running refresh is stopped first and
 * the indicator is animated to the new value while refreshing.
 */
class e(
    @JvmField val a: PullRefreshState,
    @JvmField val b: Ref.FloatRef,
    @JvmField val c: Ref.FloatRef
) : Function0<Unit> {

    /**
     * Order matters: an active refresh is cancelled and animated back to 0 before the new values
     * are stored.
     */
    override fun invoke() {
        val pullRefreshState = a
        val refreshing = pullRefreshState.b()
        val scope = pullRefreshState.a
        val targetState = pullRefreshState.h
        if (refreshing) {
            pullRefreshState.d.value = false
            pullRefreshState.f.x(0.0f)
            BuildersKt.c(scope, null, null, `PullRefreshState$animateIndicatorTo$1`(pullRefreshState, 0.0f, null), 3)
        }
        pullRefreshState.g.x(b.element)
        val target = c.element
        // b() is read again after the reset above, so animating to the new target depends on the
        // state after that reset.
        if (targetState.a() != target) {
            targetState.x(target)
            if (pullRefreshState.b()) {
                BuildersKt.c(scope, null, null, `PullRefreshState$animateIndicatorTo$1`(pullRefreshState, target, null), 3)
            }
        }
    }
}
