/*
 * Compose content lambda with two modes picked by constructor: kind 0 draws the score history tab
 * from a nav controller and view model, and kind 1 draws the type filter sheet from a UI model.
 * Kind 1 keeps its two callbacks in the composer so later passes can reuse them, and feeds the
 * sheet the type list and current selection read from the UI model.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.club.presentation.tab.history.component.FilterScoreHistorySheetKt;
import com.cytario.services.club.domain.club.entities.PrizeHistoryType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScoreHistoryTabContentLambda implements Function2 {
    // 0 renders the tab, 1 renders the type filter sheet
    public final int kind;
    // Holds the NavHostController for kind 0 and the ScoreHistoryTabUiModel for kind 1
    public final Object navController;
    public final ScoreHistoryTabViewModel viewModel;

    /**
     * Kind 1 constructor; the UI model goes into the shared navController field, which the default
     * branch casts back, so the cast there always matches.
     */
    public ScoreHistoryTabContentLambda(ScoreHistoryTabViewModel scoreHistoryTabViewModel, ScoreHistoryTabUiModel scoreHistoryTabUiModel) {
        kind = 1;
        this.viewModel = scoreHistoryTabViewModel;
        navController = scoreHistoryTabUiModel;
    }

    public ScoreHistoryTabContentLambda(NavHostController navController, ScoreHistoryTabViewModel scoreHistoryTabViewModel, int i) {
        kind = 0;
        this.navController = navController;
        this.viewModel = scoreHistoryTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NavHostController navHostController = (NavHostController) this.navController;
                final Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.a(1);
                ScoreHistoryTabViewModel tabViewModel = this.viewModel;
                // Kind 0 passes the stored controller and view model to ScoreHistoryTab with the
                // flag value computed just above rather than the incoming one.
                ScoreHistoryTabKt.ScoreHistoryTab(navHostController, tabViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ScoreHistoryTabUiModel scoreHistoryTabUiModel = (ScoreHistoryTabUiModel) this.navController;
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The sheet is drawn only when q passes, else F is called; for example flags 2
                // give arguments 0 and false, and flags 3 give 1 and true.
                if (composer2.q(intValue & 1, (intValue & 3) != 2)) {
                    ScoreHistoryTabViewModel viewModel = this.viewModel;
                    boolean changed = composer2.A(viewModel);
                    Object remembered = composer2.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // A new invoker is built and stored only if A reports a change for the view
                    // model or the slot read back holds the empty marker; otherwise the previous
                    // one is reused.
                    if (changed || remembered == empty) {
                        // Code 4 is outside the invoker's 0 to 3 cases, so this callback
                        // dispatches OnHideTypeBottomSheet.
                        remembered = new ScoreHistoryTabActionInvoker(viewModel, 4);
                        composer2.r(remembered);
                    }
                    Function0 onHideSheet = (Function0) remembered;
                    List<PrizeHistoryType> types = scoreHistoryTabUiModel.types;
                    PrizeHistoryType prizeHistoryType = scoreHistoryTabUiModel.selectedType;
                    boolean changedForSelect = composer2.A(viewModel);
                    Object rememberedSelect = composer2.y();
                    if (changedForSelect || rememberedSelect == empty) {
                        rememberedSelect = new ScoreHistoryTabResultMapper(viewModel, 0);
                        composer2.r(rememberedSelect);
                    }
                    FilterScoreHistorySheetKt.FilterScoreHistorySheet(onHideSheet, types, prizeHistoryType, (Function1) rememberedSelect, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
