/*
 * Builds a loading sticky state for the authorization type selector view model, taking the model
 * as it is at the moment of each call.
 */
package authorization.selector;

import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class StickyLoadingProvider implements Function0
{
    public final int kind;
    public final AuthorizationTypeSelectorScreenViewModel viewModel;

    public StickyLoadingProvider(AuthorizationTypeSelectorScreenViewModel authorizationTypeSelectorScreenViewModel1, int kind1)
    {
        kind = kind1;
        viewModel = authorizationTypeSelectorScreenViewModel1;
    }

    /**
     * Both branches build a fresh StickyState.Loading from getCurrentModel(), so kind does not
     * affect the result and a later call reflects any model change made since the previous one.
     */
    public final Object invoke()
    {
        switch (kind)
        {
        case 0: // '\0'
            return new StickyState.Loading(viewModel.getCurrentModel());

        default:
            return new StickyState.Loading(viewModel.getCurrentModel());
        }
    }
}
