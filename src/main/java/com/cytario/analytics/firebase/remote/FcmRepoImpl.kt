package com.cytario.analytics.firebase.remote

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.model.Nothing
import io.ktor.client.call.body
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class FcmRepoImpl @Inject constructor(
    private val api: FcmApi
) : FcmRepo {

    /**
     * Does not rethrow an Exception other than a CancellationException: it reports it and returns Response(), whose success is false.
     */
    suspend fun setOrUpdateFcmToken(deviceToken: String): Response<Nothing> {
        return try {
            api.sendDeviceToken(deviceToken).body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.reportException()
            Response()
        }
    }

}
