/*
 * Stores the nineteen arguments of ModalContentWrapper, two changed masks and one defaults mask,
 * and replays that call when invoked with a Composer and an int. invoke only copies fields to
 * locals and forwards them in constructor order, so the replayed call mirrors the values that
 * built this object. Adding or reordering a wrapper parameter means changing the field list, the
 * constructor and the call together. Several fields share a type, such as the three PaddingValues,
 * the two TextStyles, the two ViewStates and the two button strings. For those, a swap still
 * compiles but changes which value the wrapper receives.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean flag;
    public final TextStyle firstTextStyle;
    public final TextStyle secondTextStyle;
    public final PaddingValues firstPadding;
    public final Function0 action;
    public final PaddingValues secondPadding;
    public final float spacing;
    public final PaddingValues thirdPadding;
    public final ViewState firstViewState;
    public final ViewState secondViewState;
    public final String firstButtonText;
    public final ButtonSize buttonSize;
    public final String secondButtonText;
    public final DialogButtonWidth buttonWidth;
    public final DialogButtonOrientation buttonOrientation;
    public final Alignment.Horizontal horizontalAlignment;
    /**
     * Composable body passed to the wrapper as the same instance on every invoke.
     */
    public final ComposableLambdaImpl content;
    /**
     * Two changed masks are kept because the wrapper takes two changed ints. Only this first one
     * gets bit 0 set in invoke.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged as the wrapper's final argument.
     */
    public final int defaults;

    public ModalContentLambda(Modifier modifier, String title, boolean flag, TextStyle firstTextStyle, TextStyle secondTextStyle, PaddingValues firstPadding, Function0 action, PaddingValues secondPadding, float spacing, PaddingValues thirdPadding, ViewState firstViewState, ViewState secondViewState, String firstButtonText, ButtonSize buttonSize, String secondButtonText, DialogButtonWidth buttonWidth, DialogButtonOrientation buttonOrientation, Alignment.Horizontal horizontalAlignment, ComposableLambdaImpl content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.flag = flag;
        this.firstTextStyle = firstTextStyle;
        this.secondTextStyle = secondTextStyle;
        this.firstPadding = firstPadding;
        this.action = action;
        this.secondPadding = secondPadding;
        this.spacing = spacing;
        this.thirdPadding = thirdPadding;
        this.firstViewState = firstViewState;
        this.secondViewState = secondViewState;
        this.firstButtonText = firstButtonText;
        this.buttonSize = buttonSize;
        this.secondButtonText = secondButtonText;
        this.buttonWidth = buttonWidth;
        this.buttonOrientation = buttonOrientation;
        this.horizontalAlignment = horizontalAlignment;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        String title = this.title;
        boolean flag = this.flag;
        TextStyle firstTextStyle = this.firstTextStyle;
        TextStyle secondTextStyle = this.secondTextStyle;
        PaddingValues firstPadding = this.firstPadding;
        Function0 action = this.action;
        PaddingValues secondPadding = this.secondPadding;
        float spacing = this.spacing;
        PaddingValues thirdPadding = this.thirdPadding;
        ViewState firstViewState = this.firstViewState;
        ViewState secondViewState = this.secondViewState;
        String firstButtonText = this.firstButtonText;
        ButtonSize buttonSize = this.buttonSize;
        String secondButtonText = this.secondButtonText;
        DialogButtonWidth buttonWidth = this.buttonWidth;
        DialogButtonOrientation buttonOrientation = this.buttonOrientation;
        Alignment.Horizontal horizontalAlignment = this.horizontalAlignment;
        ComposableLambdaImpl content = this.content;
        int changed = this.changed;
        int changed1 = this.changed1;
        // Only changed gets bit 0 set; changed1 goes through updateChangedFlags as stored.
        // Example: changed 16 and changed1 2 are sent as updateChangedFlags(17) and
        // updateChangedFlags(2), followed by defaults unchanged.
        Bit24ProModalContentWrapperKt.ModalContentWrapper(modifier, title, flag, firstTextStyle, secondTextStyle, firstPadding, action, secondPadding, spacing, thirdPadding, firstViewState, secondViewState, firstButtonText, buttonSize, secondButtonText, buttonWidth, buttonOrientation, horizontalAlignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
