/*
 * Function2 that draws one ChooseMarketTab with the nine values captured at construction, each
 * time Compose invokes it with a Composer.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChooseMarketBottomSheetItemComposable implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final boolean $selected;
    public final Function0 $onClick;
    public final boolean $showDivider;
    /**
     * tint and textColor are long values passed to ChooseMarketTab unchanged.
     */
    public final long $tint;
    public final long $textColor;
    public final TextStyle $textStyle;
    public final TextStyle $secondaryTextStyle;

    /**
     * Parameters map by position: z is selected, z2 is showDivider, j is tint and j2 is textColor.
     * Swapping same-typed arguments compiles but draws a different tab.
     */
    public ChooseMarketBottomSheetItemComposable(Modifier modifier, String str, boolean z, Function0 function0, boolean z2, long j, long j2, TextStyle textStyle, TextStyle textStyle2, int changed) {
        this.$modifier = modifier;
        this.$text = str;
        this.$selected = z;
        this.$onClick = function0;
        this.$showDivider = z2;
        this.$tint = j;
        this.$textColor = j2;
        this.$textStyle = textStyle;
        this.$secondaryTextStyle = textStyle2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags always come from updateChangedFlags(1), whatever changedArg holds.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order matches the field order, with the Composer and the flags last.
        ChooseMarketBottomSheetKt.ChooseMarketTab(this.$modifier, this.$text, this.$selected, this.$onClick, this.$showDivider, this.$tint, this.$textColor, this.$textStyle, this.$secondaryTextStyle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
