/*
 * Declares the suspend contract for the remote calls of the SSO user flows: activation, password
 * and OTP login, registration, password reset, email and SMS verification, anti-phishing, profile,
 * referrals, province and city lookup, support calls and temporary tokens. Every method suspends,
 * so callers must run inside a coroutine. Every method except checkPassword returns an
 * ApiServiceJson typed by a domain entity and its matching Json model. Several parameters are
 * nullable, so implementers must decide what each call sends when given null.
 */
package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AccountActivityJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckPasswordJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckUserRegisteredJson
import com.cytario.services.sso.users.data.remote.networking.model.CityResultJson
import com.cytario.services.sso.users.data.remote.networking.model.CommitmentLetterJson
import com.cytario.services.sso.users.data.remote.networking.model.EditUserBasicInfoJson
import com.cytario.services.sso.users.data.remote.networking.model.LoginDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.PasswordResetOtpJson
import com.cytario.services.sso.users.data.remote.networking.model.ProfileJson
import com.cytario.services.sso.users.data.remote.networking.model.ProvinceResultJson
import com.cytario.services.sso.users.data.remote.networking.model.RegisterResultJson
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationSpeechTextJson
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.TempTokenJson
import com.cytario.services.sso.users.data.remote.networking.model.TokenJson
import com.cytario.services.sso.users.data.remote.networking.model.TwoFactorAuthenticationJson
import com.cytario.services.sso.users.data.remote.networking.model.UpdatedProfileJson
import com.cytario.services.sso.users.data.remote.networking.model.UserActivationInfoJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBanDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBanInfoJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBasicInformationJson
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.PhoneCallDataJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.CreateReferralCodeResultJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.FriendsReceiveRangeJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralFriendsJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralInfoJson
import com.cytario.services.sso.users.domain.entity.AccountActivity
import com.cytario.services.sso.users.domain.entity.CheckPassword
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import com.cytario.services.sso.users.domain.entity.CityResult
import com.cytario.services.sso.users.domain.entity.CommitmentLetter
import com.cytario.services.sso.users.domain.entity.EditUserBasicInfo
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.ProvinceResult
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp
import com.cytario.services.sso.users.domain.entity.ResetPassword
import com.cytario.services.sso.users.domain.entity.SetPassword
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.TwoFaAuthOtp
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.services.sso.users.domain.entity.UserActivationInfo
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import com.cytario.services.sso.users.domain.entity.UserBanInfo
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.services.sso.users.domain.entity.VerifyEmailOtp
import com.cytario.services.sso.users.domain.entity.VerifyLoginOtp
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeRequest
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeResult
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import io.ktor.client.request.request

/**
 * The interface declares no properties. Any session, token or user context used by the
 * argument-less calls must be held by the implementation.
 */
interface SSOApiService {
    /**
     * Mobile number and country code are passed as separate strings. The token is nullable, so
     * callers may make this call without one.
     */
    suspend fun getUserActivationInfo(
        mobile: String,
        countryCode: String,
        token: String?
    ): ApiServiceJson<UserActivationInfo, UserActivationInfoJson>

    /**
     * The whole credentials object is nullable. The result pairs LoginDetails with
     * LoginDetailsJson, which is the same pair that verifyEmailOTP returns.
     */
    suspend fun loginWithPassword(
        data: LoginCredentials?
    ): ApiServiceJson<LoginDetails, LoginDetailsJson>

    /**
     * Nothing is the imported com.cytario.core.domain.model.Nothing, which shadows kotlin.Nothing.
     * It is therefore an ordinary type argument meaning "no payload", not Kotlin's uninhabited
     * type.
     */
    suspend fun logout(): ApiServiceJson<Nothing, NothingJson>

    /**
     * Only the user id is sent, and the reply is a generic Message rather than a referral entity.
     */
    suspend fun makeDefaultReferral(userId: String): ApiServiceJson<Message, MessageJson>

    /**
     * This is one of six methods returning OtpDetails, and the only one whose request object is
     * nullable.
     */
    suspend fun requestEmailOTP(
        request: RequestEmailOtp?
    ) : ApiServiceJson<OtpDetails, OtpDetailsJson>

    /**
     * This returns PasswordResetOtp, a different type from the OtpDetails used by the other OTP
     * senders.
     */
    suspend fun sendPasswordResetOtp(mobileInfo: MobileInfo): ApiServiceJson<PasswordResetOtp, PasswordResetOtpJson>

    suspend fun resetPassword(request: ResetPassword): ApiServiceJson<Message, MessageJson>

    /**
     * MobileInfo is non-null here, unlike in activateUserAccount, where it is nullable.
     */
    suspend fun sendRegisterOtp(mobileInfo: MobileInfo): ApiServiceJson<OtpDetails, OtpDetailsJson>

    /**
     * This takes no arguments, as does sendUserSmsOtp. Nothing in the signature names the
     * recipient.
     */
    suspend fun sendOtpSmsCode(): ApiServiceJson<OtpDetails, OtpDetailsJson>

    suspend fun sendLoginOtp(twoFaAuthOtp: TwoFaAuthOtp): ApiServiceJson<OtpDetails, OtpDetailsJson>

    /**
     * requestType is a raw Int with no enum, so the values it accepts are not constrained by this
     * signature.
     */
    suspend fun sendUserEmailOtp(
        requestType: Int,
        email: String
    ): ApiServiceJson<OtpDetails, OtpDetailsJson>

    suspend fun sendUserSmsOtp(): ApiServiceJson<OtpDetails, OtpDetailsJson>

    /**
     * Date and time are free-form strings, and the type does not enforce their format.
     */
    suspend fun submitPhoneCallRequest(date: String, time: String): ApiServiceJson<Message, MessageJson>

    /**
     * All five parameters are Strings, so swapping arguments compiles silently.
     * toggleAntiPhishingActivation shares this parameter list except for the Boolean, and also
     * returns AntiPhishingPhrase.
     */
    suspend fun setAntiPhishingPhrase(
        token: String,
        phrase: String,
        mobile: String,
        countryCode: String,
        code: String
    ): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson>

    /**
     * The input is nullable, and the result is a RegisterResult rather than a Message.
     */
    suspend fun setPassword(setPassword: SetPassword?): ApiServiceJson<RegisterResult, RegisterResultJson>

    /**
     * state is the only non-String parameter. The other four keep the same order as in
     * setAntiPhishingPhrase.
     */
    suspend fun toggleAntiPhishingActivation(
        token: String,
        state: Boolean,
        mobile: String,
        countryCode: String,
        code: String
    ): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson>

    /**
     * This returns UpdatedProfile, not the Profile type that getProfileInfo returns.
     */
    suspend fun updateProfile(
        profileUpdate: ProfileUpdate
    ): ApiServiceJson<UpdatedProfile, UpdatedProfileJson>

    suspend fun verifyEmailOTP(verifyEmailOtp: VerifyEmailOtp): ApiServiceJson<LoginDetails, LoginDetailsJson>

    /**
     * This is the only method returning Token. Its two String arguments can be swapped without a
     * compile error.
     */
    suspend fun verifyEmailToActivate(code: String, email: String): ApiServiceJson<Token, TokenJson>

    /**
     * This is the only method returning TwoFactorAuthentication.
     */
    suspend fun verifyLoginOtp(verifyLoginOtp: VerifyLoginOtp): ApiServiceJson<TwoFactorAuthentication, TwoFactorAuthenticationJson>

    /**
     * All four parameters are Strings, so argument order must be kept by hand. Note that token
     * comes last here, while it comes first in the anti-phishing calls.
     */
    suspend fun verifyPasswordResetOtp(
        mobile: String,
        countryCode: String,
        code: String,
        token: String
    ): ApiServiceJson<Message, MessageJson>

    /**
     * This returns ValidationResult, the same type as verifyRegisterOtp.
     */
    suspend fun verifyReferralCode(referralCode: String): ApiServiceJson<ValidationResult, ValidationResultJson>

    /**
     * The request is nullable, unlike the non-null MobileInfo taken by sendRegisterOtp.
     */
    suspend fun verifyRegisterOtp(verifyRegistrationOtp: VerifyRegistrationOtp?): ApiServiceJson<ValidationResult, ValidationResultJson>

    /**
     * Both arguments are nullable, and the reply carries no payload.
     */
    suspend fun activateUserAccount(
        mobileInfo: MobileInfo?,
        token: String?
    ): ApiServiceJson<Nothing, NothingJson>

    /**
     * Four methods take a TwoFaSmsVerifyRequest and all four return the payload-less Nothing. This
     * one and enableEmailVerify accept null, while the two disable methods require a value.
     */
    suspend fun changeEmailVerify(request: TwoFaSmsVerifyRequest?): ApiServiceJson<Nothing, NothingJson>

    /**
     * This is the only method returning ApiLiteJson instead of ApiServiceJson.
     */
    suspend fun checkPassword(password: String): ApiLiteJson<CheckPassword, CheckPasswordJson>

    /**
     * The parameter list ends with a trailing comma, which Kotlin allows.
     */
    suspend fun checkUserRegistered(
            mobile: String,
            countryCode: String,
    ): ApiServiceJson<CheckUserRegistered, CheckUserRegisteredJson>

    /**
     * The request object is non-null, and a dedicated CreateReferralCodeResult comes back.
     */
    suspend fun createReferralCode(
            createReferralCodeRequest: CreateReferralCodeRequest,
    ): ApiServiceJson<CreateReferralCodeResult, CreateReferralCodeResultJson>

    suspend fun disableEmailVerify(
            request: TwoFaSmsVerifyRequest,
    ): ApiServiceJson<Nothing, NothingJson>

    suspend fun disableEmailSwitchVerify(
            request: TwoFaSmsVerifyRequest,
    ): ApiServiceJson<Nothing, NothingJson>

    /**
     * This returns UserBanInfo, while getBanIssuerDetails returns the separate UserBanDetails
     * type.
     */
    suspend fun deactivateUserAccount(): ApiServiceJson<UserBanInfo, UserBanInfoJson>

    /**
     * The input type is UpdateBasicInformation but the output is EditUserBasicInfo. Both the input
     * and the accessToken are nullable, unlike getBasicInformation, which takes no token.
     */
    suspend fun editBasicInformation(updateBasicInformation: UpdateBasicInformation?, accessToken: String?): ApiServiceJson<EditUserBasicInfo, EditUserBasicInfoJson>

    /**
     * The fully qualified Nothing is the same type as the imported one used elsewhere in this
     * interface.
     */
    suspend fun enableEmailVerify(twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest?): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson>

    /**
     * Pagination is generic over the item's domain type, and PaginationJson over both the item's
     * domain and Json types. The signature does not say whether page counts from zero or one.
     */
    suspend fun getAccountActivities(page: Int): ApiServiceJson<Pagination<AccountActivity>, PaginationJson<AccountActivity, AccountActivityJson>>

    /**
     * This takes only the mobile number, with no country code or token, unlike the set and toggle
     * calls.
     */
    suspend fun getAntiPhishingPhrase(mobile: String): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson>

    suspend fun getAntiPhishingStatus(): ApiServiceJson<AntiPhishingStatus, AntiPhishingStatusJson>

    /**
     * This uses the same mobile and countryCode pair as getUserActivationInfo, with a nullable
     * accessToken.
     */
    suspend fun getBanIssuerDetails(
        mobile: String,
        countryCode: String,
        accessToken: String?
    ): ApiServiceJson<UserBanDetails, UserBanDetailsJson>

    suspend fun getBasicInformation(): ApiServiceJson<UserBasicInformation, UserBasicInformationJson>

    suspend fun getFriendsReceiveRange(): ApiServiceJson<FriendsReceiveRange, FriendsReceiveRangeJson>

    suspend fun getManualVerificationCommitmentLetter(): ApiServiceJson<CommitmentLetter, CommitmentLetterJson>

    suspend fun getProfileInfo(): ApiServiceJson<Profile, ProfileJson>

    /**
     * provinceId is a plain Int. The list of cities comes back as a single CityResult rather than
     * a collection type.
     */
    suspend fun getProvinceCityList(
        provinceId: Int
    ): ApiServiceJson<CityResult, CityResultJson>

    /**
     * This takes no arguments, and the whole province list comes back in one ProvinceResult.
     */
    suspend fun getProvinceList(): ApiServiceJson<ProvinceResult, ProvinceResultJson>

    /**
     * page and perPage are both Ints, so they can be swapped silently. The reply is
     * ReferralFriends, not the generic Pagination wrapper.
     */
    suspend fun getReferralFriends(
        page: Int,
        perPage: Int
    ): ApiServiceJson<ReferralFriends, ReferralFriendsJson>

    /**
     * withPagination is sent alongside page and perPage. Its effect on those two values when false
     * is not fixed by this signature.
     */
    suspend fun getReferralInfo(
        page:           Int,
        perPage:        Int,
        withPagination: Boolean
    ): ApiServiceJson<ReferralInfo, ReferralInfoJson>

    /**
     * The empty parameter list is split across lines and takes no arguments.
     */
    suspend fun getSmartAuthorizationSpeechText(
    ): ApiServiceJson<SmartAuthorizationSpeechText, SmartAuthorizationSpeechTextJson>

    suspend fun getSmartAuthorizationStatus(
    ): ApiServiceJson<SmartAuthorizationStatus, SmartAuthorizationStatusJson>

    /**
     * This is the read side of submitPhoneCallRequest, returning PhoneCallData.
     */
    suspend fun getSupportCallTimes(): ApiServiceJson<PhoneCallData, PhoneCallDataJson>

    /**
     * This takes no arguments, and it is the only method returning TempToken.
     */
    suspend fun getTempToken(
    ): ApiServiceJson<TempToken, TempTokenJson>
}
