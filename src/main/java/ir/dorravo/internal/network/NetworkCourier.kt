package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call

/**
 * This class is our Gateway to the Network.
 * Every interaction with the API is only accessible
 * through this class.
 *
 * */
internal class NetworkCourier(
    moshi: MetrixMoshi,
) {
    private val client: ApiClient = ServiceGenerator.createService(
        "https://cdn.analytics.example/",
        ApiClient::class.java,
        moshi,
    )

    /**
     * Using this method, we get the call that fetches the main configuration from the API.
     */
    fun getSDKConfig(): Call<ServerConfigResponseModel> {
        // Component ids are looked up by name; an unregistered component is passed as null.
        return client.getSDKConfig(
            "1.6.0",
            MetrixInternals.componentIdsByName["Metrix"],
            MetrixInternals.componentIdsByName["Deeplink"],
        )
    }

    /**
     * Used for sending crash/error logs to Sentry.
     * */
    fun reportCrash(sentryDSN: String, crash: SentryCrashModel): Call<Void> {
        // The sentryDSN argument is used only as the sentry_key of the auth header.
        val headers = mapOf(
            "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=$sentryDSN",
            "Content-Type" to "application/json",
        )
        return client.reportCrash(headers, crash)
    }
}
