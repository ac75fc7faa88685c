/*
 * Forwards a composition call to ProfileScreenKt.ProfileScreen with the callback, flag and view
 * model captured in the constructor, always passing updateChangedFlags(1) as the changed flags.
 */
package com.cytario.user.presentation.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenDelegate implements Function2 {
    public final Function0 callback;
    public final boolean flag;
    public final ProfileScreenViewModel viewModel;

    /**
     * Captures the three arguments ProfileScreen needs; invoke must receive a Composer as its
     * first argument.
     */
    public ProfileScreenDelegate(Function0 function0, boolean flag, ProfileScreenViewModel profileScreenViewModel, int changed) {
        this.callback = function0;
        this.flag = flag;
        this.viewModel = profileScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        ProfileScreenKt.ProfileScreen(this.callback, this.flag, this.viewModel, composer, a);
        return Unit.INSTANCE;
    }
}
