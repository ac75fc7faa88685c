/*
 * Builds no-argument callbacks that, depending on the id given at construction, either switch part
 * of the home screen's UI model to a loading state or produce a sticky loading state. Ids 0 and 1
 * read the view model's current HomeUiModel, copy it with one slot set to ViewState.Loading, and
 * write the result back through setUiModel. Any other id returns a StickyState.Loading wrapping
 * the current model and changes nothing.
 */
package com.cytario.pages.presentation.home.action_handlers;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.pages.presentation.home.HomeViewModel;
import com.cytario.pages.presentation.home.component.ClubSectionState;
import com.cytario.pages.presentation.home.model.HomeUiModel;

import kotlin.jvm.functions.Function0;

public final class HomeActionHandler implements Function0 {

    /**
     * Selects which branch invoke runs, and never changes after construction.
     */
    public final int classId;
    public final HomeViewModel viewModel;

    public HomeActionHandler(HomeViewModel homeViewModel, int i) {
        this.classId = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i) {
            case 0:
                HomeUiModel homeUiModel = (HomeUiModel) homeViewModel.getState().getUiModel();
                HomeUiModel updatedModel = null;

                // With no UI model yet, updatedModel stays null and setUiModel is called with
                // null.
                if (homeUiModel != null) {
                    HomeUiModel value = (HomeUiModel) homeViewModel.getState().getUiModel();
                    ViewState.Loading loading = ViewState.Loading.INSTANCE;
                    // Keeps the existing club section and replaces only its view state with
                    // Loading, or builds a fresh section in Loading when the model has none.
                    ClubSectionState copy = value != null && value.clubSectionState != null ?
                            ClubSectionState.copy(value.clubSectionState, null, null, null, loading, 7)
                            : new ClubSectionState(loading, 7);
                    updatedModel = HomeUiModel.copy$default(homeUiModel, null, false, false, false, null, null, null, false, false, null, null, copy,
                            false, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, 268433407);
                }
                homeViewModel.setUiModel(updatedModel);
                return null;
            case 1:
                HomeUiModel loadingModel = null;
                HomeUiModel currentModel = (HomeUiModel) homeViewModel.getState().getUiModel();
                if (currentModel != null) {
                    // Follows the same pattern as case 0, but Loading goes straight into a
                    // different slot of the model instead of inside a section object.
                    loadingModel = HomeUiModel.copy$default(currentModel, null, false, false, false, null, null, null, false, false, ViewState.Loading.INSTANCE, null, null,
                            false, null, null, null, null, null, false, 0, null, null, null, null, null, null, null, 268434943);
                }
                homeViewModel.setUiModel(loadingModel);
                return null;
            default:
                return new StickyState.Loading(homeViewModel.getState().getUiModel());
        }
    }
}
