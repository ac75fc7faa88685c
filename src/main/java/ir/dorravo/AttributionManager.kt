/*
 * Fetches this install's attribution from the network, persists it, and hands it to an app
 * listener on the UI executor. checkAttributionState starts the flow only when no attribution is
 * stored and the install is fresh, and it waits for the user id before the first request. A
 * NOT_ATTRIBUTED_YET answer or a failed request schedules another attempt with a growing delay, so
 * requests repeat until a real status arrives. Deeplink launches carrying a metrix_token query
 * parameter ask the server to re-attribute and clear the stored flag.
 */
package ir.dorravo

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.internal.utils.common.secondsExponentialBackoff
import ir.dorravo.messaging.EventCourier
import ir.dorravo.network.NetworkCourier
import ir.dorravo.session.MetrixAppLifecycleListener

internal class AttributionManager(
    private val metrixLifecycle: MetrixLifecycle,
    private val networkCourier: NetworkCourier,
    private val eventCourier: EventCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    metrixStorage: MetrixStorage
) {
    /**
     * Kept in memory only and never reset, so each retry in this process waits longer than the one
     * before; it starts again at 0 only when the object is recreated.
     */
    private var requestRetryCount = 0
    /**
     * Persisted so that a finished attribution survives restarts and stops checkAttributionState
     * from requesting again; a deeplink re-attribution clears it.
     */
    private var attributionRetrieved by metrixStorage.storedBoolean(
        "attribution_captured",
        false
    )

    /**
     * Stored copy that listeners receive. Only a response whose status is not NOT_ATTRIBUTED_YET
     * overwrites it, so until then it holds the default AttributionData().
     */
    var attributionData: AttributionData by metrixStorage.storedObject(
        "attribution_data",
        default = AttributionData(),
        clazz = AttributionData::class.java
    )
        private set

    /**
     * Callback for sending attribution data back to the app.
     */
    private var attributionListener: OnAttributionChangeListener? = null

    private fun attributionInfoReceived(attribution: AttributionData) {
        // A NOT_ATTRIBUTED_YET answer is not stored and does not mark attribution as done; it
        // triggers another backoff retry.
        if (attribution.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
            // The device isn't attributed yet, so we retry on another time.
            retryDataCapture()
        } else {
            attributionRetrieved = true
            attributionData = attribution
        }
        // Runs in both branches, so after a NOT_ATTRIBUTED_YET answer the listener still fires but
        // receives the previously stored data.
        callAttributionListener()
    }

    private fun callAttributionListener() {
        // The listener is captured here, so a later change or clear of the field does not affect
        // the UI call already queued.
        val listener = attributionListener ?: return
        uiExecutor { listener.onAttributionChanged(attributionData) }
    }

    private fun checkForReAttribution(uri: Uri?) {
        uri?.let {
            Mlog.trace("Attribution", "Extracting metrix token and calling for re-attribution", "uri" to it.toString())
            // Android's getQueryParameter throws on opaque URIs such as mailto:x, so those are
            // skipped.
            if (!it.isOpaque) {
                it.getQueryParameter("metrix_token")?.let { metrixId ->
                    // Calling server re-attribute
                    eventCourier.callForReAttribution(metrixId)
                    // Only clears the flag and makes no new request here; the next
                    // checkAttributionState call on a fresh install fetches again.
                    attributionRetrieved = false
                }
            }
        }
    }

    /**
     * If it was a deeplink launch this method will extract it, otherwise it returns null.
     */
    private fun getActivityIntentData(activity: Activity): Uri? {
        val action = activity.intent.action
        // Only ACTION_VIEW launches count as deeplinks, and a VIEW intent without data still
        // yields null.
        if (action != null && action == Intent.ACTION_VIEW) {
            Mlog.debug("Session", "activity launched by a deeplink", "action" to action, "data" to activity.intent.data.toString())
            val data = activity.intent.data
            if (data == null) {
                Mlog.debug("Session", "deeplink intent data was null")
                return null
            }
            return data
        } else {
            Mlog.debug("Session", "activity launched normally")
            return null
        }
    }

    /**
     * Requests for attribution info and registers response callbacks.
     */
    private fun requestForAttributionInfo() {
        Mlog.debug("Attribution", "Requesting for attribution info", "Retry count" to requestRetryCount)
        callBy(
            networkCourier.getAttributionInfo(),
            onSuccess = { response ->
                Mlog.debug("Attribution", "User attribution info retrieved", "Attribution Info" to response)
                attributionInfoReceived(response)
            },
            onFailure = {
                Mlog.error("Attribution", "Failed to retrieve attribution info. Scheduling a retry", it, "Retry count" to requestRetryCount)
                retryDataCapture()
            }
        )
    }

    /**
     * Schedules a retry for data capture.
     */
    private fun retryDataCapture() {
        // The counter is incremented before use, so the first retry passes 1 and the fifth passes
        // 5, each with a base of 10.
        cpuExecutor(secondsExponentialBackoff(ATTRIBUTION_REQUEST_BACKOFF_BASE, ++requestRetryCount)) {
            requestForAttributionInfo()
        }
    }

    /**
     * Sets a callback listener that will be called for: "attribution is changed"
     */
    fun setAttributionListenerCallback(listener: OnAttributionChangeListener?) {
        // Passing null removes the listener. If attribution is already stored, the new listener is
        // called right away instead of waiting for the next response.
        attributionListener = listener
        if (attributionRetrieved) {
            callAttributionListener()
        }
    }

    fun checkAttributionState() {
        if (!attributionRetrieved) {
            // Non-fresh installs never request attribution from here, even if none was ever
            // stored.
            if (applicationInfoHelper.isFreshInstall()) {
                metrixLifecycle.waitForUserId {
                    requestForAttributionInfo()
                }
            } else {
                Mlog.debug("Attribution", "This is not considered as a fresh installation. No request for attribution will be made.")
            }
        }
    }

    /**
     * Re-attribution depends only on the launching intent, so a launch that is not a deeplink does
     * nothing.
     */
    fun doOnActivityCreated(activity: Activity) {
        getActivityIntentData(activity)?.let {
            Mlog.trace("Attribution", "Triggering re-attribution due to deeplink launch.", "uri" to it.toString())
            checkForReAttribution(it)
        }
    }

    companion object {
        private const val ATTRIBUTION_REQUEST_BACKOFF_BASE = 10
    }
}
