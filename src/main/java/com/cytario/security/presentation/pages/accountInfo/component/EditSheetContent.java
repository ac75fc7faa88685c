/*
 * Captures every argument of a CommonEditSheetContent call and replays that call when invoked with
 * a Composer, acting as a two-argument composable lambda. The constructor stores each value.
 * invoke(Composer, Integer) unboxes the integer and forwards to the int overload, which reads all
 * fields back and calls CommonEditSheetContentKt.CommonEditSheetContent with them. The flags sent
 * on come from the stored $changed and $changed1, not from the caller's integer.
 */
package com.cytario.security.presentation.pages.accountInfo.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditSheetContent implements Function2<Composer, Integer, Unit> {
    /**
     * $changed and $changed1 are the change-flag words captured from the original call; only
     * $changed is adjusted before it is reused.
     */
    public final int $changed;
    public final int $changed1;
    public final boolean $isLoading;
    public final int $keyboardType;
    public final InfoType $leadingInfoType;
    public final int $maxLength;
    public final Modifier $modifier;
    public final Function1<? super String, Unit> $onFocusChange;
    public final Function0<Unit> $onLongClick;
    public final Function1<? super String, Unit> $onValueChange;
    public final int $placeholderRes;
    public final int $titleRes;
    public final InfoType $trailingInfoType;

    /**
     * Arguments arrive in the same order CommonEditSheetContent takes them, minus the Composer.
     * Title, viewState, iconRes, subtitle and onClick are stored in fields declared further down.
     * All fields are final, so one instance always replays identical arguments.
     */
    public EditSheetContent(Modifier modifier, int titleRes, String title, ViewState viewState, int iconRes, boolean isLoading, String subtitle, int placeholderRes, int keyboardType, int maxLength, Function1<? super String, Unit> onValueChange, Function1<? super String, Unit> onFocusChange, InfoType leadingInfoType, InfoType trailingInfoType, Function0<Unit> onClick, Function0<Unit> onLongClick, int changed, int changed1) {
        this.$modifier = modifier;
        this.$titleRes = titleRes;
        this.title = title;
        this.viewState = viewState;
        this.$iconRes = iconRes;
        this.$isLoading = isLoading;
        this.subtitle = subtitle;
        this.$placeholderRes = placeholderRes;
        this.$keyboardType = keyboardType;
        this.$maxLength = maxLength;
        this.$onValueChange = onValueChange;
        this.$onFocusChange = onFocusChange;
        this.$leadingInfoType = leadingInfoType;
        this.$trailingInfoType = trailingInfoType;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    public final String title;
    public final ViewState viewState;
    public final int $iconRes;

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final String subtitle;
    public final Function0<Unit> $onClick;

    /**
     * Copies each field into a local first, then makes a single CommonEditSheetContent call with
     * the Composer received here.
     */
    public final void invoke(Composer composer, int changed) {
        Modifier modifier = this.$modifier;
        int titleRes = this.$titleRes;
        String title = this.title;
        ViewState viewState = this.viewState;
        int iconRes = this.$iconRes;
        boolean isLoading = this.$isLoading;
        String subtitle = this.subtitle;
        int placeholderRes = this.$placeholderRes;
        int keyboardType = this.$keyboardType;
        int maxLength = this.$maxLength;
        Function1<? super String, Unit> onValueChange = this.$onValueChange;
        Function1<? super String, Unit> onFocusChange = this.$onFocusChange;
        InfoType leadingInfoType = this.$leadingInfoType;
        InfoType trailingInfoType = this.$trailingInfoType;
        Function0<Unit> onClick = this.$onClick;
        Function0<Unit> onLongClick = this.$onLongClick;
        // The lowest bit (value 1) is set in $changed before
        // RecomposeScopeImplKt.updateChangedFlags processes it, while $changed1 is passed through
        // as captured. For example, a $changed of 0 becomes 1 before the update call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        CommonEditSheetContentKt.CommonEditSheetContent(modifier, titleRes, title, viewState, iconRes, isLoading, subtitle, placeholderRes, keyboardType, maxLength, onValueChange, onFocusChange, leadingInfoType, trailingInfoType, onClick, onLongClick, composer, changedFlags, this.$changed1);
    }
}
