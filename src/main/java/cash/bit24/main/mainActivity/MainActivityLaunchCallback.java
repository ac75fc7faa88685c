/*
 * Zero-argument callback that starts MainActivityKt$MainActivityContent$2$1$1 through
 * BuildersKt.c, with the captured view model and nav controller. It uses LifecycleOwnerKt.a on the
 * activity as the first argument. It returns Unit once BuildersKt.c returns.
 */
package cash.bit24.main.mainActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class MainActivityLaunchCallback implements Function0 {
    public final MainActivity activity;
    public final NavHostController navController;
    public final MainViewModel viewModel;

    public MainActivityLaunchCallback(MainActivity mainActivity, MainViewModel mainViewModel, NavHostController navHostController) {
        this.activity = mainActivity;
        this.viewModel = mainViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        int i = MainActivityKt.lightScrim;
        MainActivity activity2 = this.activity;
        MainViewModel mainViewModel = this.viewModel;
        NavHostController navHostController = this.navController;
        BuildersKt.c(LifecycleOwnerKt.a(activity2), null, null, new MainActivityKt$MainActivityContent$2$1$1(mainViewModel, navHostController, null), 3);
        return Unit.INSTANCE;
    }
}
