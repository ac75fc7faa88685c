/*
 * Packs several no-argument callbacks for LoginEditBaseInfoScreenViewModel into one Function0, and
 * caseIndex picks which one runs. Cases 0 to 4 pass a fixed action to reduceState. Case 5 builds a
 * new Success state from a copy of the current UI model and returns it without storing it. Cases 6
 * and 7 store a copied model through setState. Any other index treats target as a Function1 and
 * feeds it ExpandWhyNeedThisSheet.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditBaseInfoActionLambda implements Function0 {
    /**
     * Selects the branch in invoke and also fixes what target must be: a
     * LoginEditBaseInfoScreenViewModel for 0 to 7 and a Function1 for any other value, otherwise
     * the cast throws ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    public EditBaseInfoActionLambda(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((LoginEditBaseInfoScreenViewModel) this.target).reduceState(LoginEditBaseInfoScreenUiActions.OnBackClicked.instance);
                return Unit.INSTANCE;
            // Cases 1 and 4 dispatch the same action, as do cases 2 and 3, so swapping indexes
            // within a pair changes nothing at run time.
            case 1:
                ((LoginEditBaseInfoScreenViewModel) this.target).reduceState(LoginEditBaseInfoScreenUiActions.CollapseWhyNeedThisSheet.instance);
                return Unit.INSTANCE;
            case 2:
                ((LoginEditBaseInfoScreenViewModel) this.target).reduceState(LoginEditBaseInfoScreenUiActions.CollapseDatePickerSheet.instance);
                return Unit.INSTANCE;
            case 3:
                ((LoginEditBaseInfoScreenViewModel) this.target).reduceState(LoginEditBaseInfoScreenUiActions.CollapseDatePickerSheet.instance);
                return Unit.INSTANCE;
            case 4:
                ((LoginEditBaseInfoScreenViewModel) this.target).reduceState(LoginEditBaseInfoScreenUiActions.CollapseWhyNeedThisSheet.instance);
                return Unit.INSTANCE;
            case 5: {
                LoginEditBaseInfoScreenViewModel viewModel = (LoginEditBaseInfoScreenViewModel) this.target;
                // The view model is not updated here; the caller must apply the returned Success
                // itself.
                return new StickyState.Success<>(LoginEditBaseInfoScreenUiModel.copy(viewModel.currentUiModel(), null, null, null, null,
                        null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, ViewState.Loading.instance, 16777215));
            }
            case 6: {
                LoginEditBaseInfoScreenViewModel viewModel = (LoginEditBaseInfoScreenViewModel) this.target;
                ViewState.Disabled disabled = ViewState.Disabled.instance;
                // Cases 6 and 7 write the same argument slots with the same mask: case 6 puts
                // Disabled in three slots and Loading in a fourth, and case 7 puts Content in all
                // four, so case 7 undoes what case 6 set.
                viewModel.setState(new StickyState.Success<>(LoginEditBaseInfoScreenUiModel.copy(viewModel.currentUiModel(), null,
                        disabled, null, null, disabled, null, null, null, false, disabled, null, null,
                        ViewState.Loading.instance, null, null, null, null, null, null, null, null, null, 33549805)));
                return Unit.INSTANCE;
            }
            case 7: {
                LoginEditBaseInfoScreenViewModel viewModel = (LoginEditBaseInfoScreenViewModel) this.target;
                ViewState.Content content = ViewState.Content.instance;
                viewModel.setState(new StickyState.Success<>(LoginEditBaseInfoScreenUiModel.copy(viewModel.currentUiModel(), null,
                        content, null, null, content, null, null, null, false, content, null, null,
                        content, null, null, null, null, null, null, null, null, null, 33549805)));
                return Unit.INSTANCE;
            }
            // Reached for any caseIndex outside 0 to 7; the action goes to the Function1 target
            // instead of to a view model.
            default:
                ((Function1) this.target).invoke(LoginEditBaseInfoScreenUiActions.ExpandWhyNeedThisSheet.instance);
                return Unit.INSTANCE;
        }
    }
}
