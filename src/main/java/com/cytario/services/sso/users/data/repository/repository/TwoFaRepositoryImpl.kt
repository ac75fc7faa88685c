/*
 * Wraps each two-factor, password and email-verification call of the remote data source in one
 * repeated pattern that returns a DataResult. Every method switches to the IO dispatcher, checks
 * connectivity through NetworkConnectionUtil, calls the matching data source method and wraps the
 * reply's data in ApiSuccess. Any throwable, including the offline exception raised by that check,
 * goes to handleApiException together with a block that reads the failed response body as
 * ApiServiceJsonWithoutData and builds an ApiError from it. Every result, success or failure,
 * passes through toDataResult before it is returned, and the class keeps no state of its own
 * between calls.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.data.source.TwoFaRemoteDataSourceImpl
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse
import com.cytario.services.sso.users.domain.repository.TwoFaRepository
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no mutable fields; every method uses its two injected dependencies in the same order,
 * asking the connectivity helper first and calling the data source only after that check passes.
 */
class TwoFaRepositoryImpl @Inject constructor(
    private val remoteDataSource: TwoFaRemoteDataSourceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : TwoFaRepository {

    /**
     * Forwards googleOtp, newGoogleOtp and newGoogleToken in that order to the data source's
     * changeGoogleTwoFa and returns the reply's data as a DataResult<ResponseMessage>.
     */
    override suspend fun changeGoogleTwoFa(
        googleOtp: String,
        newGoogleOtp: String,
        newGoogleToken: String
    ): DataResult<ResponseMessage> {
        // Runs the whole body on Dispatchers.IO, including the error-body read inside the catch,
        // so the calling coroutine suspends instead of blocking its own thread.
        return withContext(Dispatchers.IO) {
            try {
                // Checked before any request is built; when offline, the
                // NetworkConnectionException is caught just below and reaches handleApiException
                // like any server failure, so there is no separate early-return path.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                // A failure that surfaces as Ktor's ResponseException is the case the catch block
                // expects, because only that type carries the response whose body is decoded
                // below.
                val response = remoteDataSource.changeGoogleTwoFa(
                    googleOtp, newGoogleOtp, newGoogleToken
                )
                // Only response.data is carried forward, and the success message is set to null.
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                // handleApiException receives the throwable, the connectivity helper and a block;
                // that block is how a server error body becomes an ApiError, and its own catch
                // turns any Exception raised inside it into ApiUnknownError.
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        // The cast assumes a ResponseException; any other throwable that reaches
                        // this block fails the cast, and a body that does not decode as
                        // ApiServiceJsonWithoutData also throws, both ending in ApiUnknownError
                        // below.
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        // Groups the server's errors by reason, keeping each message in arrival
                        // order with null turned into an empty string. Example: errors (email,
                        // "bad"), (email, null), (code, "expired") give two Bit24Error entries,
                        // email with ["bad", ""] and code with ["expired"]. takeIf turns an empty
                        // list into null, so bit24Errors is either null or non-empty.
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            // One Bit24Error per distinct reason: the map key becomes the reason
                            // and the value is the list of all messages that shared it.
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        // Arguments are the status, the message (empty when absent), the server
                        // error code (may be null) and the grouped errors.
                        ApiResult.ApiError(
                            when {
                                // A 400 that carries at least one error reason is reported as 422;
                                // a 400 without reasons stays 400, and a missing statusCode
                                // becomes -1. Example: statusCode 400 with one reason gives 422,
                                // while 403 with reasons stays 403.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        // Reached when the cast, the body read or the grouping throws, so the
                        // caller gets a generic unknown error instead of an exception.
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Forwards the current, new and confirmation passwords in that order to the data source and
     * returns its ResponseMessage data; this method does not compare newPassword with
     * confirmationPassword itself.
     */
    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmationPassword: String
    ): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                // When isConnected() is false the passwords are never handed to the data source;
                // the offline exception produces the result instead.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.changePassword(
                    currentPassword, newPassword, confirmationPassword
                )
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        // Duplicate reasons in the body merge into one Bit24Error that holds all
                        // of their messages, so the list length equals the number of distinct
                        // reasons, not the number of errors.
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // With this mapping a caller sees 422 rather than 400 whenever the
                                // body lists at least one reason, and the plain 400 only when the
                                // errors list is absent or empty.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Returns a DataResult<Token>, taken from the data field of the data source's reply to
     * disableEmailForLogin(code).
     */
    override suspend fun disableEmailForLogin(
        type: String,
        code: String
    ): DataResult<Token> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.disableEmailForLogin(code)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        // The error body is decoded as ApiServiceJsonWithoutData even though the
                        // success type here is Token, since only the status and error fields are
                        // read on failure.
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // Example: statusCode 400 with errors for two reasons gives 422
                                // with two Bit24Error entries; statusCode 400 with an error object
                                // but no errors list gives 400 with null errors.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Passes code and sessionToken in that order to the data source and returns the
     * ResponseMessage held in the reply's data.
     */
    override suspend fun disableGoogleForLogin(
        code: String,
        sessionToken: String
    ): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                // When offline, sessionToken is never sent; the NetworkConnectionException path
                // produces the result.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.disableGoogleForLogin(code, sessionToken)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        // When the body has an error object but no errors list, this chain yields
                        // null, and the status falls through to the server's own statusCode.
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        // Any Exception while decoding, including a failed cast for a non-response
                        // throwable, collapses into this single unknown-error value.
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Sends code then googleOtp to the data source's disableGoogleTwoFa; the second argument here
     * is a one-time code, whereas in disableGoogleForLogin it is a session token.
     */
    override suspend fun disableGoogleTwoFa(
        code: String,
        googleOtp: String
    ): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.disableGoogleTwoFa(code, googleOtp)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        // Decoding happens after the exception was thrown and depends on the
                        // response body still being readable from the call; if the read fails for
                        // any reason, the result becomes ApiUnknownError.
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // Only the body's own statusCode is used here; the throwable is
                                // not consulted for a status once the body has been decoded.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Returns a DataResult<ResponseMessage> from the data source's disableSmsForLogin(code), while
     * the email counterpart returns a Token.
     */
    override suspend fun disableSmsForLogin(
        type: String,
        code: String
    ): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.disableSmsForLogin(code)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        // groupBy keeps reasons in the order they first appear, so the Bit24Error
                        // entries follow the order of their first occurrence in the body.
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Takes no input; the result is the ResponseMessage data of the data source's
     * enableEmailSwitch reply.
     */
    override suspend fun enableEmailSwitch(): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                // With no arguments to check, connectivity is the only local precondition before
                // the request is made.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.enableEmailSwitch()
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // Only a 400 that has at least one reason is rewritten; every
                                // other code, including a 422 sent by the server itself, passes
                                // through unchanged.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * No-argument call following the same flow as enableEmailSwitch; the result is the
     * ResponseMessage data of the data source's enableGoogleSwitch reply.
     */
    override suspend fun enableGoogleSwitch(): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.enableGoogleSwitch()
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // Example: a body with a null statusCode and a non-empty errors
                                // list gives -1, because the 422 rule needs an explicit 400.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Forwards googleOtp then googleToken to the data source's enableGoogleTwoFa and returns the
     * reply's ResponseMessage data.
     */
    override suspend fun enableGoogleTwoFa(
        googleOtp: String,
        googleToken: String
    ): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.enableGoogleTwoFa(googleOtp, googleToken)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        // Missing messages are stored as empty strings, so each Bit24Error value
                        // list has exactly one entry for every error that carried that reason.
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * No-argument call whose reply data is returned as ResponseMessage, following the same flow as
     * the email and Google switches.
     */
    override suspend fun enableSmsSwitch(): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.enableSmsSwitch()
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        // Any failure while decoding the error body ends here, so the decoding
                        // exception itself never reaches the caller.
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Fetches a GoogleSecretHolder from the data source; on success the holder from response.data
     * is returned inside the DataResult.
     */
    override suspend fun getGoogleSecret(): DataResult<GoogleSecretHolder> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.getGoogleSecret()
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // The same status rule applies to this read-only request: a 400
                                // with reasons becomes 422, and a 400 without them stays 400.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Reads a TwoFaStatus from the data source; the type comes from the core domain model, not
     * from this module's entity package.
     */
    override suspend fun getTwoFaSettings(): DataResult<TwoFaStatus> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.getTwoFaSettings()
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // Example: a 401 body that lists reasons keeps 401 along with the
                                // grouped errors, since only 400 is remapped.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Passes the whole LoginPasswordRequest as the data source's param argument and returns its
     * ResponseMessage data; no field of the request is read here.
     */
    override suspend fun togglePasswordForAllActions(request: LoginPasswordRequest): DataResult<ResponseMessage> {
        return withContext(Dispatchers.IO) {
            try {
                // The request object is not sent when offline; the caller receives the result
                // built from the NetworkConnectionException instead.
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.togglePasswordForAllActions(
                    param = request
                )
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Submits code by name to the data source's verifyEmailCode and returns the Token carried in
     * the reply's data.
     */
    override suspend fun verifyEmailCode(code: String): DataResult<Token> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.verifyEmailCode(
                    code = code
                )
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // A rejected code whose body lists reasons comes back as 422 with
                                // those reasons, while one rejected with only a message and code
                                // stays at the server's status.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Calls the data source's verifyEmailForDeleteCode with code and, like verifyEmailCode, yields
     * a Token from the reply's data.
     */
    override suspend fun verifyEmailForDeleteCode(code: String): DataResult<Token> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.verifyEmailForDeleteCode(code)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Passes googleOtp as the data source's code parameter and returns the GoogleVerifyResponse
     * held in the reply's data.
     */
    override suspend fun verifyGoogleTwoFa(googleOtp: String): DataResult<GoogleVerifyResponse> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                val response = remoteDataSource.verifyGoogleTwoFa(
                    code = googleOtp
                )
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                // The server error code, when present, is passed unchanged as the
                                // third ApiError argument, so callers can tell failures apart even
                                // when the status is the same.
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

    /**
     * Forwards token, email and code in that order to the data source's verifyNewEmail and returns
     * the resulting Token.
     */
    override suspend fun verifyNewEmail(
        token: String,
        email: String,
        code: String
    ): DataResult<Token> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
                // All three strings go out unchanged; this method does not reject empty values
                // before sending them.
                val response = remoteDataSource.verifyNewEmail(token, email, code)
                ApiResult.ApiSuccess(data = response.data, message = null)
            } catch (throwable: Throwable) {
                handleApiException(throwable, networkConnectionUtil) {
                    try {
                        val response =
                            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                        val bit24Errors = response.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy({
                            it.reason
                        }, {
                            (it.message ?: "")
                        })?.map {
                            Bit24Error(
                                it.key, it.value
                            )
                        }
                        ApiResult.ApiError(
                            when {
                                response.statusCode == 400 && bit24Errors != null && bit24Errors.isNotEmpty() -> 422
                                else -> response.statusCode ?: -1
                            },
                            response.error?.message ?: "",
                            response.error?.code,
                            bit24Errors
                        )
                    } catch (e: Exception) {
                        // As in every method of this class, a decoding failure yields
                        // ApiUnknownError, which toDataResult then converts like any other
                        // ApiResult.
                        ApiResult.ApiUnknownError
                    }
                }
            }.toDataResult()
        }
    }

}
