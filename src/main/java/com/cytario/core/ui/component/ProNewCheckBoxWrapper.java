/*
 * Stores the fourteen arguments of one Bit24ProNewCheckBoxKt.ProNewCheckBox call and repeats that
 * call when invoked with a Composer, returning Unit. Eleven values are forwarded in constructor
 * order. The two changed-flag words go through updateChangedFlags, the first with bit 0 set, and
 * the default-flag word is passed last unchanged.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProNewCheckBoxWrapper implements Function2 {

    public final int $defaultFlags;
    public final int $changedFlags1;
    public final int $changedFlags;

    /**
     * An int size and a separate CheckBoxSize value are both kept and both forwarded. Neither is
     * derived from the other here.
     */
    public final int $checkBoxSize;
    public final boolean $checked;

    public final float $cornerRadius;
    public final boolean $enabled;

    /**
     * Stored alongside checked and forwarded as its own argument. This class does not check how
     * the two combine.
     */
    public final boolean $indeterminate;
    /**
     * A no-argument callback that the wrapper only forwards and never calls itself.
     */
    public final Function0 $onCheckedChange;

    public final CheckBoxSize $checkBoxSizeSpec;
    public final Modifier $modifier;
    public final TextStyle $textStyle;

    public final long $borderColor;
    public final ViewState $viewState;

    public ProNewCheckBoxWrapper(
            Modifier modifier,
            boolean checked,
            int checkBoxSize,
            boolean enabled,
            boolean indeterminate,
            float cornerRadius,
            ViewState viewState,
            CheckBoxSize checkBoxSizeSpec,
            TextStyle textStyle,
            long borderColor,
            Function0 onCheckedChange,
            int changedFlags,
            int changedFlags1,
            int defaultFlags
    ) {
        this.$modifier = modifier;
        this.$checked = checked;
        this.$checkBoxSize = checkBoxSize;

        this.$enabled = enabled;
        this.$indeterminate = indeterminate;
        this.$cornerRadius = cornerRadius;
        this.$viewState = viewState;
        this.$checkBoxSizeSpec = checkBoxSizeSpec;

        this.$textStyle = textStyle;
        this.$borderColor = borderColor;
        this.$onCheckedChange = onCheckedChange;
        this.$changedFlags = changedFlags;
        this.$changedFlags1 = changedFlags1;

        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Number) object1).intValue();
        // checked, enabled and indeterminate are booleans in adjacent slots, so their order here
        // is the only thing that keeps them apart. The first flag word gets bit 0 set; the second
        // is only passed through updateChangedFlags.
        Bit24ProNewCheckBoxKt.ProNewCheckBox(
                this.$modifier,
                this.$checked,
                this.$checkBoxSize,
                this.$enabled,
                this.$indeterminate,
                this.$cornerRadius,
                this.$viewState,
                this.$checkBoxSizeSpec,
                this.$textStyle,
                this.$borderColor,
                this.$onCheckedChange,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags($changedFlags1),
                $defaultFlags
        );
        return Unit.INSTANCE;
    }
}
