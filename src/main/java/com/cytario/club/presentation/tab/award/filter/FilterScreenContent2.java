/*
 * Composable lambda that renders either the whole filter screen or the categories sheet for one
 * navigation controller and view model. The constructor used fixes the kind, and the kind selects
 * the branch: kind 0 delegates to FilterScreen, while kind 1 shows CategoriesSheet with a
 * remembered FilterScreenClickHandler that dismisses the sheet through the view model.
 */
package com.cytario.club.presentation.tab.award.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterScreenContent2 implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final FilterScreenViewModel viewModel;
    public final NavHostController navController;

    public FilterScreenContent2(NavHostController navController, FilterScreenViewModel viewModel) {
        this.kind = 1;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    /**
     * This constructor selects kind 0, the full FilterScreen branch, whatever the third argument
     * holds; the two-argument constructor selects the sheet.
     */
    public FilterScreenContent2(NavHostController navController, FilterScreenViewModel viewModel, int kind) {
        this.kind = 0;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (kind) {
            case 0:
                // FilterScreen gets flags derived from 1 through updateChangedFlags rather than
                // the incoming integer.
                FilterScreenKt.FilterScreen(navController, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Worked values: integer 2 passes 0 and false, while 3 passes 1 and true; the
                // sheet is composed only when this call returns true.
                if (composer.q(integer & 1, (integer & 3) != 2)) {
                    // Reuse the remembered dismiss callback unless the view model instance changed.
                    boolean viewModelChanged = composer.A(viewModel);
                    Object onDismiss = composer.y();
                    if (viewModelChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new FilterScreenClickHandler(viewModel, 1);
                        composer.r(onDismiss);
                    }
                    CategoriesSheetKt.CategoriesSheet(navController, (Function0<Unit>) onDismiss, null, composer, 0);
                } else {
                    composer.F();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
