/*
 * Wraps an Actions holder in a no-argument callback that triggers one navigation action and
 * returns Unit. The variant chosen at construction picks which action runs.
 */
package cash.bit24.main;

import com.cytario.core.navigation.TopLevelDestination;
import com.cytario.core.presentation.navigation.Actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionHandler implements Function0 {
    /**
     * A value of 0 invokes the bonus-banner click action. Every other value navigates to the
     * top-level Trade destination.
     */
    public final int variant;
    public final Actions actions;

    public NavigationActionHandler(Actions actions, int i) {
        this.variant = i;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Actions actions = this.actions;
        // The variant selects which navigation action is triggered.
        switch (i) {
            case 0:
                actions.getOnBonusBannerClicked().invoke();
                break;
            default:
                actions.getNavigateToTopLevel().invoke(TopLevelDestination.Trade.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
