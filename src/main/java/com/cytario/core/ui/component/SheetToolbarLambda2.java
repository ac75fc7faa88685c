/*
 * Replays sheetToolbar with a captured title resource, an optional icon resource, three colors,
 * two text styles, a flag and two click handlers when invoked with a Composer and an int. Fields
 * are forwarded in constructor order along with two changed masks and one defaults mask. invoke
 * derives nothing except the adjusted masks.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetToolbarLambda2 implements Function2 {
    public final Modifier modifier;
    public final int titleRes;
    /**
     * A boxed Integer, so it can carry null. No check is made here, and the value reaches
     * sheetToolbar as stored.
     */
    public final Integer iconRes;
    /**
     * The three long colors sit in the fourth, seventh and ninth positions of the call. Because
     * they share a type, a swap would compile and change which color the toolbar receives.
     */
    public final long firstColor;
    public final TextStyle firstTextStyle;
    public final boolean flag;
    public final long secondColor;
    public final TextStyle secondTextStyle;
    public final long thirdColor;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final int changed;
    /**
     * Second changed mask. It passes through updateChangedFlags without getting bit 0 set.
     */
    public final int changed1;
    public final int defaults;

    public SheetToolbarLambda2(Modifier modifier, int titleRes, Integer iconRes, long firstColor, TextStyle firstTextStyle, boolean flag, long secondColor, TextStyle secondTextStyle, long thirdColor, Function0 onFirstClick, Function0 onSecondClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.firstColor = firstColor;
        this.firstTextStyle = firstTextStyle;
        this.flag = flag;
        this.secondColor = secondColor;
        this.secondTextStyle = secondTextStyle;
        this.thirdColor = thirdColor;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        int titleRes = this.titleRes;
        Integer iconRes = this.iconRes;
        long firstColor = this.firstColor;
        Function0 onFirstClick = this.onFirstClick;
        Function0 onSecondClick = this.onSecondClick;
        int changed = this.changed;
        int changed1 = this.changed1;
        // Example: changed 4, changed1 8 and defaults 2 are sent as updateChangedFlags(5),
        // updateChangedFlags(8) and 2.
        Bit24ProSheetToolbarKt.sheetToolbar(modifier, titleRes, iconRes, firstColor, this.firstTextStyle, this.flag, this.secondColor, this.secondTextStyle, this.thirdColor, onFirstClick, onSecondClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
