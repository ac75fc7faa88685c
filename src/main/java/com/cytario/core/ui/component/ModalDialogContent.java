/*
 * Captures the settings of a modal dialog. When invoked with a Composer and a flag word, it either
 * emits Bit24ProModalContentWrapperKt.ModalContentWrapper with those settings or calls
 * composer.F() instead. The ten values are stored at construction and never changed. invoke fills
 * the wrapper's remaining parameter slots with null or false and passes fixed trailing integers.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalDialogContent implements Function2 {
    public final float $elevation;
    public final ComposableLambdaImpl $content;

    public final Modifier $modifier;

    public final String $title;
    public final String $message;

    public final DialogButtonWidth $buttonWidth;
    public final DialogButtonOrientation $buttonOrientation;

    public final Function0 $onDismiss;
    public final PaddingValues $contentPadding;

    public final TextStyle $textStyle;

    public ModalDialogContent(
            Modifier modifier,
            TextStyle textStyle,
            PaddingValues contentPadding,
            Function0 onDismiss,
            float elevation,
            String title,
            String message,
            DialogButtonWidth buttonWidth,
            DialogButtonOrientation ButtonOrientation,
            ComposableLambdaImpl content
    ) {
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$contentPadding = contentPadding;

        this.$onDismiss = onDismiss;
        this.$elevation = elevation;
        this.$title = title;

        this.$message = message;
        this.$buttonWidth = buttonWidth;
        this.$buttonOrientation = ButtonOrientation;
        this.$content = content;

    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        int changed = ((Number) object1).intValue();

        // composer.q receives bit 0 of changed and whether the low two bits differ from 2. For
        // changed 2 that is (0, false), for 3 it is (1, true), and for 0 it is (0, true). The
        // wrapper is emitted only when q returns true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // Title and message go into separate slots with a null between them, and the content
            // lambda comes last before the Composer. The trailing integers are passed as they
            // stand.
            Bit24ProModalContentWrapperKt.ModalContentWrapper(
                    $modifier,
                    null,
                    false,
                    $textStyle,
                    null,
                    $contentPadding,
                    $onDismiss,
                    null,
                    $elevation,
                    null, null, null,
                    $title,
                    null,
                    $message,
                    $buttonWidth, $buttonOrientation,
                    null, $content,
                    composer, 0, 0,
                    3192116
            );
        } else {
            // Runs in place of emitting the wrapper whenever q returns false.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
