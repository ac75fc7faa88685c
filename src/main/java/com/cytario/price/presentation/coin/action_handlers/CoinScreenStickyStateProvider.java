/*
 * Produces a StickyState snapshot of the coin screen's UI model for one of several fixed
 * transitions, chosen by selector. Cases 0, 1, 4, 5, 6 and the fallback read the latest value of
 * the view model's UI model flow. They copy it with one ViewState argument set to Loading or
 * Content and wrap the result in StickyState.Success. Cases 2 and 3 start from getCurrentModel
 * instead and set two ViewState arguments at once: to Disabled inside StickyState.Loading, or to
 * Content inside StickyState.Success. Selectors outside 0 to 6 run the code after the switch.
 */
package com.cytario.price.presentation.coin.action_handlers;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.price.presentation.coin.CoinScreenUiModel;
import com.cytario.price.presentation.coin.CoinScreenViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond its two final fields. Each invoke reads the view model afresh, so two
 * calls with the same selector can return different snapshots if the model changed between them.
 */
public final class CoinScreenStickyStateProvider implements Function0<Object> {
    public final CoinScreenViewModel viewModel;
    /**
     * Chooses the transition. 0 and 6 set the later ViewState argument to Loading, while 1 and any
     * unlisted value set it to Content. 4 and 5 do the same for the earlier argument, and 2 and 3
     * set both.
     */
    public final int selector;

    public CoinScreenStickyStateProvider(CoinScreenViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (selector){
            case 0 ->{
                // The flow value can be null, which the check below handles before copy is called.
                CoinScreenUiModel data = (CoinScreenUiModel) viewModel.getUiModelFlow().getValue();

                CoinScreenUiModel updated_1 = null;
                // A null model does not stop the method. It still returns StickyState.Success,
                // wrapping null.
                if (data != null) {
                    // copy takes the source model, then the override values, then a trailing int.
                    // Here Loading is the only non-null ViewState, and the trailing 1983 is the
                    // same in cases 0, 1, 6 and the fallback.
                    updated_1 = CoinScreenUiModel.copy(
                            data,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            ViewState.Loading.INSTANCE,
                            false,
                            false,
                            null,
                            null,
                            1983
                    );
                }

                return new StickyState.Success(updated_1);
            }

            // The Content counterpart of case 0: same source, same argument position and same
            // trailing int, with a null model again giving Success(null).
            case 1 -> {
                CoinScreenUiModel data = (CoinScreenUiModel) viewModel.getUiModelFlow().getValue();

                CoinScreenUiModel updated_1 = null;
                if (data != null) {
                    updated_1 = CoinScreenUiModel.copy(
                            data,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            ViewState.Content.INSTANCE,
                            false,
                            false,
                            null,
                            null,
                            1983
                    );
                }

                return new StickyState.Success(updated_1);
            }
            // Unlike the flow-based cases, this passes getCurrentModel straight to copy with no
            // null check and wraps the result in StickyState.Loading rather than Success. Both
            // ViewState arguments become Disabled and the trailing int is 1951.
            case 2 -> {
                return new StickyState.Loading(
                        CoinScreenUiModel.copy(
                                viewModel.getCurrentModel(),
                                null,
                                false,
                                false,
                                null,
                                null,
                                ViewState.Disabled.INSTANCE,
                                ViewState.Disabled.INSTANCE,
                                false,
                                false,
                                null,
                                null,
                                1951
                        )
                );
            }

            // Mirror of case 2: same source and trailing int, with both ViewState arguments set to
            // Content and the result wrapped in Success.
            case 3 -> {
                return new StickyState.Success(
                        CoinScreenUiModel.copy(
                                viewModel.getCurrentModel(),
                                null,
                                false,
                                false,
                                null,
                                null,
                                ViewState.Content.INSTANCE,
                                ViewState.Content.INSTANCE,
                                false,
                                false,
                                null,
                                null,
                                1951
                        )
                );
            }
            // Sets the earlier ViewState argument to Loading and passes null for the later one,
            // with trailing int 2015. This is the reverse of cases 0 and 1.
            case 4 ->{
                CoinScreenUiModel data = (CoinScreenUiModel) viewModel.getUiModelFlow().getValue();

                CoinScreenUiModel updated_1 = null;
                if (data != null) {
                    updated_1 = CoinScreenUiModel.copy(
                            data,
                            null,
                            false,
                            false,
                            null,
                            null,
                            ViewState.Loading.INSTANCE,
                            null,
                            false,
                            false,
                            null,
                            null,
                            2015
                    );
                }

                return new StickyState.Success(updated_1);
            }
            // The Content counterpart of case 4, with the same argument position and trailing int.
            case 5 -> {
                CoinScreenUiModel data = (CoinScreenUiModel) viewModel.getUiModelFlow().getValue();

                CoinScreenUiModel updated_1 = null;
                if (data != null) {
                    updated_1 = CoinScreenUiModel.copy(
                            data,
                            null,
                            false,
                            false,
                            null,
                            null,
                            ViewState.Content.INSTANCE,
                            null,
                            false,
                            false,
                            null,
                            null,
                            2015
                    );
                }

                return new StickyState.Success(updated_1);
            }
            // Gives the same result as case 0.
            case 6 ->{
                CoinScreenUiModel data = (CoinScreenUiModel) viewModel.getUiModelFlow().getValue();

                CoinScreenUiModel updated_1 = null;
                if (data != null) {
                    updated_1 = CoinScreenUiModel.copy(
                            data,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            ViewState.Loading.INSTANCE,
                            false,
                            false,
                            null,
                            null,
                            1983
                    );
                }

                return new StickyState.Success(updated_1);
            }
        }

        // Reached for any selector the switch does not list, for example 7 or -1, and behaves
        // exactly like case 1.
        CoinScreenUiModel data = (CoinScreenUiModel) viewModel.getUiModelFlow().getValue();

        CoinScreenUiModel updated_1 = null;
        if (data != null) {
            updated_1 = CoinScreenUiModel.copy(
                    data,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    ViewState.Content.INSTANCE,
                    false,
                    false,
                    null,
                    null,
                    1983
            );
        }

        return new StickyState.Success(updated_1);
    }
}
