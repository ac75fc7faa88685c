/*
 * Implements WebEngageService as an injectable class that reads the WebEngage user and analytics
 * handles from WebEngage.get() once, when it is constructed.
 */
package com.cytario.analytics.webengage.data.remote

import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage
import javax.inject.Inject

class WebEngageServiceImpl @Inject constructor() : WebEngageService {

    val user: User = WebEngage.get().user()
    val analytics: Analytics = WebEngage.get().analytics()
}
