/*
 * Clamps an incoming float to a range and, when steps is positive, snaps it to the nearest of
 * evenly spaced ticks. It calls onValueChange only if the result differs from lastValue and
 * returns whether it did. The steps interior ticks plus both ends give steps + 2 candidates.
 */
package com.cytario.core.ui.component.slider;

import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class StepSnapper implements Function1 {
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final float lastValue;
    public final Function1 onValueChange;

    public StepSnapper(
            ClosedFloatingPointRange valueRange,
            int steps,
            float lastValue,
            Function1 onValueChange
    ) {
        this.valueRange = valueRange;
        this.steps = steps;
        this.lastValue = lastValue;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object object0) {
        float value = ((Number) object0).floatValue();
        ClosedRange range = valueRange;
        // coerceIn uses the floats read through range.d() and range.f() as bounds, so a value past
        // either bound is pinned to it before snapping.
        float snapped = RangesKt.coerceIn(value, ((Number) range.d()).floatValue(), ((Number) range.f()).floatValue());

        int steps = this.steps;
        boolean changed = false;
        if (steps > 0) {
            int segments = steps + 1;
            // Guards against overflow. A steps value of Integer.MAX_VALUE makes segments negative,
            // and in that case snapping is skipped.
            if (segments >= 0) {
                // Starting minDistance at the largest float works as an upper bound for any
                // range.
                float minDistance = Float.MAX_VALUE;
                float closest = snapped;
                int step = 0;
                // Pick the tick position nearest to the coerced value.
                while (true) {
                    // Example: bounds 0 and 1 with steps 3 give segments 4 and ticks 0, 0.25, 0.5,
                    // 0.75 and 1. A value of 0.6 is 0.1 from 0.5 and 0.15 from 0.75, so it snaps
                    // to 0.5.
                    float tick = MathHelpersKt.lerp(((Number) range.d()).floatValue(), ((Number) range.f()).floatValue(), (float) step / segments);
                    float distance = tick - snapped;
                    // Using <= lets the later tick win a tie, so in the example above 0.375
                    // becomes 0.5 rather than 0.25.
                    if (Math.abs(distance) <= minDistance) {
                        minDistance = Math.abs(distance);
                        closest = tick;
                    }
                    // The loop also runs for step == segments, so the upper bound is always one of
                    // the candidates.
                    if (step == segments) {
                        snapped = closest;
                        break;
                    }
                    step++;
                }
            }
        }

        // This is an exact float comparison. A snapped value equal to lastValue triggers no
        // callback and yields false.
        if (snapped != lastValue) {
            onValueChange.invoke(snapped);
            changed = true;
        }

        // Returned as a boxed Boolean that is true only when onValueChange was invoked.
        return changed;
    }
}
