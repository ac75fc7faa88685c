/*
 * Re-invokes AdvanceSecurityMenuItem with the values captured at construction whenever it is
 * called with a Composer and an int. The int is only unboxed, and the changed flags are rebuilt
 * from the constant 1.
 */
package com.cytario.security.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.SwitchState;
import com.cytario.core.ui.component.ViewState;
import com.cytario.security.presentation.util.AdvancedSecuritySettingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdvanceSecurityMenuItemWrapper implements Function2 {
    public final boolean enabled;
    public final AdvancedSecuritySettingType settingType;
    public final boolean checked;
    public final boolean loading;
    public final SwitchState switchState;
    public final ViewState viewState;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function1 onAction;

    public AdvanceSecurityMenuItemWrapper(Modifier modifier, boolean enabled, AdvancedSecuritySettingType settingType, boolean checked, boolean loading, SwitchState switchState, ViewState viewState, Function0 onClick, Function1 onAction, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.settingType = settingType;
        this.checked = checked;
        this.loading = loading;
        this.switchState = switchState;
        this.viewState = viewState;
        this.onClick = onClick;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags depend only on the constant 1, never on the constructor's changed value or on
        // the incoming int.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go back in the constructor's order with the composer and flags appended. A
        // change to the composable's signature therefore needs this call and the constructor
        // changed together.
        AdvanceSecurityMenuItemKt.AdvanceSecurityMenuItem(this.modifier, this.enabled, this.settingType, this.checked, this.loading, this.switchState, this.viewState, this.onClick, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
