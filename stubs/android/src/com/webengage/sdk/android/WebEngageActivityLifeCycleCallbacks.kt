// Stand-in for the WebEngage SDK's activity tracker (com.webengage:android-sdk, not served by the
// registry): it keeps the configuration and the activity in front; nothing is sent.
package com.webengage.sdk.android

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.app.Application

class WebEngageActivityLifeCycleCallbacks(
    val context: Context,
    val config: WebEngageConfig
) : Application.ActivityLifecycleCallbacks {
    /** The activity last resumed, null once it pauses. */
    var resumedActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { resumedActivity = activity }
    override fun onActivityPaused(activity: Activity) { if (resumedActivity === activity) resumedActivity = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
