/*
 * A no-argument callback that, when invoked, passes the CoinScreenUiActions singleton chosen by
 * selector to CoinScreenViewModel.dispatch and then returns Unit.
 */
package com.cytario.price.presentation.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one fixed screen action to the view model; the action is picked by selector.
 */
public final class CoinScreenActionInvoker implements Function0<Unit>{
    public final CoinScreenViewModel viewModel;
    public final int selector;

    public CoinScreenActionInvoker(CoinScreenViewModel viewModel,int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(){
        // Selectors 0 to 3 each map to one action. Any other value falls through to
        // OnLoginClicked, so 4, 9 and -1 all dispatch a login click.
        switch (selector) {
            case 0 ->
                viewModel.dispatch(CoinScreenUiActions.OnDismissLoginDialogClicked.INSTANCE);
            case 1 ->
                viewModel.dispatch(CoinScreenUiActions.OnReminderClicked.INSTANCE);
            case 2 ->
                viewModel.dispatch(CoinScreenUiActions.OnFavoriteClicked.INSTANCE);
            case 3 ->
                viewModel.dispatch(CoinScreenUiActions.OnBackClicked.INSTANCE);

            default ->
                viewModel.dispatch(CoinScreenUiActions.OnLoginClicked.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
