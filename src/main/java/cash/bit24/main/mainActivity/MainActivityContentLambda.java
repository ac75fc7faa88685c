/*
 * Top-level composable content for the main activity. It reads the view model's state flow and
 * effect flow and builds a cached sendAction reference and two composable lambdas. It hands all of
 * them, with the navigation controller, to CommonScreen. The inner lambdas receive the same
 * controller, sheet navigator, activity, view model and start-update callback captured here.
 */
package cash.bit24.main.mainActivity;

import androidx.compose.material.navigation.BottomSheetNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.CommonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class MainActivityContentLambda implements Function2 {
    public final MainActivity activity;
    public final NavHostController navController;
    public final BottomSheetNavigator sheetNavigator;
    public final Function0 startUpdateViewModel;
    public final MainViewModel viewModel;

    public MainActivityContentLambda(BottomSheetNavigator bottomSheetNavigator, NavHostController navHostController, MainActivity mainActivity, MainViewModel mainViewModel, Function0 function0) {
        this.navController = navHostController;
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
        this.sheetNavigator = bottomSheetNavigator;
        this.startUpdateViewModel = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        int i = MainActivityKt.lightScrim;
        // composer.q gets the low bit of changed and whether its two low bits differ from 2:
        // changed 2 gives 0 and false, and changed 3 gives 1 and true; when q returns false, only
        // composer.F runs.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            MainViewModel mainViewModel = this.viewModel;
            MutableState collectAsState = FlowExtKt.c(mainViewModel.uiState, composer, 0);
            Flow uiEffect = mainViewModel.uiEffects;
            boolean invalid = composer.A(mainViewModel);
            Object cached = composer.y();
            // A new sendAction reference is built only when composer.A reports true for the view
            // model or the value read is the Composer.Companion.b marker; otherwise the stored
            // object is reused.
            if (invalid || cached == Composer.Companion.b) {
                cached = new MainActivityKt$MainActivityContent$3$1$1(1, mainViewModel, MainViewModel.class, "sendAction", "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;", 8);
                composer.r(cached);
            }
            Function1 function1 = (Function1) cached;
            NavHostController navHostController = this.navController;
            MainActivity mainActivity = this.activity;
            BottomSheetNavigator bottomSheetNavigator = this.sheetNavigator;
            Function0 function0 = this.startUpdateViewModel;
            // The numeric first arguments are passed as they are; content wraps
            // MainActivityContentLambda2 and updateContent wraps MainActivityUpdateLambda, both
            // built from the fields above.
            ComposableLambdaImpl content = ComposableLambdaKt.c(-327880281, composer, new MainActivityContentLambda2(bottomSheetNavigator, navHostController, mainActivity, mainViewModel, function0));
            ComposableLambdaImpl updateContent = ComposableLambdaKt.c(163735467, composer, new MainActivityUpdateLambda(mainActivity, mainViewModel));
            // CommonScreen receives the nav controller, the collected state, the effect flow and
            // the sendAction reference near the start, and later
            // ComposableSingletons$MainActivityKt.a, content and updateContent; the trailing ints
            // are passed unchanged.
            CommonScreenKt.CommonScreen(null, navHostController, collectAsState, uiEffect, function1, false, false, null, 0L, 0L, true, null, false, null, null, false, null, ComposableSingletons$MainActivityKt.a, content, null, null, null, updateContent, composer, 0, 805306416, 24582, 15202273);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
