/*
 * Turns calls to the SSO user-account service into DataResult values that hold either the response
 * data or a mapped error. Most methods switch to Dispatchers.IO, wrap the service call in a lambda
 * and hand it, with the connectivity helper, to a result mapper from the shared remote layer.
 * checkPassword goes through the separate lite mapper instead. disableEmailVerify and
 * editBasicInformation use a local inline mapper, and logout and makeDefaultReferral repeat its
 * steps by hand: check connectivity, call the service, keep the envelope's data, and turn a
 * failure into an ApiError built from the error body. The class keeps no mutable state beyond its
 * two injected dependencies.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.getApiDataResult as getServiceApiDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.getApiDataResult as getLiteDataResult
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.domain.entity.EditUserBasicInfo
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp
import com.cytario.services.sso.users.domain.entity.ResetPassword
import com.cytario.services.sso.users.domain.entity.SetPassword
import com.cytario.services.sso.users.domain.entity.TwoFaAuthOtp
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.services.sso.users.domain.entity.VerifyEmailOtp
import com.cytario.services.sso.users.domain.entity.VerifyLoginOtp
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * ssoApiService is internal rather than private, so code in the same module can reach the service
 * directly as well as through these wrappers.
 */
class SSORemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    internal val ssoApiService: SSOApiServiceImpl
) {

    /**
     * Passes only a trailing lambda, so overload resolution picks the inline single-argument
     * getApiDataResult. Unlike most methods below, it runs on the caller's dispatcher and does not
     * switch to Dispatchers.IO.
     */
    suspend fun disableEmailVerify(request: TwoFaSmsVerifyRequest): DataResult<Nothing> =
        getApiDataResult {
            ssoApiService.disableEmailVerify(request)
        }

    /**
     * value is forwarded unchanged, null included, next to information. The EditUserBasicInfo type
     * of the result comes from the service method's envelope type.
     */
    suspend fun editBasicInformation(
        information: UpdateBasicInformation,
        value: String?
    ): DataResult<EditUserBasicInfo> =
        getApiDataResult {
            ssoApiService.editBasicInformation(information, value)
        }

    /**
     * The offline check throws inside the try, so a missing connection reaches the same catch
     * block and handleApiException path as an HTTP failure. On success only the envelope's data
     * field is kept. crossinline forbids the passed lambda from making a non-local return out of
     * the calling method.
     */
    private suspend inline fun <D : BaseDomainModel, T : BaseJson<D>> getApiDataResult(
        crossinline api: suspend () -> ApiServiceJson<D, T>
    ): DataResult<D> =
        try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            // api() suspends until the service answers. If it throws, the ApiSuccess line is
            // skipped and control goes straight to the catch block.
            val body = api().data
            ApiResult.ApiSuccess(body, null)
        } catch (t: Throwable) {
            // The lambda given to handleApiException builds the ApiError from the response body.
            // How other kinds of throwable are treated is decided inside that extension, not here.
            t.handleApiException(networkConnectionUtil) {
                try {
                    // If t is not a ResponseException, this cast throws ClassCastException and the
                    // inner catch turns it into ApiUnknownError. The same happens when the body
                    // cannot be read as ApiServiceJsonWithoutData.
                    val response = (t as ResponseException).response
                    val jsonError = response.call.body<ApiServiceJsonWithoutData>()
                    val statusCode = jsonError.statusCode
                    val error = jsonError.error
                    // takeIf turns an empty list into null, so errors is either null or non-empty.
                    // For example, details with reasons phone, phone, email and messages a, null,
                    // b give Bit24Error(phone, [a, ""]) and Bit24Error(email, [b]). A 400 that has
                    // no details stays 400, and a null statusCode becomes -1.
                    val errors = error?.errors?.takeIf { it.isNotEmpty() }
                        ?.groupBy { error -> error.reason }
                        ?.map { entry ->
                            Bit24Error(
                                key = entry.key,
                                reasons = entry.value.map { errorDetail -> errorDetail.message ?: "" }
                            )
                        }
                    // A 400 that carries field errors is reported as a validation error (422)
                    ApiResult.ApiError(
                        statusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else (statusCode ?: -1),
                        message = (error?.message ?: ""),
                        code = error?.code,
                        errors = errors
                    )
                } catch (ex: Exception) {
                    // Any Exception thrown while reading or mapping the error body collapses to
                    // ApiUnknownError, and the status code and message are lost.
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()

    /**
     * Holds the call until getApiDataResult runs it, so the payload types follow the service
     * method.
     */
    private fun <D : BaseDomainModel, T : BaseJson<D>> getSSOApiServiceResult(
        api: suspend () -> ApiServiceJson<D, T>
    ): suspend () -> ApiServiceJson<D, T> = api

    /**
     * This overload is chosen when networkConnectionUtil is passed explicitly, which all the
     * withContext methods below do apart from checkPassword. It delegates to
     * getServiceApiDataResult from the remote layer, so their offline handling and error mapping
     * live there, not in the inline version above. Its parameter shadows the field of the same
     * name, and every caller here passes that field.
     */
    private suspend fun <D : BaseDomainModel, T : BaseJson<D>> getApiDataResult(
        api: suspend () -> ApiServiceJson<D, T>,
        networkConnectionUtil: NetworkConnectionUtil
    ): DataResult<D> = getServiceApiDataResult(networkConnectionUtil, api)

    /**
     * Only checkPassword uses this. Generic types are erased, so at runtime the cast checks only
     * that the value is a DataResult. The suppression silences the compiler's warning about the
     * unchecked part.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <D : BaseDomainModel, T : BaseJson<D>> getLiteApiDataResult(
        api: suspend () -> ApiLiteJson<D, T>
    ): DataResult<D> = getLiteDataResult(api) as DataResult<D>

    /**
     * Repeats the inline mapper by hand instead of calling it: the same connectivity check, the
     * same grouping of details by reason and the same 400-to-422 rule. A change to the error
     * mapping has to be made here, in makeDefaultReferral and in the inline getApiDataResult to
     * keep all three in step. Runs on the caller's dispatcher.
     */
    suspend fun logout(): DataResult<Nothing> {
        val result = try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            // Only the data field of the logout envelope is kept. It is typed as the core Nothing
            // model here.
            ApiResult.ApiSuccess(ssoApiService.logout().data, null)
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    val errorServiceJson = (throwable as ResponseException).response.call
                        .body<ApiServiceJsonWithoutData>()
                    val status = errorServiceJson.statusCode
                    val error = errorServiceJson.error
                    // Each groupBy entry is destructured into its reason key and its detail list.
                    // The resulting Bit24Error list matches what the inline mapper produces.
                    val errors = error?.errors?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 response carrying field errors is reported as a validation error (422)
                    val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        // toDataResult converts the ApiResult into the DataResult handed to callers, whether it is
        // a success, an ApiError or ApiUnknownError.
        return result.toDataResult()
    }

    /**
     * Uses the same hand-written mapping as logout. The referral string goes to the service
     * unchanged, and the envelope's data is typed as Message.
     */
    suspend fun makeDefaultReferral(referral:String): DataResult<Message> {
        val result = try {
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            ApiResult.ApiSuccess(
                ssoApiService.makeDefaultReferral(
                    referral
                ).data,
                null
            )
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    val errorServiceJson = (throwable as ResponseException).response.call
                        .body<ApiServiceJsonWithoutData>()
                    val status = errorServiceJson.statusCode
                    val error = errorServiceJson.error
                    val errors = error?.errors?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 response carrying field errors is reported as a validation error (422)
                    val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                }catch (e:Exception){
                    ApiResult.ApiUnknownError
                }
            }
        }
        return result.toDataResult()
    }

    /**
     * This method and the ones after it follow one pattern. They switch to Dispatchers.IO, wrap
     * the service call with getSSOApiServiceResult, then pass that lambda with
     * networkConnectionUtil to the delegating getApiDataResult. checkPassword is the exception.
     */
    suspend fun getBasicInformation(): DataResult<UserBasicInformation> = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getBasicInformation()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * No return type is declared, so it is inferred from the withContext block and follows the
     * envelope type of the service's sendRegisterOtp.
     */
    suspend fun sendRegisterOtp(mobileInfo: MobileInfo) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.sendRegisterOtp(mobileInfo)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun verifyReferralCode(referralCode: String) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            // The code is passed by name, so reordering the service method's parameters does not
            // change what this call sends.
            ssoApiService.verifyReferralCode(referralCode = referralCode)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun verifyRegistrationOtp(verifyRegistrationOtp: VerifyRegistrationOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.verifyRegisterOtp(verifyRegistrationOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun getTempToken() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getTempToken()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * The parameters arrive as email, code, but the service receives code first, then email. Both
     * are Strings, so the compiler would not catch a swap if either signature is reordered.
     */
    suspend fun verifyEmailToActivate(email: String, code: String) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.verifyEmailToActivate(code, email)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    /**
     * token is nullable and passed through as-is. This class does not decide what the service does
     * with a null token.
     */
    suspend fun activateUserAccount(mobileInfo: MobileInfo, token: String?) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.activateUserAccount(mobileInfo, token)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    /**
     * mobile, countryCode and token go to the service in the same positional order. Only token may
     * be null.
     */
    suspend fun getUserActivationInfo(
        mobile: String,
        countryCode: String,
        token: String?,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getUserActivationInfo(mobile, countryCode, token)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * Takes no arguments and calls its own endpoint, which is separate from the one sendOtpSmsCode
     * below calls.
     */
    suspend fun sendUserSmsOtp() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.sendUserSmsOtp()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun sendOtpSmsCode() =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.sendOtpSmsCode()
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    /**
     * verifyEmailOtp sends a VerifyEmailOtp, while requestEmailOtp further down sends a
     * RequestEmailOtp to a separate endpoint.
     */
    suspend fun verifyEmailOtp(verifyEmailOtp: VerifyEmailOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.verifyEmailOTP(verifyEmailOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    /**
     * enableEmailVerify, changeEmailVerify and disableEmailSwitchVerify all take a
     * TwoFaSmsVerifyRequest but call different service methods.
     */
    suspend fun enableEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.enableEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun deactivateUserAccount() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.deactivateUserAccount()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * The credentials object is sent unchanged. Any token it returns is only handed back in the
     * DataResult, and this class does not store it.
     */
    suspend fun loginWithPassword(
        loginCredentials: LoginCredentials,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.loginWithPassword(loginCredentials)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * sendLoginOtp and verifyLoginOtp are separate calls, and this class keeps nothing between
     * them.
     */
    suspend fun sendLoginOtp(twoFaAuthOtp: TwoFaAuthOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.sendLoginOtp(twoFaAuthOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun verifyLoginOtp(verifyLoginOtp: VerifyLoginOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.verifyLoginOtp(verifyLoginOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    /**
     * Takes the same MobileInfo type as sendRegisterOtp and activateUserAccount, but sends it to
     * the password-reset endpoint.
     */
    suspend fun sendPasswordResetOtp(mobileInfo: MobileInfo) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.sendPasswordResetOtp(mobileInfo)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun verifyOtp(
        mobile: String,
        countryCode: String,
        code: String,
        token: String,
    ) = withContext(Dispatchers.IO) {

        // The payload type is inferred here as well. Its four arguments are passed to
        // verifyPasswordResetOtp by position, so the order must stay mobile, countryCode,
        // code, token.
        val result = getSSOApiServiceResult {

            ssoApiService.verifyPasswordResetOtp(
                mobile,
                countryCode,
                code,
                token,
            )
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * Calls the service's setPassword with a SetPassword. resetPassword further down sends a
     * ResetPassword to a different endpoint.
     */
    suspend fun submitPassword(setPassword: SetPassword) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.setPassword(setPassword)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun getFriendsReceiveRange() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getFriendsReceiveRange()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * activateEmailRange is an Int and goes first, with email second, by position.
     */
    suspend fun sendUserEmailOtp(
        activateEmailRange: Int,
        email: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.sendUserEmailOtp(activateEmailRange, email)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * page is forwarded without any bounds check, so paging rules are left to the service.
     */
    suspend fun getAccountActivities(
        page: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getAccountActivities(page)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getProfileInfo() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getProfileInfo()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * The whole ProfileUpdate object is sent as one argument. Whatever it returns comes back typed
     * by the service's envelope.
     */
    suspend fun updateProfile(
        profileUpdate: ProfileUpdate,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.updateProfile(profileUpdate)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun changeEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.changeEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun disableEmailSwitchVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.disableEmailSwitchVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getSupportCallTimes() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getSupportCallTimes()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * date and time are plain Strings passed by position, and their format is not checked here.
     */
    suspend fun submitPhoneCallRequest(
        date: String,
        time: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.submitPhoneCallRequest(date, time)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getAntiPhishingStatus() =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.getAntiPhishingStatus()
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun setAntiPhishingPhrase(
        token: String,
        phrase: String,
        mobile: String,
        countryCode: String,
        code: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            // The arguments are passed by position in the order token, phrase, mobile,
            // countryCode, code. Reordering the parameters of either method would silently
            // send values to the wrong fields.
            ssoApiService.setAntiPhishingPhrase(
                token,
                phrase,
                mobile,
                countryCode,
                code,
            )
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * Sends only mobile, unlike setAntiPhishingPhrase and toggleAntiPhishingActivation, which also
     * send token, countryCode and code.
     */
    suspend fun getAntiPhishingPhrase(mobile: String) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult {

                ssoApiService.getAntiPhishingPhrase(mobile)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun toggleAntiPhishingActivation(
        token: String,
        state: Boolean,
        mobile: String,
        countryCode: String,
        code: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            // The arguments are passed by position, so the order token, state, mobile,
            // countryCode, code must match the service signature.
            ssoApiService.toggleAntiPhishingActivation(
                token,
                state,
                mobile,
                countryCode,
                code,
            )
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getProvinceList() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getProvinceList()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * provinceId is passed unchecked to the service.
     */
    suspend fun getProvinceCityList(
        provinceId: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getProvinceCityList(provinceId)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun checkUserRegistered(
        mobileNumber: String,
    ) = withContext(Dispatchers.IO) {

        // The country code is fixed: every check is sent for Iranian (98) mobile numbers.
        val result = getSSOApiServiceResult {

            ssoApiService.checkUserRegistered(mobileNumber, "98")
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * page and perPage go to the service by position, page first.
     */
    suspend fun getReferralFriends(
        page: Int,
        perPage: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getReferralFriends(page, perPage)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * withPagination is forwarded alongside page and perPage. This class does not decide how page
     * values are treated when it is false.
     */
    suspend fun getReferralInfo(
        page: Int,
        perPage: Int,
        withPagination: Boolean,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getReferralInfo(page, perPage, withPagination)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun requestEmailOtp(
        requestEmailOtp: RequestEmailOtp,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.requestEmailOTP(requestEmailOtp)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun checkPassword(
        password: String,
    ) = withContext(Dispatchers.IO) {

        // Answered in the lite envelope, so the lite result mapping reads it.
        getLiteApiDataResult {

            // No NetworkConnectionUtil is passed on this path, unlike the other withContext
            // methods, and the call is not wrapped by getSSOApiServiceResult first.
            ssoApiService.checkPassword(password)
        }
    }

    suspend fun resetPassword(
        resetPassword: ResetPassword,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.resetPassword(resetPassword)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * The request object is forwarded whole. Any validation of the code it carries is left to the
     * service.
     */
    suspend fun createReferralCode(
        createReferralCodeRequest: CreateReferralCodeRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.createReferralCode(createReferralCodeRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * This method and the two after it take no arguments and differ only in which service method
     * they call.
     */
    suspend fun getManualVerificationCommitmentLetter() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getManualVerificationCommitmentLetter()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getSmartAuthorizationStatus() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getSmartAuthorizationStatus()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getSmartAuthorizationSpeechText() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            ssoApiService.getSmartAuthorizationSpeechText()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getBanIssuerDetails(
        mobile: String,
        countryCode: String,
        accessToken: String?,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult {

            // mobile, countryCode and accessToken are forwarded in the same order as this method's
            // parameters.
            ssoApiService.getBanIssuerDetails(mobile, countryCode, accessToken)
        }

        // The DataResult from the mapper is returned as-is, and nothing is cached or retried in
        // this class.
        getApiDataResult(result, networkConnectionUtil)
    }
}
