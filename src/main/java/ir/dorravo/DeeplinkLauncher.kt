package ir.dorravo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.getQueryParameter
import ir.dorravo.network.NetworkCourier
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.callForHeader

internal class DeeplinkLauncher(
    private val sessionIdProvider: SessionIdProvider,
    private val networkCourier: NetworkCourier,
    private val referrerLifecycle: ReferrerLifecycle,
    private val referrer: Referrer,
    private val context: Context,
    private val applicationInfoHelper: ApplicationInfoHelper,
    metrixStorage: MetrixStorage
) {
    private var deeplinkListener: OnDeeplinkResponseListener? = null
    private var deeplinkUri: Uri? = null
    /**
     * Persisted across restarts: once true, checkForDeferredDeeplink returns early and no link is
     * handed to a listener again.
     */
    private var deferredDeeplinkLaunched by metrixStorage.storedBoolean("deferred_deeplink_called", false)
    /**
     * Set when a link arrives and cleared when the listener is called, so setting a listener again
     * does not repeat the delivery.
     */
    private var shouldCallListener = false

    /**
     * With no listener this does nothing, leaving deeplinkUri and shouldCallListener set for
     * setDeepLinkResponseListener to deliver later. The flags change before the UI post, so a
     * second arrival cannot deliver twice.
     */
    private fun callDeeplinkListener(receivedDeeplink: Uri) {
        deeplinkListener?.let { listener ->
            // marking that deeplink is launched, so we don't try to call listener again
            deferredDeeplinkLaunched = true
            shouldCallListener = false
            var launchDeeplink = false
            uiExecutor {
                launchDeeplink = listener.launchReceivedDeeplink(receivedDeeplink)
                if (launchDeeplink) {
                    launchDeepLink(receivedDeeplink)
                }
            }
        }
    }

    /**
     * If no listener is set yet, each new link overwrites deeplinkUri, so the last one found is
     * the one delivered later.
     */
    private fun deferredDeeplinkReceived(deeplink: Uri) {
        if (deferredDeeplinkLaunched) return
        deeplinkUri = deeplink
        shouldCallListener = true
        callDeeplinkListener(deeplink)
    }

    /**
     * Decodes URL-safe Base64 into bytes, builds a String from them and parses it as a Uri.
     * Malformed Base64 throws IllegalArgumentException, which is logged and turned into null.
     */
    private fun fetchDeferredDeeplink(referrer: String): Uri? {
        getQueryParameter(referrer, METRIX_DEEPLINK_KEY)?.let {
            return try {
                Base64.decode(it, Base64.URL_SAFE)
                    .let(::String)
                    .let(Uri::parse)
            } catch (e: IllegalArgumentException) {
                Mlog.error.withError(e).withTag("Deeplink").log()
                null
            }
        }
        return null
    }

    /**
     * Fallback path: sends metrix_token to the server and parses the response's location header
     * into the link. Exceptions thrown here are logged, not rethrown.
     */
    private fun fetchLegacyDeferredDeeplink(referrer: String) {
        try {
            getQueryParameter(referrer, "metrix_token")?.let { token ->
                networkCourier.getDeeplink(token)
                    .callForHeader("location") { location ->
                        parseLocation(location)?.let(::deferredDeeplinkReceived)
                    }
            }
        } catch (e: Exception) {
            Mlog.error.withError(e).withTag("Deeplink").log()
        }
    }

    /**
     * A plain substring test on the decoded referrer, not a parsed query parameter.
     */
    private fun isMetrixDeeplink(referrer: String): Boolean {
        return referrer.contains("is_deeplink=true")
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    internal fun launchDeepLink(deeplink: Uri) {
        // The intent is limited to this app's package, and NEW_TASK lets it start from a
        // non-Activity context. Checking queryIntentActivities first means a link with no matching
        // activity is only logged, instead of startActivity throwing.
        val intent = Intent(Intent.ACTION_VIEW, deeplink)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setPackage(context.packageName)
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            Mlog.info("Deeplink", "Opening deferred deeplink", "deeplink" to deeplink.toString())
            context.startActivity(intent)
        } else {
            Mlog.warn("Deeplink", "Unable to open deeplink", "deeplink" to deeplink.toString())
        }
    }

    private fun parseLocation(location: String): Uri? {
        // Parsing tracker's destination URL, some examples for url format:
        // intent://host?token=abc#Intent;scheme=example;package=com.example.app;end
        // intent://host?token=abc#Intent;package=com.example.app;scheme=example;end
        return INTENT_REGEX.find(location)?.let {
            val (schemePart, scheme) = it.destructured
            return@let Uri.parse("$scheme://$schemePart")
        } ?: kotlin.run {
            Mlog.error("Deeplink", "Invalid tracker location provided.", "Location" to location)
            null
        }
    }

    private fun referrerReceived(referrer: String) {
        Uri.decode(referrer)?.let { decodedReferrer ->
            if (isMetrixDeeplink(decodedReferrer)) {
                val deeplink = fetchDeferredDeeplink(decodedReferrer)
                if (deeplink != null) {
                    deferredDeeplinkReceived(deeplink)
                } else {
                    fetchLegacyDeferredDeeplink(referrer)
                }
            }
        }
    }

    /**
     * Returns early unless this is the first session, a fresh install, and no link was delivered
     * before. Every referrer source is checked, so more than one may supply a link.
     */
    fun checkForDeferredDeeplink() {
        if (deferredDeeplinkLaunched ||
            !sessionIdProvider.isFirstSession ||
            !applicationInfoHelper.isFreshInstall
        ) {
            return
        }
        referrerLifecycle.waitForReferrerData {
            referrer.allReferrerData.forEach { referrerResult ->
                referrerResult.referrer?.let { referrer ->
                    referrerReceived(referrer)
                }
            }
        }
    }

    /**
     * Passing null clears the listener. A link that arrived while no listener was set is delivered
     * now, if it is still the first session.
     */
    fun setDeepLinkResponseListener(listener: OnDeeplinkResponseListener?) {
        this.deeplinkListener = listener
        val deeplinkUri = this.deeplinkUri
        if (deeplinkUri != null &&
            !deferredDeeplinkLaunched &&
            sessionIdProvider.isFirstSession &&
            shouldCallListener
        ) {
            callDeeplinkListener(deeplinkUri)
        }
    }

    companion object {
        private val INTENT_REGEX = Regex("intent://(.*)#.*scheme=([^;]*);")
        private const val METRIX_DEEPLINK_KEY = "metrix_deeplink"
    }
}
