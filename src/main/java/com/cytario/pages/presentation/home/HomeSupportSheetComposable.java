/*
 * Composable content that passes three callbacks, for show, select and hide, to
 * supportBottomSheet, all sharing the coroutine scope and BottomSheetState captured at
 * construction. When composer.q returns false it calls composer.F instead and builds nothing.
 */
package com.cytario.pages.presentation.home;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.cytario.support.chat.core.SupportBottomSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeSupportSheetComposable implements Function2 {

    public final CoroutineScope coroutineScope;

    public final BottomSheetState sheetState;

    public final HomeViewModel viewModel;

    public final Context context;

    public HomeSupportSheetComposable(Context context, HomeViewModel homeViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument is an int of flags: for 3, q receives 1 and true; for 2, it receives
        // 0 and false, because 2 & 3 equals 2.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            CoroutineScope coroutineScope = this.coroutineScope;
            boolean scopeChanged = composer.A(coroutineScope);
            BottomSheetState bottomSheetState = this.sheetState;
            // Uses | rather than || so every check runs even after an earlier one is true, which
            // keeps the sequence of composer calls the same on each pass.
            boolean sheetChanged = scopeChanged | composer.M(bottomSheetState);
            HomeViewModel homeViewModel = this.viewModel;
            boolean showChanged = sheetChanged | composer.A(homeViewModel);
            Object rememberedShow = composer.y();
            // A new show callback is built and passed to r only when a key flag is set or the
            // object read from y equals Composer.Companion.b; otherwise the object that was read
            // is used as is.
            if (showChanged || rememberedShow == Composer.Companion.b) {
                rememberedShow = new HomeSheetShowAction(coroutineScope, bottomSheetState, homeViewModel);
                composer.r(rememberedShow);
            }
            Function0 onShow = (Function0) rememberedShow;
            boolean scopeOrSheetChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
            Context context = this.context;
            // The select callback also depends on the context, so a new Context alone causes it to
            // be rebuilt.
            boolean selectChanged = scopeOrSheetChanged | composer.A(context) | composer.A(homeViewModel);
            Object rememberedSelect = composer.y();
            if (selectChanged || rememberedSelect == Composer.Companion.b) {
                rememberedSelect = new OnlineChatSelectHandler(context, homeViewModel, bottomSheetState, coroutineScope);
                composer.r(rememberedSelect);
            }
            Function1 onSelect = (Function1) rememberedSelect;
            // The hide callback depends only on scope and sheet, so a change to the view model or
            // the context leaves it as it is.
            boolean hideChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
            Object rememberedHide = composer.y();
            if (hideChanged || rememberedHide == Composer.Companion.b) {
                rememberedHide = new HomeSheetHideAction(bottomSheetState, coroutineScope);
                composer.r(rememberedHide);
            }
            SupportBottomSheetKt.supportBottomSheet(null, onShow, onSelect, (Function0) rememberedHide, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
