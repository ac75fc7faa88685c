/*
 * Holds a SessionsApiRepo on top of the user data from UserViewModel, and launches LoadSessions
 * from the constructor, so each new instance starts loading sessions without any call from the
 * screen.
 */
package cash.bit24.presentation.profile.securitySettings.activeSessions;

import a7.UserUtil;

import be.LoadSessions;

import ce.SessionsApiRepo;

import d1.CoroutineLaunchKt;

import eu.r_2;

import o6.UserViewModel;

import z6.UserInfoRepo;

public final class ActiveSessionsViewModel extends UserViewModel {
   public final SessionsApiRepo apiRepo;

   public ActiveSessionsViewModel(SessionsApiRepo apiRepo, UserInfoRepo userInfoRepo, UserUtil userUtil) {
      super(userInfoRepo, userUtil);
      this.apiRepo = apiRepo;
      CoroutineLaunchKt.W0(r_2.O0(this), null, 0, new LoadSessions(this, null), 3);
   }
}
