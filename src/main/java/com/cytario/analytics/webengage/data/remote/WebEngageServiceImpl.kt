package com.cytario.analytics.webengage.data.remote

import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage

class WebEngageServiceImpl : WebEngageService {

    /**
     * Both handles are fetched when the object is built, so the SDK must already be initialised by
     * then.
     */
    private val user: User = WebEngage.get().user()
    private val analytics: Analytics? = WebEngage.get().analytics()
}
