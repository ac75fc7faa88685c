package com.cytario.services.sso.users.data.source

import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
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
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote data source for the SSO user service. Every method follows one pattern: switch to
 * Dispatchers.IO, run one ssoApiService call inside getSSOApiServiceResult, then pass the raw
 * result and networkConnectionUtil to getApiDataResult so callers always receive an ApiDataResult.
 */
internal class SSORemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val ssoApiService: SSOApiServiceImpl,
) : SSORemoteDataSource {
    /**
     * Every method wraps its work in withContext(Dispatchers.IO), so callers may invoke it from
     * the main dispatcher. The blocks that follow inherit this dispatcher and must not switch
     * back.
     */
    override suspend fun getBasicInformation(): ApiDataResult<BasicInformation> = withContext(Dispatchers.IO) {

        // The type argument sets the payload type of the ApiDataResult. It has to match what the
        // matching ssoApiService method returns.
        val result = getSSOApiServiceResult<BasicInformation> {

            ssoApiService.getBasicInformation()
        }

        // networkConnectionUtil is passed so that getApiDataResult can take the connection state
        // into account when it builds the result. Every method in this class does the same.
        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun editBasicInformation(
        updateBasicInformation: UpdateBasicInformation,
        key: String,
    ) = withContext(Dispatchers.IO) {

        // Endpoints that return no useful body use Unit as the payload type. Success then carries
        // no data.
        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.editBasicInformation(updateBasicInformation, key)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun makeDefaultReferral(mobileNumber: String) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.makeDefaultReferral(mobileNumber)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun sendRegisterOtp(mobileInfo: MobileInfo) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<RegisterInfo> {

            ssoApiService.registerCustomer(mobileInfo)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun verifyReferralCode(referralCode: String) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ReferrerInvite> {

            ssoApiService.getReferrerInviteDetails(referralCode = referralCode)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun verifyRegisterOtp(verifyRegistrationOtp: VerifyRegistrationOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<ResponseLoginToken> {

                ssoApiService.verifyRegisterOtp(verifyRegistrationOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun getTempToken() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<AccessToken> {

            ssoApiService.getTempToken()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun verifyEmailToActivate(email: String, code: String) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.verifyEmailToActivate(email, code)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun activateUserAccount(mobileInfo: MobileInfo, nationalCode: String) =
        withContext(Dispatchers.IO) {

            // activateUserByNationalCode returns a ReferrerInvite payload, the same type as
            // verifyReferralCode.
            val result = getSSOApiServiceResult<ReferrerInvite> {

                ssoApiService.activateUserByNationalCode(mobileInfo, nationalCode)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun getUserActivationInfo(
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
    override suspend fun sendUserSmsOtp() = withContext(Dispatchers.IO) {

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
    override suspend fun sendOtpSmsCode(): ApiDataResult<String> =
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

    override suspend fun verifyEmailOTP(verifyEmailOtp: VerifyEmailOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.verifyEmailOtp(verifyEmailOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun disableEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ): ApiDataResult<Unit> = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.disableEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun enableEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.enableEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun logout() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.logout()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun deactivateUserAccount() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.deactivateUserAccount()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun loginWithPassword(
        loginCredentials: LoginCredentials,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ResponseLoginToken> {

            ssoApiService.loginWithPassword(loginCredentials)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun sendLoginOtp(twoFaAuthOtp: TwoFaAuthOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<TwoFaLoginOTP> {

                ssoApiService.sendLoginOtp(twoFaAuthOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun verifyLoginOtp(verifyLoginOtp: VerifyLoginOtp) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<VerifyLoginOTPResponse> {

                ssoApiService.verifyLoginOtp(verifyLoginOtp)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun sendPasswordResetOtp(mobileInfo: MobileInfo): ApiDataResult<Unit> =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.resetPasswordOTP(mobileInfo)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun verifyPasswordResetOtp(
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

    override suspend fun setPassword(setPassword: SetPassword) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<Unit> {

                ssoApiService.setNewPassword(setPassword)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun getFriendsReceiveRange() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<FriendsReceiveRange> {

            ssoApiService.getFriendsReceiveRange()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    /**
     * The service method takes email first and activateEmailRange second, the reverse of this
     * method's parameter order. Keep the swap when changing either signature.
     */
    override suspend fun sendUserEmailOtp(
        activateEmailRange: Int,
        email: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            // The arguments are deliberately reordered to match ssoApiService.sendUserEmailOtp.
            ssoApiService.sendUserEmailOtp(email, activateEmailRange)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getAccountActivities(
        rowCount: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<UserActivity> {

            ssoApiService.getAccountActivities(rowCount)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getProfileInfo() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ProfileInfo> {

            ssoApiService.getProfileInfo()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun updateProfile(
        profileUpdate: ProfileUpdate,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.updateProfile(profileUpdate)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun changeEmailVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.changeEmailVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun disableEmailSwitchVerify(
        twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.disableEmailSwitchVerify(twoFaSmsVerifyRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getSupportCallTimes() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<SupportCallTimes> {

            ssoApiService.getSupportCallTimes()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun submitPhoneCallRequest(
        email: String,
        topicId: String,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.submitPhoneCallRequest(email, topicId)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getAntiPhishingStatus(): ApiDataResult<AntiPhishingStatusData> =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<AntiPhishingStatusData> {

                ssoApiService.getAntiPhishingStatus()
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun setAntiPhishingPhrase(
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

    override suspend fun getAntiPhishingPhrase(otpUUID: String) =
        withContext(Dispatchers.IO) {

            val result = getSSOApiServiceResult<AntiPhishingPhraseViewData> {

                ssoApiService.getAntiPhishingPhrase(otpUUID)
            }

            getApiDataResult(result, networkConnectionUtil)
        }

    override suspend fun toggleAntiPhishingActivation(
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

    override suspend fun getProvinceList() = withContext(Dispatchers.IO) {

        // Both province endpoints return MutableList<Provinces>. City lists use the same element
        // type.
        val result = getSSOApiServiceResult<MutableList<Provinces>> {

            ssoApiService.getProvinceList()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getProvinceCityList(
        provinceId: Int,
    ) = withContext(Dispatchers.IO) {

        // provinceId is forwarded unchanged. The service decides which province's cities come
        // back.
        val result = getSSOApiServiceResult<MutableList<Provinces>> {

            ssoApiService.getProvinceCityList(provinceId)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun checkUserRegistered(
        mobileNumber: String,
    ) = withContext(Dispatchers.IO) {

        // Uses a Unit payload, so whether the user is registered can only be told from the success
        // or failure of the ApiDataResult.
        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.checkUserRegistered(mobileNumber)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getReferralFriends(
        rowCount: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ReferralFriend> {

            ssoApiService.getReferralFriends(rowCount)
        }

        getApiDataResult(result, networkConnectionUtil)
    }


    override suspend fun getReferralInfo(
        tabId: Int,
        rowCount: Int,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ReferralPageInfo> {

            ssoApiService.getReferralInfo(tabId, rowCount)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun requestEmailOTP(
        requestEmailOtp: RequestEmailOtp,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<RequestEmailOtpResponse> {

            ssoApiService.requestEmailOtp(requestEmailOtp)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun checkPassword(
        password: String,
    ) = withContext(Dispatchers.IO) {

        // Only success or failure is reported, with no body, so a wrong password shows up as a
        // failed result.
        val result = getSSOApiServiceResult<Unit> {

            ssoApiService.checkPassword(password)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun resetPassword(
        resetPassword: ResetPassword,
    ) = withContext(Dispatchers.IO) {

        // resetPasswordRequest answers with an SmsSendResponse, unlike sendPasswordResetOtp, which
        // returns Unit.
        val result = getSSOApiServiceResult<SmsSendResponse> {

            ssoApiService.resetPasswordRequest(resetPassword)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun createReferralCode(
        createReferralCodeRequest: CreateReferralCodeRequest,
    ) = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<CreateReferralCode> {

            ssoApiService.createReferralCode(createReferralCodeRequest)
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getManualVerificationCommitmentLetter() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<ManualVerificationCommitmentLetter> {

            ssoApiService.getManualVerificationCommitmentLetter()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getSmartAuthorizationStatus() = withContext(Dispatchers.IO) {

        val result = getSSOApiServiceResult<SmartAuthorizationStatus> {

            ssoApiService.getSmartAuthorizationStatus()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getSmartAuthorizationSpeechText() = withContext(Dispatchers.IO) {

        // The payload is a plain String taken straight from the service.
        val result = getSSOApiServiceResult<String> {

            ssoApiService.getSmartAuthorizationSpeechText()
        }

        getApiDataResult(result, networkConnectionUtil)
    }

    override suspend fun getBanIssuerDetails(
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
