/*
 * Redraws WhitelistDisabledContent from values captured at construction. invoke(composer, int)
 * unboxes the int and builds flags with updateChangedFlags(1). It passes title, subtitle, input
 * text, both info types, loading, two text callbacks, confirm and cancel in constructor order.
 */
package com.cytario.security.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.InfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WhitelistDisabledContentWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String inputText;
    public final InfoType titleInfoType;
    public final boolean loading;
    public final InfoType inputInfoType;
    /**
     * Both Function1 fields are forwarded by position, onTextChange before onInputChange; swapping
     * them would route edits to the other handler in the composable.
     */
    public final Function1 onTextChange;
    public final Function1 onInputChange;
    /**
     * onConfirm and onCancel share the Function0 type, so only their argument position keeps them
     * apart in the call below.
     */
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public WhitelistDisabledContentWrapper(Modifier modifier, String title, String subtitle, String inputText, InfoType titleInfoType, boolean loading, InfoType inputInfoType, Function1 onTextChange, Function1 onInputChange, Function0 onConfirm, Function0 onCancel, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.inputText = inputText;
        this.titleInfoType = titleInfoType;
        this.loading = loading;
        this.inputInfoType = inputInfoType;
        this.onTextChange = onTextChange;
        this.onInputChange = onInputChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Derived from 1 only, so neither the constructor's changed value nor the incoming int
        // affects these flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WhitelistDisabledContentKt.WhitelistDisabledContent(this.modifier, this.title, this.subtitle, this.inputText, this.titleInfoType, this.loading, this.inputInfoType, this.onTextChange, this.onInputChange, this.onConfirm, this.onCancel, composer, flags);
        return Unit.INSTANCE;
    }
}
