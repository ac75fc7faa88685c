/*
 * Wraps two view model jobs as a no-argument callback chosen by kind. The default branch reads the
 * ui state and rebuilds its home page through the ClubHomePage constructor, carrying over every
 * other field. It then copies the state with that page and writes it back with setUiState.
 */
package com.cytario.club.presentation.tab.customerclub;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.services.club.domain.club.entities.ClubHomePage;
import com.cytario.services.club.domain.club.entities.LuckWheelBanner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Kind 0 refreshes the tab; any other kind republishes the current home page with its first field cleared. */
public final class CustomerClubTabRefreshTask implements Function0 {
    public final int kind;
    public final CustomerClubTabViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    this.viewModel.onAction(CustomerClubTabUiActions.OnRefresh.INSTANCE);
                    break;
                }
            default:
                {
                    BaseViewModel baseViewModel = this.viewModel;
                    // If the state is null, updated stays null and setUiState receives null, so a
                    // missing state stays missing.
                    CustomerClubTabUiModel current = (CustomerClubTabUiModel) baseViewModel.getUiState().getValue();
                    CustomerClubTabUiModel updated = null;
                    if (current != null) {
                        // The home page comes from a second read of the state. If that read or its
                        // home page is null, the copy gets a null page.
                        CustomerClubTabUiModel latest = (CustomerClubTabUiModel) baseViewModel.getUiState().getValue();
                        ClubHomePage homePage;
                        ClubHomePage page;
                        if (latest != null && (homePage = latest.homePage) != null) {
                            String title = homePage.title;
                            String subtitle = homePage.subtitle;
                            List banners = homePage.banners;
                            List items = homePage.items;
                            String description = homePage.description;
                            String imageUrl = homePage.imageUrl;
                            LuckWheelBanner luckWheelBanner = homePage.luckWheelBanner;
                            String luckWheelUrl = homePage.luckWheelUrl;
                            String buttonText = homePage.buttonText;
                            // Passes null first and the nine other fields in order, so the new
                            // page equals the old one except in that leading slot; for example,
                            // title and banners keep their old values.
                            page = new ClubHomePage(null, title, subtitle, banners, items, description, imageUrl,
                                    luckWheelBanner, luckWheelUrl, buttonText);
                        } else {
                            page = null;
                        }
                        // copy$default receives the rebuilt page and the mask 5, and that method
                        // decides which fields come from current.
                        updated = CustomerClubTabUiModel.copy$default(current, page, null, 5);
                    }
                    baseViewModel.setUiState(updated);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public CustomerClubTabRefreshTask(CustomerClubTabViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
