/*
 * Click callback for an advanced security menu entry. It calls onClick once with the captured
 * setting type, either bare or wrapped in AdvancedSecuritySettingsAction.OnMenuItemClicked, and
 * returns Unit.
 */
package com.cytario.security.presentation.components;

import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsAction;
import com.cytario.security.presentation.util.AdvancedSecuritySettingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdvancedSettingMenuClick implements Function0 {
    // 0 passes the setting type itself, anything else wraps it in a menu click action.
    public final int variant;
    /**
     * The argument type depends on variant, so a variant-0 callback must accept an
     * AdvancedSecuritySettingType and any other must accept the action object.
     */
    public final Function1 onClick;
    public final AdvancedSecuritySettingType settingType;

    public AdvancedSettingMenuClick(Function1 onClick, AdvancedSecuritySettingType settingType, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.settingType = settingType;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.settingType);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(new AdvancedSecuritySettingsAction.OnMenuItemClicked(this.settingType));
                return Unit.INSTANCE;
        }
    }
}
