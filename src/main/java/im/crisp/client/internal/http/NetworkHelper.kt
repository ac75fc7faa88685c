package im.crisp.client.internal.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import im.crisp.client.external.Crisp
import im.crisp.client.external.Logger
import im.crisp.client.internal.data.ChatMessageRepository
import im.crisp.client.internal.exception.CrispException

import java.io.IOException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor

internal object NetworkHelper {
    interface NetworkListener {
        fun onOnline()
        fun onOffline()
    }

    private const val BASE_URL = "https://crisp.chat/"
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var websiteSlug: String? = null
    private var lastWebsiteId: String? = null

    private val listeners: MutableList<NetworkListener> = ArrayList()

    fun intercept(chain: RealInterceptorChain): Response {
        return interceptOnline(chain)
    }

    /**
     * Retrieves the website ID and normalizes it to the last segment of its URL path.
     * @return the normalized website ID.
     * @throws CrispException if the website ID is in invalid format.
     */
    @Throws(CrispException::class)
    fun getWebsiteId(): String? {
        val latestWebsiteId: String = ChatMessageRepository.getInstance().getWebsiteId()
        // The slug is recomputed only when there is none cached or the repository's ID differs
        // from the one it was derived from.
        if (websiteSlug == null || latestWebsiteId != lastWebsiteId) {
            try {
                // The ID is resolved against the base URL so a bare ID or a full path both reduce
                // to one segment; for "a/b/" the path splits to "", "a", "b" and the slug is "b".
                val url = URL(BASE_URL + latestWebsiteId)
                val uri = URI(url.protocol, url.host, url.path, null)
                val paths = uri.toURL().path.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                // A path that splits to nothing fails here with an index exception, which is
                // reported as an invalid website ID.
                websiteSlug = paths[paths.size - 1]

                // Stored only after the slug is set, so a failed parse leaves the previous pair
                // intact and retries next call.
                lastWebsiteId = latestWebsiteId
            } catch (e: MalformedURLException) {
                // Throw base application exception
                throw CrispException("Invalid WebsiteID", e)
            } catch (e: URISyntaxException) {
                // Throw base application exception
                throw CrispException("Invalid WebsiteID", e)
            } catch (e: IndexOutOfBoundsException) {
                // Throw base application exception
                throw CrispException("Invalid WebsiteID", e)
            }
        }
        return websiteSlug
    }

    /**
     * Creates OkHttpClient and attaches interceptors to it.
     */
    fun createHttpClient(): OkHttpClient {
        // Added as a network interceptor, so it runs once per network exchange, after any
        // application interceptors.
        val switchingInterceptor = SwitchingInterceptor(0)
        val builder = OkHttpClient.Builder()
            .addNetworkInterceptor(switchingInterceptor)
        val crispLogLevel = Crisp.getLogLevel()
        val loggingLevel = crispLogLevel.toHttpLevel()
        // Logging is attached only when the mapped level is not NONE.
        if (loggingLevel != HttpLoggingInterceptor.Level.NONE) {
            val logger = HttpLoggingInterceptor(com.google.firebase.perf.transport.a_2(20))
            logger.level = loggingLevel
            builder.addInterceptor(logger)
        }
        return builder.build()
    }

    /**
     * Checks for network availability.
     * @return Flag indicating if network is available
     */
    val isNetworkAvailable: Boolean
        get() = hasNetworkConnection(null)

    // Registers a callback notifying the listeners when the network becomes available or is lost
    fun registerCallback(context: Context) {
        // Registration happens once; later calls return without registering a second callback
        // until unregisterCallback clears it.
        if (networkCallback == null) {
            val callback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    onNetworkAvailable()
                }

                override fun onLost(network: Network) {
                    onNetworkLost()
                }
            }
            networkCallback = callback
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
                registerNetworkCallback(
                    NetworkRequest.Builder().build(), callback
                )
            }
        }
    }

    fun onNetworkAvailable() {
        notifyListenersOnline()
    }

    fun onNetworkLost() {
        notifyListenersOffline()
    }

    /**
     * Checks for network connectivity.
     * @return Flag indicating if device is online or not.
     */
    fun hasNetworkConnection(context: Context?): Boolean {
        // Falls back to the SDK context; with neither, the device counts as offline.
        val ctx = context ?: Crisp.getContext() ?: return false

        try {
            val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Q on, only cellular, Wi-Fi or Ethernet transport counts as online; any other
            // transport, or no active network, reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = manager.activeNetwork
                val networkCapabilities = manager.getNetworkCapabilities(network)
                return networkCapabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            }
            val networkInfo = manager.activeNetworkInfo
            // Before Q, a connection still being set up already counts as available.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        } catch (e: SecurityException) {
            // Without permission to read network state the device counts as offline instead of
            // throwing.
            return false
        }
    }

    /**
     * Interceptor for turning off the API calls in case there's not network connection.
     */
    private fun interceptOnline(chain: Interceptor.Chain): Response {
        // Throwing IOException makes OkHttp report an ordinary call failure to the caller.
        if (!isNetworkAvailable) {
            throw IOException("No network connectivity")
        }
        // Go ahead with the request if network is available
        return chain.proceed(chain.request())
    }

    /**
     * Adds an HTTP network status listener to the listeners list.
     * @param listener The listener to be added.
     * @return Flag indicating if the listener was added or not.
     */
    @Synchronized
    fun addListener(listener: NetworkListener): Boolean {
        // Duplicates are refused so a listener is notified once per event.
        if (listeners.contains(listener)) {
            return false
        }
        listeners.add(listener)
        return true
    }

    /**
     * Removes an HTTP network status listener from the listeners list.
     * @param listener The listener to be removed.
     * @return Flag indicating if the listener was removed or not.
     */
    @Synchronized
    fun removeListener(listener: NetworkListener): Boolean {
        if (!listeners.contains(listener)) {
            return false
        }
        listeners.remove(listener)
        return true
    }

    @Synchronized
    private fun notifyListenersOnline() {
        // Listeners run while the lock is held; one that calls addListener or removeListener from
        // its callback changes the list mid-iteration and causes a
        // ConcurrentModificationException.
        for (listener in listeners) {
            listener.onOnline()
        }
    }

    @Synchronized
    private fun notifyListenersOffline() {
        for (listener in listeners) {
            listener.onOffline()
        }
    }

    fun unregisterCallback(context: Context) {
        // Does nothing when no callback is registered, so repeated calls are harmless.
        if (networkCallback != null) {
            ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
                unregisterNetworkCallback(networkCallback!!)
            })
            networkCallback = null
        }
    }

    private fun logInfo(message: String) {
        Crisp.log(Logger.Level.INFO, "Crisp", message)
    }

    fun log(message: String) {
        logInfo(message)
    }
}
