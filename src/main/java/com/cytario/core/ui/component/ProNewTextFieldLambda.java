/*
 * Holds the complete argument list of a newTextField call, dozens of layout, colour, text,
 * validation and callback settings plus eight change words and two default words, so the field can
 * be composed again with a new Composer. invoke derives six changed masks from changedFlags3
 * through changedFlags8 and forwards everything else untouched. All fields are final, so each
 * instance describes one fixed call, and a different configuration needs a new instance.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.cytario.core.ui.model.ProFieldInfoType;
import com.cytario.core.ui.theme.CurveType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProNewTextFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    /**
     * height and the two paddings are held as Dp objects, most colours as packed longs, and
     * textColor as a Color object; each form must match the callee's parameter at the same
     * position.
     */
    public final Dp height;
    public final long containerColor;
    /**
     * These are boxed Integers, so null can be stored and is forwarded unchanged; nothing in this
     * class checks them.
     */
    public final Integer leadingIconResId;
    public final String placeholder;
    public final Integer trailingIconResId;
    /**
     * The array reference is stored, not copied, so any later writes to the caller's array are
     * visible when invoke runs.
     */
    public final String[] suggestions;
    public final Alignment alignment;
    /**
     * textFieldProperties, curveType and infoType are project types that pass through without
     * inspection; this class relies only on being handed them.
     */
    public final TextFieldProperties textFieldProperties;
    public final CurveType curveType;
    public final InfoType infoType;
    public final boolean readOnly;
    public final ProFieldInfoType fieldInfoType;
    public final VisualTransformation visualTransformation;
    public final int maxLines;
    public final int minLines;
    public final KeyboardActions keyboardActions;
    /**
     * keyboardType and imeAction travel as plain ints; nothing here limits their range before they
     * reach newTextField.
     */
    public final int keyboardType;
    public final int imeAction;
    public final ViewState state;
    public final boolean enabled;
    public final Dp horizontalPadding;
    public final Dp verticalPadding;
    public final Color textColor;
    public final SolidColor cursorBrush;
    public final boolean isError;
    public final int trailingIconSize;
    public final long focusedColor;
    /**
     * The callbacks are stored as raw Function types; invoke never calls them and only hands them
     * to newTextField.
     */
    public final Function0 onClick;
    public final Function3 leadingContent;
    public final boolean singleLine;
    public final int maxCharacters;
    public final Function0 onFocus;
    public final long errorColor;
    public final Function3 trailingContent;
    public final Function1 onValueChange;
    public final long unfocusedColor;
    public final boolean isPassword;
    public final Function2 supportingContent;
    /**
     * This is another nullable Integer forwarded as stored; what a null means is decided by the
     * callee.
     */
    public final Integer counterMax;
    public final ViewState validationState;
    public final long labelColor;
    public final long placeholderColor;
    public final long supportingColor;
    public final Function0 onAction;
    public final boolean autoFocus;
    public final int cursorWidth;
    public final String helperText;
    public final Function0 onLongPress;
    public final boolean isRequired;
    public final String errorText;
    public final boolean showCounter;
    public final boolean isFocusable;
    public final boolean isMultiLine;
    /**
     * changedFlags and changedFlags2 are passed to newTextField among the ordinary arguments, just
     * before onFocusChange, and are not run through updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final Function1 onFocusChange;
    public final LayoutDirection layoutDirection;
    /**
     * changedFlags3 to changedFlags8 are the six words that become the changed masks passed after
     * the composer, in the same order.
     */
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    public final int changedFlags6;
    public final int changedFlags7;
    public final int changedFlags8;
    /**
     * The two default words are passed last and mark which parameters took their default values.
     */
    public final int defaultFlags;
    public final int defaultFlags2;

    /**
     * Each parameter is assigned to the field of the same name with no checks, defaults or copies;
     * nulls pass straight through.
     */
    public ProNewTextFieldLambda(Modifier modifier, String label, Dp height, long containerColor, Integer leadingIconResId, String placeholder, Integer trailingIconResId, String[] suggestions, Alignment alignment, TextFieldProperties textFieldProperties, CurveType curveType, InfoType infoType, boolean readOnly, ProFieldInfoType fieldInfoType, VisualTransformation visualTransformation, int maxLines, int minLines, KeyboardActions keyboardActions, int keyboardType, int imeAction, ViewState state, boolean enabled, Dp horizontalPadding, Dp verticalPadding, Color textColor, SolidColor cursorBrush, boolean isError, int trailingIconSize, long focusedColor, Function0 onClick, Function3 leadingContent, boolean singleLine, int maxCharacters, Function0 onFocus, long errorColor, Function3 trailingContent, Function1 onValueChange, long unfocusedColor, boolean isPassword, Function2 supportingContent, Integer counterMax, ViewState validationState, long labelColor, long placeholderColor, long supportingColor, Function0 onAction, boolean autoFocus, int cursorWidth, String helperText, Function0 onLongPress, boolean isRequired, String errorText, boolean showCounter, boolean isFocusable, boolean isMultiLine, int changedFlags, int changedFlags2, Function1 onFocusChange, LayoutDirection layoutDirection, int changedFlags3, int changedFlags4, int changedFlags5, int changedFlags6, int changedFlags7, int changedFlags8, int defaultFlags, int defaultFlags2) {
        this.modifier = modifier;
        this.label = label;
        this.height = height;
        this.containerColor = containerColor;
        this.leadingIconResId = leadingIconResId;
        this.placeholder = placeholder;
        this.trailingIconResId = trailingIconResId;
        this.suggestions = suggestions;
        this.alignment = alignment;
        this.textFieldProperties = textFieldProperties;
        this.curveType = curveType;
        this.infoType = infoType;
        this.readOnly = readOnly;
        this.fieldInfoType = fieldInfoType;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardActions = keyboardActions;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.state = state;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.textColor = textColor;
        this.cursorBrush = cursorBrush;
        this.isError = isError;
        this.trailingIconSize = trailingIconSize;
        this.focusedColor = focusedColor;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.singleLine = singleLine;
        this.maxCharacters = maxCharacters;
        this.onFocus = onFocus;
        this.errorColor = errorColor;
        this.trailingContent = trailingContent;
        this.onValueChange = onValueChange;
        this.unfocusedColor = unfocusedColor;
        this.isPassword = isPassword;
        this.supportingContent = supportingContent;
        this.counterMax = counterMax;
        this.validationState = validationState;
        this.labelColor = labelColor;
        this.placeholderColor = placeholderColor;
        this.supportingColor = supportingColor;
        this.onAction = onAction;
        this.autoFocus = autoFocus;
        this.cursorWidth = cursorWidth;
        this.helperText = helperText;
        this.onLongPress = onLongPress;
        this.isRequired = isRequired;
        this.errorText = errorText;
        this.showCounter = showCounter;
        this.isFocusable = isFocusable;
        this.isMultiLine = isMultiLine;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.onFocusChange = onFocusChange;
        this.layoutDirection = layoutDirection;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
        this.changedFlags6 = changedFlags6;
        this.changedFlags7 = changedFlags7;
        this.changedFlags8 = changedFlags8;
        this.defaultFlags = defaultFlags;
        this.defaultFlags2 = defaultFlags2;
    }

    /**
     * The Integer argument is cast and dereferenced only as a check, so a null throws here; its
     * value is not used anywhere.
     */
    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // Bit 0 is forced on in the first mask only, so the call runs its body instead of skipping
        // on this replay.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1);
        // The remaining five words are converted one to one by position: changedFlags4 becomes
        // changed2, and so on up to changedFlags8, which becomes changed6.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags4);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags5);
        int changed4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags6);
        int changed5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags7);
        int changed6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags8);
        // The stored values come first, then the composer, changed to changed6, and the two
        // default words. Many neighbouring arguments share a type, such as the long colours or the
        // Function0 callbacks, so a misordering still compiles. Any edit to the constructor or to
        // this call must keep both lists aligned with newTextField's parameters.
        Bit24ProNewTextFieldKt.newTextField(modifier, label, height, containerColor, leadingIconResId, placeholder, trailingIconResId, suggestions, alignment, textFieldProperties, curveType, infoType, readOnly, fieldInfoType, visualTransformation, maxLines, minLines, keyboardActions, keyboardType, imeAction, state, enabled, horizontalPadding, verticalPadding, textColor, cursorBrush, isError, trailingIconSize, focusedColor, onClick, leadingContent, singleLine, maxCharacters, onFocus, errorColor, trailingContent, onValueChange, unfocusedColor, isPassword, supportingContent, counterMax, validationState, labelColor, placeholderColor, supportingColor, onAction, autoFocus, cursorWidth, helperText, onLongPress, isRequired, errorText, showCounter, isFocusable, isMultiLine, changedFlags, changedFlags2, onFocusChange, layoutDirection, composer, changed, changed2, changed3, changed4, changed5, changed6, defaultFlags, defaultFlags2);
        return Unit.INSTANCE;
    }
}
