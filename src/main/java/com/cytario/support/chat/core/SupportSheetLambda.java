/*
 * Composable lambda that renders either chatSettingsClickableItem or ReminderLimitDialogContent,
 * chosen by kind, from the same stored pair of ints and callback. The three-argument constructor
 * sets kind 1, and the four-argument one sets kind 0 and ignores its last int.
 */
package com.cytario.support.chat.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.reminder.presentation.component.dialog.ReminderLimitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SupportSheetLambda implements Function2 {
    public final int kind;
    /**
     * Holds the second constructor int: kind 1 merges it into the flags as changed | 1, so 6
     * becomes 7, while kind 0 passes it as a plain argument.
     */
    public final int changed;
    public final Function0 onDismiss;
    public final int limit;

    public SupportSheetLambda(int i2, int i3, Function0 function0) {
        this.kind = 1;
        this.onDismiss = function0;
        this.limit = i2;
        this.changed = i3;
    }

    public SupportSheetLambda(int i2, int i3, Function0 function0, int i4) {
        this.kind = 0;
        this.limit = i2;
        this.changed = i3;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 always uses RecomposeScopeImplKt.a(1) here, whatever the stored changed
                // value is.
                int $changed = RecomposeScopeImplKt.a(1);
                SupportBottomSheetKt.chatSettingsClickableItem(this.limit, this.changed, this.onDismiss, $composer, $changed);
                break;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.a(this.changed | 1);
                ReminderLimitDialogKt.ReminderLimitDialogContent(this.onDismiss, this.limit, $composer2, $changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
