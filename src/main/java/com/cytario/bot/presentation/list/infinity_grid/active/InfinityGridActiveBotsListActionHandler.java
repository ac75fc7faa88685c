/*
 * Adapts either an InfinityGridActiveBotsListViewModel or a plain Function0 into a no-argument
 * Kotlin function, and the variant decides how the single stored object is cast and used. Variants
 * 0 and 1 send LoadActiveBots with true and false respectively. Variant 2 sends
 * ChangeSelectedMarketFilter with a null market, and variant 3 sends the CreateBotClicked
 * singleton.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfinityGridActiveBotsListActionHandler implements Function0<Unit> {
    public final int variant;
    /**
     * Typed Object because it holds a view model for variants 0 to 3 and a Function0 otherwise;
     * pairing a variant with the wrong object throws ClassCastException.
     */
    public final Object viewModel;

    public InfinityGridActiveBotsListActionHandler(Object o, int i) {
        variant = i;
        viewModel = o;
    }

    @Override
    public final Unit invoke() {
        // Variants 0-3 dispatch view model actions; the rest invoke the wrapped callback.
        switch (variant) {
            case 0:
                {
                    ((InfinityGridActiveBotsListViewModel) this.viewModel)
                            .onAction(new InfinityGridActiveBotsListUiAction.LoadActiveBots(true));
                    break;
                }
            case 1:
                {
                    ((InfinityGridActiveBotsListViewModel) this.viewModel)
                            .onAction(new InfinityGridActiveBotsListUiAction.LoadActiveBots(false));
                    break;
                }
            case 2:
                {
                    ((InfinityGridActiveBotsListViewModel) this.viewModel)
                            .onAction(new InfinityGridActiveBotsListUiAction.ChangeSelectedMarketFilter(null));
                    break;
                }
            case 3:
                {
                    ((InfinityGridActiveBotsListViewModel) this.viewModel).onAction(InfinityGridActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                    break;
                }
            default:
                {
                    ((Function0) this.viewModel).invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
