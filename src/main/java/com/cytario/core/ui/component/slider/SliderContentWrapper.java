/*
 * Holds the nineteen arguments of one Bit24ProSliderKt.Bit24ProSlider call and re-issues that call
 * with a supplied Composer, returning Unit. The sixteen slider values go back in constructor
 * order, followed by the Composer. Next come the two changed-flag words, both passed through
 * updateChangedFlags with bit 0 set on the first, and then the default-flag word unchanged.
 */
package com.cytario.core.ui.component.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderContentWrapper implements Function2 {

    public final int $steps;
    public final float $thumbSize;

    public final int $changedFlags1;
    public final int $changedFlags;
    public final ClosedFloatingPointRange $valueRange;

    /**
     * A float step value kept separately from the int steps and tickCount. This class does not
     * relate the three, but forwards each in its own slot.
     */
    public final float $step;
    public final Modifier $modifier;

    public final Function1 $onValueChange;
    public final float $value;

    public final long $inactiveColor;

    public final long $activeColor;
    /**
     * tickEnabled and interactive are further boolean switches, forwarded untouched next to
     * enabled and reverse.
     */
    public final boolean $tickEnabled;

    public final long $disabledColor;
    public final boolean $enabled;

    public final float $trackHeight;
    public final boolean $interactive;

    public final boolean $reverse;

    public final int $tickCount;
    /**
     * The default-flag word, passed as Bit24ProSlider's last argument with no change.
     */
    public final int $$default;

    public SliderContentWrapper(
            Modifier modifier,
            float value,
            int steps,
            int tickCount,

            boolean enabled,
            boolean reverse,

            ClosedFloatingPointRange valueRange,

            float step,
            boolean interactive,

            boolean tickEnabled,
            Function1 onValueChange,

            float thumbSize,
            long activeColor,

            long inactiveColor,
            long disabledColor,

            float trackHeight,

            int changedFlags,
            int changedFlags1,

            int $default
    ) {

        this.$modifier = modifier;
        this.$value = value;
        this.$steps = steps;

        this.$tickCount = tickCount;
        this.$enabled = enabled;
        this.$reverse = reverse;

        this.$valueRange = valueRange;
        this.$step = step;
        this.$interactive = interactive;

        this.$tickEnabled = tickEnabled;
        this.$onValueChange = onValueChange;
        this.$thumbSize = thumbSize;

        this.$activeColor = activeColor;
        this.$inactiveColor = inactiveColor;

        this.$disabledColor = disabledColor;
        this.$trackHeight = trackHeight;

        // Stored raw. The lowest bit is added only inside invoke, so for example 2 becomes 3.
        this.$changedFlags = changedFlags;
        this.$changedFlags1 = changedFlags1;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Number) object1).intValue();
        // Four booleans (enabled, reverse, interactive, tickEnabled), several floats and three
        // long colors sit in this list. Only the positional order ties each field to its
        // parameter, and swapping two of the same type would go unnoticed by the type checker.
        Bit24ProSliderKt.Bit24ProSlider(
                this.$modifier,

                this.$value,
                this.$steps,
                this.$tickCount,

                this.$enabled,
                this.$reverse,

                this.$valueRange,

                this.$step,
                this.$interactive,
                this.$tickEnabled,

                this.$onValueChange,
                this.$thumbSize,

                this.$activeColor,
                this.$inactiveColor,

                this.$disabledColor,

                this.$trackHeight,

                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1),
                this.$$default
        );
        return Unit.INSTANCE;
    }

}
