/*
 * Builds the action for a lucky wheel click. invoke reads the home page from the ui model held
 * since construction, wraps that page's wheel url in an OnNavigateToLuckyWheel action, hands it to
 * the onAction callback and returns Unit.
 */
package com.cytario.club.presentation.tab.customerclub;

import com.cytario.services.club.domain.club.entities.ClubHomePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Sends a navigation action to the lucky wheel with the home page's wheel url, if any. */
public final class CustomerClubTabLuckyWheelAction implements Function0 {
    /**
     * Selects a switch branch, but both branches do the same work, so every value gives the same
     * result.
     */
    public final int kind;
    public final Function1 onAction;
    public final CustomerClubTabUiModel model;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The home page is read when invoke runs. If it is null, the action carries a
                    // null url instead of failing.
                    ClubHomePage homePage = model.homePage;
                    CustomerClubTabUiActions.OnNavigateToLuckyWheel wheel = new CustomerClubTabUiActions.OnNavigateToLuckyWheel(
                            homePage != null ? homePage.luckWheelUrl : null);
                    this.onAction.invoke(wheel);
                    break;
                }
            default:
                {
                    ClubHomePage homePage = model.homePage;
                    CustomerClubTabUiActions.OnNavigateToLuckyWheel wheel = new CustomerClubTabUiActions.OnNavigateToLuckyWheel(
                            homePage != null ? homePage.luckWheelUrl : null);
                    this.onAction.invoke(wheel);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public CustomerClubTabLuckyWheelAction(Function1 onAction, CustomerClubTabUiModel model, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.model = model;
    }
}
