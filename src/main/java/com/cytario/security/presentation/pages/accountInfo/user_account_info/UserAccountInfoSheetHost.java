/*
 * Wraps one of two composable calls as a Function2 chosen by kind. Kind 0 shows
 * ProvinceSelectionSheet with the nav controller and the sheet actions; kind 1 renders
 * UserAccountInfoRoute with the nav controller and the screen view model. target holds whichever
 * second object the constructor received, and invoke casts it back according to kind, so each
 * constructor must stay paired with its kind.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetActions;
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserAccountInfoSheetHost implements Function2 {
    public final int kind;
    public final NavHostController navController;
    /**
     * Typed as Object because it holds either ProvinceSelectionSheetActions or
     * UserAccountInfoScreenViewModel; a mismatch with kind would end in a ClassCastException in
     * invoke.
     */
    public final Object target;

    public UserAccountInfoSheetHost(NavHostController navHostController, ProvinceSelectionSheetActions provinceSelectionSheetActions) {
        this.kind = 0;
        this.navController = navHostController;
        this.target = provinceSelectionSheetActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    ProvinceSelectionSheetKt.ProvinceSelectionSheet(this.navController, (ProvinceSelectionSheetActions) this.target, null, composer, 48);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                UserAccountInfoScreenKt.UserAccountInfoRoute(this.navController, (UserAccountInfoScreenViewModel) this.target, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    public UserAccountInfoSheetHost(NavHostController navHostController, UserAccountInfoScreenViewModel userAccountInfoScreenViewModel, int changedFlags) {
        this.kind = 1;
        this.navController = navHostController;
        this.target = userAccountInfoScreenViewModel;
    }
}
