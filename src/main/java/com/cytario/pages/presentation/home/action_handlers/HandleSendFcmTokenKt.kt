/*
 * Fetches the Firebase Cloud Messaging token and sends it as an analytics event, but only for a
 * logged-in user.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.FirebaseActions
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.util.UserUtil
import com.cytario.pages.presentation.home.HomeViewModel
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Any exception from the token task is reported and turned into an empty string, so callers never
 * receive a failure.
 */
suspend fun getFcmToken(): String {
    return try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        reportException(e)
        ""
    }
}

fun HomeViewModel.sendFcmToken(userUtil: UserUtil, analyticsRepository: AnalyticsRepositoryImpl) {
    // Login is checked once, at call time, before launching; a logged-out user starts no
    // coroutine.
    if (userUtil.isLoggedIn()) {
        viewModelScope.launch {
            val fcmToken = getFcmToken()
            analyticsRepository.logEvent(FirebaseActions.UpdateFCMToken(fcmToken))
        }
    }
}
