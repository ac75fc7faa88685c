/*
 * Captures every argument of one Bit24ProNewButtonKt.ProNewButton call and replays that call when
 * invoked with a Composer, returning Unit. The constructor copies its twenty-seven parameters into
 * final fields. invoke hands them back in constructor order, followed by the Composer, three
 * changed-flag words and the default-flag word. Nothing is mutated after construction, so repeated
 * invokes issue identical calls apart from the Composer.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.cytario.core.ui.theme.CurveType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProNewButtonContent implements Function2 {

    public final int $defaultFlags;
    public final Function2 $content;
    public final float $elevation;

    /**
     * Three words of changed bits. Only the first gets bit 0 set in invoke; the second and third
     * go through updateChangedFlags as stored.
     */
    public final int $changedFlags$inlined;
    public final int $changedFlags1$inlined;
    public final int $changedFlags2$inlined;

    public final Modifier $modifier;

    public final Arrangement.Horizontal $horizontalArrangement;
    public final Alignment.Vertical $verticalAlignment;
    /**
     * Colors are held as raw long values and forwarded as such, as are contentColor, disabledColor
     * and borderColor below.
     */
    public final long $containerColor;

    /**
     * These resource ids are nullable, and a null is stored and passed on without any check in
     * this class.
     */
    public final Integer $leadingIconRes;
    public final ButtonType $buttonType;
    public final long $disabledColor;
    public final boolean $enabled;

    public final Integer $trailingIconRes;
    public final TextStyle $textStyle;
    public final ButtonSize $buttonSize;
    public final long $borderColor;

    public final LayoutDirection $layoutDirection;
    public final boolean $loading;
    public final Function0 $onDismiss;
    public final Dp $padding;

    public final String $label;
    public final long $contentColor;

    public final ViewState $viewState;
    /**
     * Receives the constructor's curveType parameter under a different name and is passed back as
     * ProNewButton's second argument.
     */
    public final CurveType $shape;
    public final Integer $badgeRes;

    public ProNewButtonContent(
            Modifier modifier,
            CurveType curveType,
            ButtonSize buttonSize,
            ButtonType buttonType,
            Integer leadingIconRes,
            Integer trailingIconRes,
            Function2 content,
            Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment,
            long containerColor,
            Integer badgeRes,
            String label,
            float elevation,
            Dp padding,
            long contentColor,
            long disabledColor,
            boolean enabled,
            boolean loading,
            ViewState viewState,
            TextStyle textStyle,
            long borderColor,
            LayoutDirection layoutDirection,
            Function0 onDismiss,
            int changedFlags,
            int changedFlags1,
            int changedFlags2,
            int defaultFlags
    ) {
        this.$modifier = modifier;
        this.$shape = curveType;
        this.$buttonSize = buttonSize;

        this.$buttonType = buttonType;
        this.$leadingIconRes = leadingIconRes;
        this.$trailingIconRes = trailingIconRes;
        this.$content = content;
        this.$horizontalArrangement = horizontalArrangement;
        this.$verticalAlignment = verticalAlignment;
        this.$containerColor = containerColor;
        this.$badgeRes = badgeRes;
        this.$label = label;
        this.$elevation = elevation;
        this.$padding = padding;
        this.$contentColor = contentColor;
        this.$disabledColor = disabledColor;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$viewState = viewState;
        this.$textStyle = textStyle;
        this.$borderColor = borderColor;
        this.$layoutDirection = layoutDirection;
        this.$onDismiss = onDismiss;
        this.$changedFlags$inlined = changedFlags;
        this.$changedFlags1$inlined = changedFlags1;
        this.$changedFlags2$inlined = changedFlags2;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Number) object1).intValue();
        // i is the constant 1 that is OR-ed into the first flag word below, setting its lowest
        // bit. For example, a stored word of 6 becomes 7 before updateChangedFlags.
        int i = 1;
        // Arguments must stay in exactly this order to line up with ProNewButton's parameters.
        // Many share a type (several long colors, three Integer ids, two adjacent booleans), so a
        // swap would still compile but pass values to the wrong slot.
        Bit24ProNewButtonKt.ProNewButton(
                $modifier,
                this.$shape,
                this.$buttonSize,
                $buttonType,
                $leadingIconRes,
                $trailingIconRes,
                $content,
                $horizontalArrangement,
                $verticalAlignment,
                $containerColor,
                $badgeRes,
                $label,
                $elevation,
                $padding,
                $contentColor,
                $disabledColor,
                $enabled,
                $loading,
                $viewState,
                $textStyle,
                $borderColor,
                $layoutDirection,
                $onDismiss,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags($changedFlags$inlined | i),
                RecomposeScopeImplKt.updateChangedFlags($changedFlags1$inlined),
                RecomposeScopeImplKt.updateChangedFlags($changedFlags2$inlined),
                $defaultFlags
        );
        return Unit.INSTANCE;
    }
}
