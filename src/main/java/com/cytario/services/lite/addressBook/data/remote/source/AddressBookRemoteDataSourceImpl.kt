/*
 * Fetches and changes address-book and whitelist data over the network, and returns every call as
 * a DataResult. Each public method runs on the IO dispatcher and follows the same path: it checks
 * connectivity, calls the matching AddressBookApiService method, and wraps the data and message in
 * ApiResult.ApiSuccess. On any Throwable it hands the exception to handleApiException, together
 * with a block that reads the server's error body into ApiResult.ApiError. The try/catch is an
 * expression, and toDataResult converts the ApiResult it yields. The two private helpers hold that
 * error-body parsing for the whitelist changes, while the other methods inline the same logic.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.addressBook.data.remote.networking.api.AddressBookApiService
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.core.domain.model.ResponseList
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Both dependencies are injected. networkConnectionUtil is used twice: for the check before each
 * call, and as an argument to handleApiException when a call fails.
 */
class AddressBookRemoteDataSourceImpl @Inject constructor(
    private val apiService: AddressBookApiService,
    private val networkConnectionUtil: NetworkConnectionUtil
) : AddressBookRemoteDataSource {

    /**
     * Returns a page of address-book entries as a ResponseList.
     */
    override suspend fun getAddressBookData(params: GetAddressBookListParams): DataResult<ResponseList<AddressBook>> {
        // withContext returns the value of the try/catch expression, so the ApiResult from either
        // branch is what toDataResult converts at the end.
        return withContext(Dispatchers.IO) {
            try {
                // The throw sits inside the try, so an offline device goes through the same catch
                // path as a failed request.
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.getAddressBookData(params = params)
                // Success carries the response data and the server message as they come.
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (exception: Throwable) {
                // The value of handleApiException becomes the value of the catch branch. The block
                // passed to it builds an ApiResult from the exception.
                handleApiException(exception, networkConnectionUtil) {
                    // Only an HTTP error response carries a body to parse. Any other Throwable,
                    // such as the NetworkConnectionException thrown above, gives ApiUnknownError
                    // in this block.
                    if (exception is ResponseException) {
                        try {
                            // The body is read as ApiLiteJsonWithoutData because only its message
                            // and errors are used here.
                            val response = exception.response.body<ApiLiteJsonWithoutData>()
                            // A missing or empty errors map gives null. Otherwise each map entry
                            // becomes one Bit24Error: for example, address -> [too short, invalid]
                            // becomes Bit24Error with key address and those two reasons.
                            val errors = if (response.errors.isNullOrEmpty()) null else {
                                response.errors?.map {
                                    val list = ArrayList<String>()
                                    // The reasons are copied into a new ArrayList, so each
                                    // Bit24Error holds its own list.
                                    list.addAll(it.value)
                                    Bit24Error(key = it.key, reasons = list)
                                } as ArrayList<Bit24Error>
                            }
                            // The error carries the HTTP status code from the response (for
                            // example 422), the server message, and the converted field errors.
                            ApiResult.ApiError(
                                exception.response.status.value,
                                response.message,
                                null,
                                errors
                            )
                        } catch (exception: Exception) {
                            // Any exception while reading or converting the error body ends here
                            // as ApiUnknownError instead of propagating.
                            ApiResult.ApiUnknownError
                        }
                    } else ApiResult.ApiUnknownError
                }
            }.toDataResult()
        }
    }

    /**
     * Same flow and error mapping as getAddressBookData, applied to the address-book networks
     * request.
     */
    override suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams): DataResult<AddressBookNetworks> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.getAddressBookNetworks(params = params)
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (exception: Throwable) {
                handleApiException(exception, networkConnectionUtil) {
                    if (exception is ResponseException) {
                        try {
                            val response = exception.response.body<ApiLiteJsonWithoutData>()
                            val errors = if (response.errors.isNullOrEmpty()) null else {
                                response.errors?.map {
                                    val list = ArrayList<String>()
                                    list.addAll(it.value)
                                    Bit24Error(key = it.key, reasons = list)
                                } as ArrayList<Bit24Error>
                            }
                            ApiResult.ApiError(
                                exception.response.status.value,
                                response.message,
                                null,
                                errors
                            )
                        } catch (exception: Exception) {
                            ApiResult.ApiUnknownError
                        }
                    } else ApiResult.ApiUnknownError
                }
            }.toDataResult()
        }
    }

    /**
     * Removes whitelist entries described by a raw map. Values in the map may be null and are
     * handed to the API service as they are.
     */
    override suspend fun deleteWhitelist(params: Map<String, String?>): DataResult<Message> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.deleteWhitelist(params = params)
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (exception: Throwable) {
                handleApiException(exception, networkConnectionUtil) {
                    // The error body is parsed by handleDeleteWhitelistException.
                    handleDeleteWhitelistException(exception)
                }
            }.toDataResult()
        }
    }

    /**
     * Sends a whitelist toggle request. Because it reuses handleDeleteWhitelistException, its
     * failures map exactly like those of deleteWhitelist.
     */
    override suspend fun toggleWhiteList(
        toggleWhiteListRequest: ToggleWhiteListRequest
    ): DataResult<Message> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.toggleWhiteList(toggleWhiteListRequest)
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    handleDeleteWhitelistException(e)
                }
            }.toDataResult()
        }
    }

    /**
     * Loads the address books used for trading. Its failure block casts instead of checking the
     * type.
     */
    override suspend fun getTradeAddressBookData(
        params: GetTradeAddressBookListParams
    ): DataResult<AddressBooks> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.getTradeAddressBookData(params = params)
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    try {
                        // If e is not a ResponseException, this cast throws ClassCastException.
                        // The catch below turns that into ApiUnknownError, the same outcome as the
                        // explicit type check in the first two methods.
                        val response = (e as ResponseException).response.body<ApiLiteJsonWithoutData>()
                        val errors = if (response.errors.isNullOrEmpty()) null else {
                            response.errors?.map {
                                val list = ArrayList<String>()
                                list.addAll(it.value)
                                Bit24Error(key = it.key, reasons = list)
                            } as ArrayList<Bit24Error>
                        }
                        // e is smart-cast to ResponseException after the cast above, so its status
                        // is read without casting again.
                        ApiResult.ApiError(
                            e.response.status.value,
                            response.message,
                            null,
                            errors
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Adds an address to the whitelist. Its inlined failure handling matches
     * getTradeAddressBookData step for step.
     */
    override suspend fun addWhitelistAddress(addAddressRequest: AddAddressRequest): DataResult<Message> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.addWhitelistAddress(addAddressRequest)
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    try {
                        // A non-HTTP failure makes this cast throw, which ends in ApiUnknownError
                        // below.
                        val response = (e as ResponseException).response.body<ApiLiteJsonWithoutData>()
                        val errors = if (response.errors.isNullOrEmpty()) null else {
                            response.errors?.map {
                                val list = ArrayList<String>()
                                list.addAll(it.value)
                                Bit24Error(key = it.key, reasons = list)
                            } as ArrayList<Bit24Error>
                        }
                        ApiResult.ApiError(
                            e.response.status.value,
                            response.message,
                            null,
                            errors
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Switches the whitelist status of one address. Failures are mapped by
     * handleToggleWhitelistException.
     */
    override suspend fun toggleAddressWhitelistStatus(params: ToggleWhitelistAddress): DataResult<Message> {
        return withContext(Dispatchers.IO) {
            try {
                if (networkConnectionUtil.isConnected().not()) {
                    throw NetworkConnectionException()
                }
                val response = apiService.toggleAddressWhitelistStatus(params)
                ApiResult.ApiSuccess(response.data, response.message)
            } catch (exception: Throwable) {
                handleApiException(exception, networkConnectionUtil) {
                    handleToggleWhitelistException(exception)
                }
            }.toDataResult()
        }
    }

    // Reads the error body of a failed response; anything that is not a readable ResponseException becomes ApiUnknownError.
    private suspend fun handleDeleteWhitelistException(e: Throwable) = try {

        // The cast also covers non-HTTP failures: a ClassCastException here is caught below like
        // any parsing error.
        val response = (e as ResponseException).response.body<ApiLiteJsonWithoutData>()
        // Each errors entry maps to one Bit24Error, and an empty or missing map leaves errors
        // null.
        val errors = if (response.errors.isNullOrEmpty()) null else {
            response.errors?.map {
                val list = ArrayList<String>()
                list.addAll(it.value)
                Bit24Error(key = it.key, reasons = list)
            } as ArrayList<Bit24Error>
        }

        // The function's inferred result type covers both this ApiError and ApiUnknownError, so
        // callers get a single ApiResult from either outcome.
        ApiResult.ApiError(
            e.response.status.value,
            response.message,
            null,
            errors
        )
    } catch (exception: Exception) {
        ApiResult.ApiUnknownError
    }


    /**
     * Has the same body as handleDeleteWhitelistException. It is a separate helper that only
     * toggleAddressWhitelistStatus uses.
     */
    private suspend fun handleToggleWhitelistException(e: Throwable) = try {
        // A non-ResponseException fails this cast and ends in ApiUnknownError.
        val response = (e as ResponseException).response.body<ApiLiteJsonWithoutData>()
        val errors = if (response.errors.isNullOrEmpty()) null else {
            response.errors?.map {
                val list = ArrayList<String>()
                list.addAll(it.value)
                Bit24Error(key = it.key, reasons = list)
            } as ArrayList<Bit24Error>
        }
        // The status and message come from the failed HTTP response. The third argument is always
        // null here.
        ApiResult.ApiError(
            e.response.status.value,
            response.message,
            null,
            errors
        )
    } catch (exception: Exception) {
        // The fallback also covers a body that cannot be read as ApiLiteJsonWithoutData.
        ApiResult.ApiUnknownError
    }
}
