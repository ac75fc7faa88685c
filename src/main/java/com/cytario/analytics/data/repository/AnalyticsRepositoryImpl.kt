/*
 * Routes each analytics event or action to its SDK by matching its runtime type in logEvent.
 * Firebase and Metrix events go straight to their static SDK entry points. WebEngage user and
 * tracking calls go through the service held by the injected WebEngage repository. FCM token
 * updates are the only asynchronous branch: they launch on the injected coroutine scope and call
 * the FCM repository.
 */
package com.cytario.analytics.data.repository

import com.cytario.analytics.domain.model.Bit24Event
import com.cytario.analytics.domain.model.FirebaseActions
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.model.MetrixAction
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.analytics.firebase.remote.FcmRepoImpl
import com.cytario.analytics.webengage.data.remote.repository.WebEngageRepositoryImpl
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.webengage.sdk.android.WebEngage
import ir.dorravo.Metrix
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All three dependencies come from injection, and the scope decides the lifetime and dispatcher of
 * the FCM token coroutine.
 */
class AnalyticsRepositoryImpl @Inject constructor(
    val webengageRepository: WebEngageRepositoryImpl,
    val fcmRepo: FcmRepoImpl,
    val coroutineScope: CoroutineScope
) : AnalyticsRepository {

    /**
     * Every branch runs synchronously on the caller's thread except the FCM token update, which
     * only starts a coroutine and returns before that coroutine finishes.
     */
    override fun logEvent(type: Bit24Event) {
        when (type) {
            is FirebaseEvents -> {
                // A null params map logs the event with no parameters; an event with no name is not logged.
                Firebase.analytics.logEvent(type.eventName ?: return) {
                    type.params?.forEach { entry ->
                        param(entry.key, entry.value)
                    }
                }
            }

            is MetrixEvents -> {
                Metrix.newEvent(type.eventName, type.parameters)
            }

            is MetrixAction -> {
                when (type) {
                    is MetrixAction.SetPushToken -> {
                        Metrix.setPushToken(type.token)
                    }
                }
            }

            is WebEngageAction -> {
                when (type) {
                    is WebEngageAction.SendUserData -> {
                        // Logs the user in by SSO id first, then sets name, birth date, email and
                        // phone on the same user object, which is read once from the service.
                        with(webengageRepository.service) {
                            val user = user
                            user.login(type.ssoUserId)
                            user.setFirstName(type.firstName)
                            user.setLastName(type.lastName)
                            user.setBirthDate(type.birthday)
                            user.setEmail(type.email)
                            user.setPhoneNumber(type.mobile)
                        }
                    }

                    is WebEngageAction.LoginUser -> {
                        val webEngageUser = webengageRepository.service.user
                        webEngageUser.login(type.ssoId)
                    }

                    is WebEngageAction.LogoutUser -> {
                        webengageRepository.service.user.logout()
                    }

                    is WebEngageAction.SetInstallationSource -> {
                        val webEngageUser = webengageRepository.service.user
                        webEngageUser.setAttribute("installationSource", type.source)
                    }

                    is WebEngageAction.SetDevicePushOptIn -> {
                        val webEngageUser = webengageRepository.service.user
                        webEngageUser.setDevicePushOptIn(type.granted)
                    }

                    is WebEngageAction.SetPushToken -> {
                        // Unlike the other WebEngage branches, this one calls the WebEngage
                        // singleton instead of the repository's service.
                        WebEngage.get().setRegistrationID(type.token)
                    }

                    is WebEngageAction.SetUserLocation -> {
                        val webEngageUser = webengageRepository.service.user
                        // The cast gives null a String type so that the String overload of
                        // setAttribute is chosen, and both city and state are set to null.
                        webEngageUser.setAttribute("city", null as String?)
                        webEngageUser.setAttribute("state", null as String?)
                    }

                    is WebEngageAction.SetUserPhoneNumber -> {
                        val webEngageUser = webengageRepository.service.user
                        // Passes null as the phone number.
                        webEngageUser.setPhoneNumber(null)
                    }
                }
            }

            is WEEvent -> {
                // The event name and properties are passed unchanged to the service's tracker.
                webengageRepository.service.analytics.track(
                    type.eventName, type.properties
                )
            }

            is FirebaseActions.UpdateFCMToken -> {
                // The suspend call needs a coroutine, so it runs on the injected scope, and
                // logEvent returns no result or error to its caller.
                coroutineScope.launch {
                    fcmRepo.setOrUpdateFcmToken(type.token)
                }
            }
        }
    }
}
