/*
 * Announcements tab of the notification screen; it adds no behaviour of its own and only
 * configures the shared TabViewModel base.
 */
package cash.bit24.presentation.profile.notifications.tabs;

import userutil.UserUtil;

import intrinsics.Intrinsics;

import notificationfilter.NotificationFilter;

import notificationrepo.NotificationsRepo;

import notificationtabs.TabViewModel;

import userinfo.UserInfoRepo;

public final class AnnouncementsTabViewModel extends TabViewModel {

    public AnnouncementsTabViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil, NotificationsRepo repo) {
        // The 2 passed to the base is the only thing separating this tab from the
        // all-notifications and activities tabs, which pass 0 and 1.
        super(userInfoRepo, userUtil, repo, 2);
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(repo, "repo");

        NotificationFilter filter = NotificationFilter.All;
    }
}
