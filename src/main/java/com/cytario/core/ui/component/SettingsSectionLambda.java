/*
 * Stores the arguments for one of two composable calls behind a single Function2. Kind 0 draws
 * PasswordSetterSheetKt.PasswordSetterSheet, and kind 1 draws
 * BotDetailAdvancedSettingsSectionKt.BotDetailAdvancedSettings. state, content and detail are
 * Object fields whose runtime type depends on kind, and invoke casts them back to the callee's
 * types.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.details.spot_grid.view.BotDetailAdvancedSettingsSectionKt;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionLambda implements Function2 {
    /**
     * 0 comes from the ViewState constructor and 1 from the BotActiveState constructor. Any value
     * other than 0 takes the default branch.
     */
    public final int kind;
    public final Object state;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String title;
    public final int position;
    /**
     * A Function1 for kind 0 and a String for kind 1.
     */
    public final Object content;
    /**
     * An InfoType for kind 0 and a String for kind 1.
     */
    public final Object detail;
    public final Function0 onDismiss;
    /**
     * For kind 0 this is the constructor's flags argument. For kind 1 it is the first trailing int
     * and serves as the mask that gets bit 0 set.
     */
    public final int flags;
    public final int changedBits;

    /**
     * Kind 0: the ViewState, Function1 and InfoType are stored in state, content and detail. The
     * last int becomes changedBits.
     */
    public SettingsSectionLambda(Modifier modifier, Function0 onClick, String title, int position, int flags, ViewState viewState, Function1 function1, InfoType infoType, Function0 onDismiss, int i, int i2) {
        kind = 0;
        state = viewState;
        this.modifier = modifier;
        this.onClick = onClick;
        this.title = title;
        this.position = position;
        this.flags = flags;
        content = function1;
        detail = infoType;
        this.onDismiss = onDismiss;
        changedBits = i2;
    }
    /**
     * Kind 1: the BotActiveState goes to state and the two Strings go to content and detail. The
     * trailing ints become flags and changedBits.
     */
    public SettingsSectionLambda(Modifier modifier, BotActiveState state, int position, String title, String content, String detail, Function0 onClick, Function0 onDismiss, int i, int i2) {
        kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.position = position;
        this.title = title;
        this.content = content;
        this.detail = detail;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        flags = i;
        changedBits = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // flags is passed as an ordinary argument, and the mask is always
                // updateChangedFlags(1).
                PasswordSetterSheetKt.PasswordSetterSheet(modifier, onClick, title, position, flags, (ViewState) state, (Function1) content, (InfoType) detail, onDismiss, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), changedBits);
                return Unit.INSTANCE;
            }

            default: {
                // flags gets bit 0 set before updateChangedFlags, e.g. 2 becomes 3. changedBits is
                // passed raw.
                BotDetailAdvancedSettingsSectionKt.BotDetailAdvancedSettings(modifier, (BotActiveState) state, position, title, (String) content, (String) detail, onClick, onDismiss, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
