/*
 * Wraps a BonusCountdownViewModel in a no-argument callback that sends one dismiss action to the
 * view model and returns Unit. The integer chosen at construction fixes which action is sent, and
 * it never changes afterwards.
 */
package cash.bit24.main;

import cash.bit24.main.bonus.promotion_countdown.BonusCountdownAction;
import cash.bit24.main.bonus.promotion_countdown.BonusCountdownViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BonusDismissClickHandler implements Function0 {
    /**
     * A value of 0 sends the banner-dismiss action, and 1 sends the bottom-sheet-dismiss action.
     */
    public final int variant;
    public final BonusCountdownViewModel viewModel;

    public BonusDismissClickHandler(BonusCountdownViewModel bonusCountdownViewModel, int i) {
        this.variant = i;
        this.viewModel = bonusCountdownViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BonusCountdownViewModel bonusCountdownViewModel = this.viewModel;
        // The variant selects which dismiss action is sent to the view model.
        switch (i) {
            case 0:
                bonusCountdownViewModel.onAction(BonusCountdownAction.OnDismissBonusBannerClicked.INSTANCE);
                break;
            case 1:
                bonusCountdownViewModel.onAction(BonusCountdownAction.OnDismissBottomSheetClicked.INSTANCE);
                break;
            // Values other than 0 and 1, including negatives, land here and behave exactly like 1.
            default:
                bonusCountdownViewModel.onAction(BonusCountdownAction.OnDismissBottomSheetClicked.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
