/*
 * Packs six state transitions for the spot grid bot creation view model into one Function0, and
 * classId picks which one runs. Each branch reads the current CreateSpotGridBotUiModel from the
 * view model's state and builds a changed copy of it. Most branches return that copy wrapped in
 * StickyState.Success, or null when no model is loaded, and leave applying it to the caller. Cases
 * 2 and 3 apply the copy themselves through setSuccessState and yield Unit. No branch mutates the
 * model in place, so nothing changes unless the state already holds data.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers;

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel;
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel;
import com.cytario.bot.presentation.create.spot_grid.GeneralStates;
import com.cytario.bot.presentation.create.spot_grid.InvestmentAndAmountLimits;
import com.cytario.bot.presentation.create.spot_grid.UserAssets;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotGridBotStateAction implements Function0 {
    /**
     * Selects the branch in invoke. Cases 0 and 5 behave alike, and so do case 1 and any unmatched
     * value.
     */
    public final int classId;
    public final CreateSpotGridBotsViewModel viewModel;

    public SpotGridBotStateAction(CreateSpotGridBotsViewModel createSpotGridBotsViewModel, int i) {
        this.classId = i;
        this.viewModel = createSpotGridBotsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    // A null model means no data is loaded yet, and the branch then returns null
                    // rather than a Success.
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) viewModel.getState().getData();
                    StickyState.Success success;
                    if (model != null) {
                        // The trailing 62 is the copy$default mask, in which a set bit keeps the
                        // model's own value for that argument. 62 is binary 111110, so only the
                        // first argument, the general states, is replaced. Inside it, mask 59
                        // (111011) replaces only the third field, the view state, with Loading.
                        CreateSpotGridBotUiModel updated = CreateSpotGridBotUiModel.copy$default(model,
                                GeneralStates.copy$default(model.generalStates, false, null, ViewState.Loading.INSTANCE,
                                        null, false, 59),
                                null, null, null, null, null, 62);
                        success = new StickyState.Success<>(updated);
                    } else {
                        success = null;
                    }
                    return success;
                }
            case 1:
                {
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) viewModel.getState().getData();
                    StickyState.Success success;
                    if (model != null) {
                        // Same copy as case 0, but the general view state becomes Content.
                        CreateSpotGridBotUiModel updated = CreateSpotGridBotUiModel.copy$default(model,
                                GeneralStates.copy$default(model.generalStates, false, null, ViewState.Content.INSTANCE,
                                        null, false, 59),
                                null, null, null, null, null, 62);
                        success = new StickyState.Success<>(updated);
                    } else {
                        success = null;
                    }
                    return success;
                }
            case 2:
                {
                    BaseViewModel baseViewModel = viewModel;
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) baseViewModel.getState().getData();
                    CreateSpotGridBotUiModel updated;
                    if (model != null) {
                        // The state is read a second time for the limits. If that read is null or
                        // has no limits, a newly constructed InvestmentAndAmountLimits is used
                        // instead of a copy.
                        CreateSpotGridBotUiModel current = (CreateSpotGridBotUiModel) baseViewModel.getState().getData();
                        InvestmentAndAmountLimits currentLimits;
                        InvestmentAndAmountLimits limits;
                        if (current != null && (currentLimits = current.investmentAndAmountLimits) != null) {
                            // Mask 8127 is 8191 minus 64, so only bit 6 is clear: the seventh
                            // field becomes true and the other twelve keep their values.
                            limits = InvestmentAndAmountLimits.copy$default(currentLimits, null, null, null, null, 0.0F,
                                    null, true, null, null, null, false, false, null, 8127);
                        } else {
                            limits = new InvestmentAndAmountLimits();
                        }
                        // Mask 59 (111011) replaces only the third argument, the investment and
                        // amount limits.
                        updated = CreateSpotGridBotUiModel.copy$default(model, null, null, limits, null, null, null, 59);
                    } else {
                        updated = null;
                    }
                    // Unlike the returning branches, this one writes the state directly, and a
                    // null model is passed on as null.
                    baseViewModel.setSuccessState(updated);
                    break;
                }
            case 3:
                {
                    BaseViewModel baseViewModel = viewModel;
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) baseViewModel.getState().getData();
                    CreateSpotGridBotUiModel updated;
                    if (model != null) {
                        CreateSpotGridBotUiModel current = (CreateSpotGridBotUiModel) baseViewModel.getState().getData();
                        InvestmentAndAmountLimits currentLimits;
                        InvestmentAndAmountLimits limits;
                        if (current != null && (currentLimits = current.investmentAndAmountLimits) != null) {
                            // Mask 8095 is 8191 minus 96, so bits 5 and 6 are clear: the sixth
                            // field becomes the empty string and the seventh becomes false, and
                            // all others are kept.
                            limits = InvestmentAndAmountLimits.copy$default(currentLimits, null, null, null, null, 0.0F,
                                    "", false, null, null, null, false, false, null, 8095);
                        } else {
                            limits = new InvestmentAndAmountLimits();
                        }
                        updated = CreateSpotGridBotUiModel.copy$default(model, null, null, limits, null, null, null, 59);
                    } else {
                        updated = null;
                    }
                    baseViewModel.setSuccessState(updated);
                    break;
                }
            case 4:
                {
                    BaseViewModel baseViewModel = viewModel;
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) baseViewModel.getState().getData();
                    CreateSpotGridBotUiModel updated = null;
                    Object result = null;
                    if (model != null) {
                        CreateSpotGridBotUiModel current = (CreateSpotGridBotUiModel) baseViewModel.getState().getData();
                        if (current != null) {
                            // Copies the freshly read model but takes the user assets from the
                            // first read. Mask 61 (111101) replaces only the second argument.
                            // UserAssets mask 1 keeps that object's first field and sets its
                            // second to Loading.
                            updated = CreateSpotGridBotUiModel.copy$default(current, null,
                                    UserAssets.copy$default(model.userAssets, null, ViewState.Loading.INSTANCE, 1), null,
                                    null, null, null, 61);
                            result = updated;
                        }
                        // The Success wraps updated, which stays null if the second read found no
                        // data. The branch returns null only when the first read found none.
                        result = new StickyState.Success<>(updated);
                    }
                    return result;
                }
            case 5:
                {
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) viewModel.getState().getData();
                    StickyState.Success success;
                    if (model != null) {
                        // Same Loading transition as case 0.
                        CreateSpotGridBotUiModel updated = CreateSpotGridBotUiModel.copy$default(model,
                                GeneralStates.copy$default(model.generalStates, false, null, ViewState.Loading.INSTANCE,
                                        null, false, 59),
                                null, null, null, null, null, 62);
                        success = new StickyState.Success<>(updated);
                    } else {
                        success = null;
                    }
                    return success;
                }
            default:
                {
                    CreateSpotGridBotUiModel model = (CreateSpotGridBotUiModel) viewModel.getState().getData();
                    StickyState.Success success;
                    if (model != null) {
                        CreateSpotGridBotUiModel updated = CreateSpotGridBotUiModel.copy$default(model,
                                GeneralStates.copy$default(model.generalStates, false, null, ViewState.Content.INSTANCE,
                                        null, false, 59),
                                null, null, null, null, null, 62);
                        success = new StickyState.Success<>(updated);
                    } else {
                        success = null;
                    }
                    return success;
                }
        }
        // Only cases 2 and 3 reach this line, since their break falls through to here.
        return Unit.INSTANCE;
    }
}
