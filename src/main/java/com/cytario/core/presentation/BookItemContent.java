/*
 * Keeps every argument of one BookItem call so that invoke, given a Composer and an int, can run
 * BookItem again with the same values. The int is only unboxed. The saved change mask gets bit 0
 * set and goes through RecomposeScopeImplKt.updateChangedFlags, while the default mask is handed
 * on untouched.
 */
package com.cytario.core.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.model.pro.PercentBackgroundStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookItemContent implements Function2 {
    public final PercentBackgroundStart background;
    public final int changedMask;
    public final int defaultMask;
    public final String imageUrl;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final float progress;
    public final String subtitle;
    public final String title;

    public BookItemContent(Modifier modifier, String str, String str2, String str3, float f, boolean z, boolean z2, boolean z3, PercentBackgroundStart percentBackgroundStart, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.imageUrl = str3;
        this.progress = f;
        this.isSelected = z;
        this.isEnabled = z2;
        this.isLoading = z3;
        this.background = percentBackgroundStart;
        this.onClick = function0;
        this.changedMask = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing in 1 forces on the lowest bit; for example, a saved mask of 6 becomes 7 before
        // updateChangedFlags processes it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // The arguments are passed in the constructor's order. The first invoke argument is cast
        // straight to Composer, so any other type there fails with ClassCastException.
        bookItem.BookItem(this.modifier, this.title, this.subtitle, this.imageUrl, this.progress, this.isSelected, this.isEnabled, this.isLoading, this.background, this.onClick, (Composer) obj, changed, this.defaultMask);
        return Unit.INSTANCE;
    }
}
