/*
 * Compose content lambda that draws the security settings toolbar with its title string resource
 * and the theme's title style. It wires the toolbar's back action to the captured handler. It
 * receives the model, the Composer and an Integer of changed flags.
 */
package com.cytario.security.presentation.pages.security_settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SecuritySettingsToolbarContent implements Function3 {
    public final Function1 onBack;

    public SecuritySettingsToolbarContent(Function1 function1) {
        this.onBack = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SecuritySettingsUiModel it = (SecuritySettingsUiModel) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // The changed flags are tested on their low bit and by comparing the bits under mask 17
        // with 16. When composer.q returns false, the else branch calls composer.F and no toolbar
        // is drawn.
        if (composer.q(changed & 1, (changed & 17) != 16)) {
            Integer title = ir.myter.bit24.R.string.securitySettings;
            TextStyle textStyle = Bit24ThemeKt.getTypography(composer).titleStyle;
            Function1 function1 = this.onBack;
            boolean actionChanged = composer.M(function1);
            Object callback = composer.y();
            // Recreate the back callback only when the action handler changed
            if (actionChanged || callback == Composer.Companion.b) {
                // Id 4 makes SecuritySettingsActionCallback send NavigateBack to onBack.
                callback = new SecuritySettingsActionCallback(4, function1);
                composer.r(callback);
            }
            // All other toolbar arguments are null, zero or false; the title goes in as a resource
            // id and the callback as the Function0 argument.
            Bit24ProToolbarKt.Bit24ProToolbar(null, title, null, textStyle, 0L, null, null, null, null, false, 0, false, 0L, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) callback, composer, 0, 0, 0, 33554421);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
