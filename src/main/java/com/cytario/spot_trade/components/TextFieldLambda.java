/*
 * Replays a trade-form text field call. The constructor captures fifteen field arguments and three
 * bit masks, and invoke passes them with the Composer to SpotTradeTextField. The first mask gets
 * its lowest bit set before Compose's updateChangedFlags. The extra mask goes through
 * updateChangedFlags without that change, and the default mask is passed as it is.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.ProFieldInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final boolean $enabled;
    public final ProFieldInfoType $fieldInfoType;
    public final String $hint;
    public final InfoType $infoType;
    public final boolean $isError;
    public final String $label;
    /**
     * A boxed Integer, so unlike the primitive fields it can be null; it is passed on as it is.
     */
    public final Integer $maxLength;
    public final Modifier $modifier;
    public final Function1 $onFocusChange;
    public final Function1 $onValueChange;
    public final boolean $readOnly;
    public final String $supportingText;
    /**
     * Composable content for the trailing slot; it is passed through here and never invoked.
     */
    public final Function2 $trailingContent;
    public final ViewState $viewState;

    /**
     * The text shown in the field; it is second in both the constructor and the call.
     */
    public final String $value;
    public final int $$changed;
    public final int $$changedExtra;
    public final int $$default;

    /**
     * The parameter order matches the call in invoke one for one. Reordering either side would
     * swap values of the same type, such as label, hint and supportingText, without any error.
     */
    public TextFieldLambda(Modifier modifier, String str, Integer num, boolean z, boolean z2, ViewState viewState, String str2, String str3, boolean z3, ProFieldInfoType proFieldInfoType, InfoType infoType, Function1 function1, Function1 function12, Function2 function2, String str4, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$value = str;
        this.$maxLength = num;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$viewState = viewState;
        this.$label = str2;
        this.$hint = str3;
        this.$isError = z3;
        this.$fieldInfoType = proFieldInfoType;
        this.$infoType = infoType;
        this.$onValueChange = function1;
        this.$onFocusChange = function12;
        this.$trailingContent = function2;
        this.$supportingText = str4;
        this.$$changed = i;
        this.$$changedExtra = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a captured $$changed of 6 becomes 7 before updateChangedFlags, while
        // $$changedExtra is not ORed with 1.
        SpotTradeTextFieldKt.SpotTradeTextField(this.$modifier, this.$value, this.$maxLength, this.$enabled, this.$readOnly, this.$viewState, this.$label, this.$hint, this.$isError, this.$fieldInfoType, this.$infoType, this.$onValueChange, this.$onFocusChange, this.$trailingContent, this.$supportingText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changedExtra), this.$$default);
        return Unit.INSTANCE;
    }
}
