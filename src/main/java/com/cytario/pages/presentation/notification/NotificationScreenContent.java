/*
 * Captures the navigation controller, the screen view model and the three notification tab view
 * models so that the notification screen composable can be run again later with the same
 * arguments. When invoked with a Composer, it calls NotificationScreenKt.NotificationScreen with
 * the captured objects, that composer and freshly computed changed flags, then returns Unit.
 */
package com.cytario.pages.presentation.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.pages.presentation.notification.tab.ActivitiesNotificationsViewModel;
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel;
import com.cytario.pages.presentation.notification.tab.AnnouncementsNotificationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationScreenContent implements Function2 {
    public final NavHostController navController;
    public final NotificationScreenViewModel viewModel;
    public final AllNotificationsViewModel allNotificationsViewModel;
    public final ActivitiesNotificationsViewModel activitiesNotificationsViewModel;
    public final AnnouncementsNotificationsViewModel announcementsNotificationsViewModel;
    
    /**
     * The $changed argument is accepted but not kept in a field, so it has no effect on what
     * invoke passes on.
     */
    public NotificationScreenContent(NavHostController $navController, NotificationScreenViewModel $viewModel, AllNotificationsViewModel $allNotificationsViewModel, ActivitiesNotificationsViewModel $activitiesNotificationsViewModel, AnnouncementsNotificationsViewModel $announcementsNotificationsViewModel, int $changed) {
        super();
        navController = $navController;
        viewModel = $viewModel;
        allNotificationsViewModel = $allNotificationsViewModel;
        activitiesNotificationsViewModel = $activitiesNotificationsViewModel;
        announcementsNotificationsViewModel = $announcementsNotificationsViewModel;
    }
    
    // Re-runs the notification screen composable when its scope is recomposed
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the first argument is read, and it must be a Composer or the cast fails; the second
        // argument is ignored.
        Composer composer = (Composer) p1;
        // The flags always come from updateChangedFlags applied to the constant 1, so every call
        // passes the same value whatever the constructor received.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationScreenKt.NotificationScreen(navController, viewModel, allNotificationsViewModel, activitiesNotificationsViewModel, announcementsNotificationsViewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
