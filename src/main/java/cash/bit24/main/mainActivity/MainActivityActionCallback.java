/*
 * Zero-argument callback that turns a fixed index into one MainViewModel call. Indexes 0 to 6 each
 * send a different MainActivityUiAction singleton through handleAction. Index 7 or any other value
 * logs the LogoutUser analytics event through the analytics repository. Every branch returns Unit.
 */
package cash.bit24.main.mainActivity;

import com.cytario.analytics.domain.model.WebEngageAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// index selects which action the callback hands to the view model
public final class MainActivityActionCallback implements Function0 {
    /**
     * Set at construction; PinCodeDialogLambda builds instances with 3 for OnSuccessPinCode and 4
     * for OnLogout.
     */
    public final int index;
    public final MainViewModel viewModel;

    public MainActivityActionCallback(MainViewModel viewModel2, int i) {
        this.index = i;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        WebEngageAction.LogoutUser logoutUser = WebEngageAction.LogoutUser.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MainViewModel viewModel2 = this.viewModel;
        switch (i) {
            case 0:
                viewModel2.handleAction(MainActivityUiAction.OnBackClick.INSTANCE);
                return unit;
            case 1:
                viewModel2.handleAction(MainActivityUiAction.OnBonusBannerClicked.INSTANCE);
                return unit;
            case 2:
                viewModel2.handleAction(MainActivityUiAction.ToggleThemeMode.INSTANCE);
                return unit;
            case 3:
                viewModel2.handleAction(MainActivityUiAction.OnSuccessPinCode.INSTANCE);
                return unit;
            case 4:
                viewModel2.handleAction(MainActivityUiAction.OnLogout.INSTANCE);
                return unit;
            case 5:
                viewModel2.handleAction(MainActivityUiAction.OnUpdateApp.INSTANCE);
                return unit;
            case 6:
                viewModel2.handleAction(MainActivityUiAction.DismissUpdateDialog.INSTANCE);
                return unit;
            // Index 7 and the default branch do the same thing, so an out-of-range index still
            // logs the logout event instead of failing.
            case 7:
                viewModel2.getAnalyticsRepository().logEvent(logoutUser);
                return unit;
            default:
                viewModel2.getAnalyticsRepository().logEvent(logoutUser);
                return unit;
        }
    }
}
