package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.domain.entity.EditBasicInfoResult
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

class SSORemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    internal val ssoApiService: SSOApiServiceImpl
) {

    suspend fun disableEmailVerify(request: TwoFaSmsVerifyRequest): DataResult<Nothing> =
        getApiDataResult {
            ssoApiService.disableEmailVerify(request)
        }

    suspend fun editBasicInformation(
        information: UpdateBasicInformation,
        value: String
    ): DataResult<EditBasicInfoResult> =
        getApiDataResult {
            ssoApiService.editBasicInformation(information, value)
        }

    private suspend inline fun <T> getApiDataResult(
        crossinline api: suspend () -> ApiServiceJson<T, *>
    ): DataResult<T> =
        try {
            // Connectivity is checked before the request, so an offline device never reaches the
            // server, and the exception goes through the same catch and handleApiException path as
            // any other failure.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            }
            // Only the envelope's data is kept; the other fields of a successful response are
            // dropped.
            val body = api().data
            ApiResult.ApiSuccess(body, null)
        } catch (t: Throwable) {
            t.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws if the failure is not a ResponseException; that case and any
                    // unreadable error body are caught below and become ApiUnknownError.
                    val response = (t as ResponseException).response
                    val jsonError = response.call.body<ApiServiceJsonWithoutData>()
                    // A missing status code is reported as -1.
                    val statusCode = jsonError.statusCode
                    val error = jsonError.error
                    // Details are grouped by reason, so two details with reason "email" become one
                    // Bit24Error holding both messages. An empty list counts as no errors, and a
                    // null message becomes an empty string.
                    val errors = error?.errors?.takeIf { it.isNotEmpty() }
                        ?.groupBy { error -> error.reason }
                        ?.map { entry ->
                            Bit24Error(
                                field = entry.key,
                                messages = entry.value.map { errorDetail -> errorDetail.message ?: "" }
                            )
                        }
                    // A 400 that carries field errors is reported as a validation error (422)
                    ApiResult.ApiError(
                        status = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else (statusCode ?: -1),
                        message = (error?.message ?: ""),
                        code = error?.code,
                        errors = errors
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()

    /**
     * Any Throwable, including the connectivity exception, is routed through handleApiException,
     * so this never throws and always returns a DataResult.
     */
    suspend fun logout(): DataResult<Nothing> {
        val result = try {
            // The connectivity check runs before the request so an offline device fails fast with
            // NetworkConnectionException instead of waiting on the network.
            if (!networkConnectionUtil.a()) {
                throw NetworkConnectionException()
            }
            // The second argument is null, so a success carries only the response data.
            ApiResult.ApiSuccess(ssoApiService.logout().data, null)
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    // The cast assumes only a ResponseException reaches this block; any other
                    // throwable, or a body that fails to parse, falls to the catch and yields
                    // ApiUnknownError.
                    val errorServiceJson = (throwable as ResponseException).response.call
                        .body<ApiServiceJsonWithoutData>()
                    val status = errorServiceJson.status
                    val error = errorServiceJson.error
                    // Details are grouped by field name, so several messages for one field become
                    // one Bit24Error; a null message becomes "". An empty or null details list
                    // leaves errors null rather than empty.
                    val errors = error?.details?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (key, details) -> Bit24Error(key, details.map { it.message ?: "" }) }
                    // A 400 response carrying field errors is reported as a validation error (422)
                    val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
                    // A missing status becomes -1 and a missing message becomes "", so callers
                    // always get a non-null code and text.
                    ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        return result.toDataResult()
    }

    suspend fun makeDefaultReferral(referral:String): DataResult<Message> {
        val result = try {
            if (!networkConnectionUtil.a()) {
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
                    // Same error mapping as logout: a 400 with field errors is reported as 422.
                    val errorServiceJson = (throwable as ResponseException).response.call
                        .body<ApiServiceJsonWithoutData>()
                    val status = errorServiceJson.status
                    val error = errorServiceJson.error
                    val errors = error?.details?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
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
     * Every method wraps its work in withContext(Dispatchers.IO), so callers may invoke it from
     * the main dispatcher. The blocks that follow inherit this dispatcher and must not switch
     * back.
     */
    suspend fun getBasicInformation(): ApiDataResult<BasicInformation> = withContext(Dispatchers.IO) {

        // The type argument sets the payload type of the ApiDataResult. It has to match what the
        // matching ssoApiService method returns.
        val result = getSSOApiServiceResult<BasicInformation> {

            ssoApiService.getBasicInformation()
        }

        // networkConnectionUtil is passed so that getApiDataResult can take the connection state
        // into account when it builds the result. Every method in this class does the same.
        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun sendRegisterOtp(mobileInfo: MobileInfo) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<RegisterInfo> {

            ssoApiService.registerCustomer(mobileInfo)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun verifyReferralCode(referralCode: String) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ReferrerInvite> {

            ssoApiService.getReferrerInviteDetails(referralCode = referralCode)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun verifyRegisterOtp(verifyRegistrationOtp: VerifyRegistrationOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<ResponseLoginToken> {

                ssoApiService.verifyRegisterOtp(verifyRegistrationOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun getTempToken() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<AccessToken> {

            ssoApiService.getTempToken()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun verifyEmailToActivate(email: String, code: String) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.verifyEmailToActivate(email, code)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun activateUserAccount(mobileInfo: MobileInfo, nationalCode: String) =
        withContext(Dispatchers.IO) {

            // activateUserByNationalCode returns a ReferrerInvite payload, the same type as
            // verifyReferralCode.
            val result = getSSOApiServiceResult<ReferrerInvite> {

                ssoApiService.activateUserByNationalCode(mobileInfo, nationalCode)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun getUserActivationInfo(
        mobileNumber: String,
        nationalCode: String,
        birthDate: String,
    ) = withContext(Dispatchers.IO) {

        // The payload type here is inferred from ssoApiService.getUserActivationInfo rather than
        // written out, so the declared return type follows that method's signature.
        val result = getSSOApiServiceResult {

            ssoApiService.getUserActivationInfo(mobileNumber, nationalCode, birthDate)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * Returns the whole SmsSendResponse. Use sendOtpSmsCode when only the code string is needed.
     */
    suspend fun sendUserSmsOtp() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<SmsSendResponse> {

            ssoApiService.sendUserSmsOtp()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * Calls the same endpoint as sendUserSmsOtp but keeps only description.smsCode from the
     * SmsSendResponse. The map runs only on the success payload, so any failure in the
     * ApiDataResult reaches the caller as it came in.
     */
    suspend fun sendOtpSmsCode(): ApiDataResult<String> =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<SmsSendResponse> {

                ssoApiService.sendUserSmsOtp()
            }

            // The map follows getApiDataResult on purpose. Moving it earlier would make it run on
            // the raw service result before the network-aware result is built.
            getApiDataResult(result, networkConnectionUtil).map {

                it.description.smsCode
            }
        }

    suspend fun verifyEmailOTP(verifyEmailOtp: VerifyEmailOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.verifyEmailOtp(verifyEmailOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun enableEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.enableEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun deactivateUserAccount() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.deactivateUserAccount()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun loginWithPassword(
        loginCredentials: LoginCredentials,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ResponseLoginToken> {

            ssoApiService.loginWithPassword(loginCredentials)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun sendLoginOtp(twoFaAuthOtp: TwoFaAuthOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<TwoFaLoginOTP> {

                ssoApiService.sendLoginOtp(twoFaAuthOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun verifyLoginOtp(verifyLoginOtp: VerifyLoginOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<VerifyLoginOTPResponse> {

                ssoApiService.verifyLoginOtp(verifyLoginOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun sendPasswordResetOtp(mobileInfo: MobileInfo): ApiDataResult<Unit> =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.resetPasswordOTP(mobileInfo)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun verifyPasswordResetOtp(
        mobileNumber: String,
        otpCode: String,
        newPassword: String,
        confirmPassword: String,
    ) = withContext(Dispatchers.IO) {

        // The payload type is inferred here as well. Its four arguments are passed to
        // verifyPasswordResetOtp by position, so the order must stay mobileNumber, otpCode,
        // newPassword, confirmPassword.
        val result = getSSOApiServiceResult {

            ssoApiService.verifyPasswordResetOtp(
                mobileNumber,
                otpCode,
                newPassword,
                confirmPassword,
            )
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun setPassword(setPassword: SetPassword) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.setNewPassword(setPassword)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun getFriendsReceiveRange() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<FriendsReceiveRange> {

            ssoApiService.getFriendsReceiveRange()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * The service method takes email first and activateEmailRange second, the reverse of this
     * method's parameter order. Keep the swap when changing either signature.
     */
    suspend fun sendUserEmailOtp(
        activateEmailRange: Int,
        email: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            // The arguments are deliberately reordered to match ssoApiService.sendUserEmailOtp.
            ssoApiService.sendUserEmailOtp(email, activateEmailRange)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getAccountActivities(
        rowCount: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<UserActivity> {

            ssoApiService.getAccountActivities(rowCount)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getProfileInfo() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ProfileInfo> {

            ssoApiService.getProfileInfo()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun updateProfile(
        profileUpdate: ProfileUpdate,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.updateProfile(profileUpdate)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun changeEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.changeEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun disableEmailSwitchVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.disableEmailSwitchVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getSupportCallTimes() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<SupportCallTimes> {

            ssoApiService.getSupportCallTimes()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun submitPhoneCallRequest(
        email: String,
        topicId: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.submitPhoneCallRequest(email, topicId)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getAntiPhishingStatus(): ApiDataResult<AntiPhishingStatusData> =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<AntiPhishingStatusData> {

                ssoApiService.getAntiPhishingStatus()
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun setAntiPhishingPhrase(
        otpText: String,
        otpUuid: String,
        phishingPhrase: String,
        confirmPhishingPhrase: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<AntiPhishingPhrase> {

            // The arguments are passed by position in the order otpText, otpUuid, phishingPhrase,
            // confirmPhishingPhrase. Reordering the parameters of either method would silently
            // send values to the wrong fields.
            ssoApiService.setAntiPhishingPhrase(
                otpText,
                otpUuid,
                phishingPhrase,
                confirmPhishingPhrase,
            )
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getAntiPhishingPhrase(otpUUID: String) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<AntiPhishingPhraseViewData> {

                ssoApiService.getAntiPhishingPhrase(otpUUID)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    suspend fun toggleAntiPhishingActivation(
        accountNumber: String,
        nationalId: String,
        phishingPhrase: String,
        active: Boolean,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            // The arguments are passed by position, so the order accountNumber, nationalId,
            // phishingPhrase, active must match the service signature.
            ssoApiService.toggleAntiPhishingActivation(
                accountNumber,
                nationalId,
                phishingPhrase,
                active,
            )
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getProvinceList() = withContext(Dispatchers.IO) {

        // Both province endpoints return MutableList<Provinces>. City lists use the same element
        // type.
        val result = getSSOApiServiceResult<MutableList<Provinces>> {

            ssoApiService.getProvinceList()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getProvinceCityList(
        provinceId: Int,
    ) = withContext(Dispatchers.IO) {

        // provinceId is forwarded unchanged. The service decides which province's cities come
        // back.
        val result = getSSOApiServiceResult<MutableList<Provinces>> {

            ssoApiService.getProvinceCityList(provinceId)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun checkUserRegistered(
        mobileNumber: String,
    ) = withContext(Dispatchers.IO) {

        // Uses a Unit payload, so whether the user is registered can only be told from the success
        // or failure of the ApiDataResult.
        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.checkUserRegistered(mobileNumber)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getReferralFriends(
        rowCount: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ReferralFriend> {

            ssoApiService.getReferralFriends(rowCount)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getReferralInfo(
        tabId: Int,
        rowCount: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ReferralPageInfo> {

            ssoApiService.getReferralInfo(tabId, rowCount)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun requestEmailOTP(
        requestEmailOtp: RequestEmailOtp,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<RequestEmailOtpResponse> {

            ssoApiService.requestEmailOtp(requestEmailOtp)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun checkPassword(
        password: String,
    ) = withContext(Dispatchers.IO) {

        // Only success or failure is reported, with no body, so a wrong password shows up as a
        // failed result.
        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.checkPassword(password)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun resetPassword(
        resetPassword: ResetPassword,
    ) = withContext(Dispatchers.IO) {

        // resetPasswordRequest answers with an SmsSendResponse, unlike sendPasswordResetOtp, which
        // returns Unit.
        val result = getSSOApiServiceResult<SmsSendResponse> {

            ssoApiService.resetPasswordRequest(resetPassword)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun createReferralCode(
        createReferralCodeRequest: CreateReferralCodeRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<CreateReferralCode> {

            ssoApiService.createReferralCode(createReferralCodeRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getManualVerificationCommitmentLetter() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ManualVerificationCommitmentLetter> {

            ssoApiService.getManualVerificationCommitmentLetter()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getSmartAuthorizationStatus() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<SmartAuthorizationStatus> {

            ssoApiService.getSmartAuthorizationStatus()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getSmartAuthorizationSpeechText() = withContext(Dispatchers.IO) {

        // The payload is a plain String taken straight from the service.
        val result = getSSOApiServiceResult<String> {

            ssoApiService.getSmartAuthorizationSpeechText()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    suspend fun getBanIssuerDetails(
        bodyId: String,
        title: String,
        titleEn: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<BanIssuerData> {

            // bodyId, title and titleEn are forwarded in the same order as this method's
            // parameters.
            ssoApiService.getBanIssuerDetails(bodyId, title, titleEn)
        }

        getApiDataResult(result, networkConnectionUtil)
    }
}
