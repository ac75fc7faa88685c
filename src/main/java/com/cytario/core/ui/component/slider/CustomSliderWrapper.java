/*
 * Keeps the nineteen arguments of one CustomSliderKt.CustomSlider call and replays that call
 * against a given Composer, returning Unit. The constructor assigns each parameter to a final
 * field. invoke passes the seventeen slider values in constructor order, then the Composer, then
 * both changed-flag words through updateChangedFlags, with bit 0 set on the first.
 */
package com.cytario.core.ui.component.slider;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CustomSliderWrapper implements Function2 {
    public final int $tickCount;
    public final float $thumbSize;

    public final int $changedFlags1;
    public final float $value;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final boolean $reverse;
    /**
     * The range is forwarded as given; this class does not clamp value to it.
     */
    public final ClosedFloatingPointRange $valueRange;
    public final int $steps;
    /**
     * A boolean, forwarded in the tenth argument slot between tickCount and thumb.
     */
    public final boolean $onValueChangeFinished;
    /**
     * A three-argument function forwarded to CustomSlider; this class never calls it.
     */
    public final Function3 $thumb;
    public final float $fraction;
    public final long $activeColor;
    public final long $inactiveColor;
    public final long $thumbColor;
    public final float $trackHeight;
    /**
     * Handed through as is, with no default created in this class.
     */
    public final MutableInteractionSource $interactionSource;
    public final boolean $enabled;
    public final int $changedFlags;

    public CustomSliderWrapper(
            float value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean reverse,
            float fraction,
            ClosedFloatingPointRange valueRange,
            int steps,
            int tickCount,
            boolean onValueChangeFinished,
            Function3 thumb,
            float thumbSize,
            long activeColor,
            long inactiveColor,
            long thumbColor,
            float trackHeight,
            MutableInteractionSource interactionSource,
            int changedFlags,
            int changedFlags1
    ) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;

        this.$enabled = enabled;
        this.$reverse = reverse;
        this.$fraction = fraction;

        this.$valueRange = valueRange;
        this.$steps = steps;

        this.$tickCount = tickCount;
        this.$onValueChangeFinished = onValueChangeFinished;

        this.$thumb = thumb;
        this.$thumbSize = thumbSize;

        this.$activeColor = activeColor;
        this.$inactiveColor = inactiveColor;

        this.$thumbColor = thumbColor;
        this.$trackHeight = trackHeight;

        this.$interactionSource = interactionSource;
        // Kept raw here. Bit 0 is set only when invoke builds the first flag argument, for example
        // 4 becomes 5.
        this.$changedFlags = changedFlags;
        this.$changedFlags1 = changedFlags1;

    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Number) object1).intValue();
        // Order matters here. value, fraction, thumbSize and trackHeight are all floats, and the
        // three colors are all longs, so a misplaced argument would still compile but feed the
        // wrong parameter.
        CustomSliderKt.CustomSlider(
                this.$value, this.$onValueChange, this.$modifier, this.$enabled, this.$reverse, this.$fraction
                , this.$valueRange, this.$steps, this.$tickCount, this.$onValueChangeFinished, this.$thumb, this.$thumbSize, this.$activeColor, this.$inactiveColor
                , this.$thumbColor, this.$trackHeight, this.$interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1)
        );
        return Unit.INSTANCE;
    }
}
