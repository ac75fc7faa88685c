/*
 * Implements SSOApiService as a set of independent Ktor calls against several account hosts. Each
 * method builds one GET, POST, PUT or DELETE request and attaches a body, query parameters or an
 * optional bearer token. The shared HttpClient then deserializes the response straight into the
 * declared ApiServiceJson or ApiLiteJson type. No method catches exceptions, so network and
 * deserialization failures propagate to the caller. getSupportCallTimes alone decodes by hand,
 * using the injected Json to turn a loosely typed payload into PhoneCallDataJson. The methods
 * share no mutable state, so calls need no particular order.
 */
package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.network.setBearerToken
import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AccountActivityJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.BaseResponse
import com.cytario.services.sso.users.data.remote.networking.model.CheckPasswordJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckUserPasswordRequest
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
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.PhoneCallDateDetailsJson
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
import com.cytario.services.sso.users.domain.entity.EmailInfo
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import javax.inject.Inject

/**
 * Both dependencies come through the injected constructor; json is read only by
 * getSupportCallTimes, while every other method relies on the client's own response conversion
 * through body().
 */
class SSOApiServiceImpl @Inject constructor(
    internal val client: HttpClient,
    private val json: Json
) : SSOApiService {

    /**
     * Only a few endpoints are kept as constants and joined with ACCOUNT_URL by string templates;
     * every other method writes its full URL inline, often on a different host, so changing
     * ACCOUNT_URL moves only the calls that use it.
     */
    companion object {
        private const val ACCOUNT_URL = "https://acc.exchange.example"

        private const val LOGIN_WITH_PASSWORD = "/api/v2/users/auth/login/check-password"

        private const val LOGOUT = "/api/v2/users/profile/logout"

        /**
         * The path ends in a slash so makeDefaultReferral can append the user id directly; for
         * example, id 42 gives a path ending in default/42.
         */
        private const val MAKE_DEFAULT_REFERRAL = "/api/v2/users/referrals/default/"

        private const val EMAIL_OTP_REQUEST_URL = "/api/v2/users/email-setup/send"
    }

    /**
     * Returns activation details for a mobile number; the caller may pass a null token when no
     * session exists yet.
     */
    override suspend fun getUserActivationInfo(
        mobile: String,
        countryCode: String,
        token: String?
    ): ApiServiceJson<UserActivationInfo, UserActivationInfoJson> {
        // The builder is created first and sent afterwards so the token can be applied
        // conditionally in between; mobile and country_code are passed as the parameter map.
        val builder = createHttpRequestBuilderWithParams(
            "$ACCOUNT_URL/api/v2/users/profile/unban-info",
            mapOf("mobile" to mobile, "country_code" to countryCode)
        )
        // With a null token the request goes out without setBearerToken being called.
        if (token != null) {
            builder.setBearerToken(token)
        }
        return client.get(builder).body()
    }

    /**
     * The nullable credentials object is handed unchanged to setBody, and the response type is
     * inferred from the declared return type.
     */
    override suspend fun loginWithPassword(
        data: LoginCredentials?
    ): ApiServiceJson<LoginDetails, LoginDetailsJson> {
        return client.post("$ACCOUNT_URL${LOGIN_WITH_PASSWORD}") {
            setBody(data)
        }.body()
    }

    /**
     * Uses DELETE rather than POST; the call carries no body and no parameters beyond the path.
     */
    override suspend fun logout(): ApiServiceJson<Nothing, NothingJson> {
        return client.delete("$ACCOUNT_URL${LOGOUT}").body()
    }

    /**
     * Sends a PUT whose target is chosen only by the id in the path, with Unit given as the body.
     */
    override suspend fun makeDefaultReferral(userId: String): ApiServiceJson<Message, MessageJson> {
        return client.put("$ACCOUNT_URL${MAKE_DEFAULT_REFERRAL}${userId}") {
            setBody(Unit)
        }.body()
    }

    /**
     * Posts the nullable request object unchanged to the email setup send endpoint built from
     * ACCOUNT_URL.
     */
    override suspend fun requestEmailOTP(
        request: RequestEmailOtp?
    ) : ApiServiceJson<OtpDetails, OtpDetailsJson>  {
        return client.post("$ACCOUNT_URL${EMAIL_OTP_REQUEST_URL}") {
            setBody(request)
        }.body()
    }

    /**
     * Uses the generic request builder with an explicit POST method, which sends the same request
     * that client.post would, on a host other than ACCOUNT_URL.
     */
    override suspend fun sendPasswordResetOtp(mobileInfo: MobileInfo): ApiServiceJson<PasswordResetOtp, PasswordResetOtpJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/forget-password/send-code")

            setBody(body = mobileInfo)
        }.body()
    }

    /**
     * Same pattern as sendPasswordResetOtp, except that the body type argument is written out
     * rather than inferred from the return type.
     */
    override suspend fun resetPassword(request: ResetPassword): ApiServiceJson<Message, MessageJson> {
        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/forget-password/reset-password")

            setBody(body = request)

        }.body<ApiServiceJson<Message, MessageJson>>()
    }

    /**
     * Sends the mobile details to start registration; the OTP details in the response come from
     * the server.
     */
    override suspend fun sendRegisterOtp(mobileInfo: MobileInfo): ApiServiceJson<OtpDetails, OtpDetailsJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/auth/register/send-code")

            setBody(body = mobileInfo)
        }.body()
    }

    /**
     * Posts to the SMS OTP endpoint with no payload of its own.
     */
    override suspend fun sendOtpSmsCode(): ApiServiceJson<OtpDetails, OtpDetailsJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/otp/send-sms")

            // Re-applies the builder's own current body; no payload is added.
            setBody(body)
        }.body()
    }

    /**
     * The two-factor request object is serialized as the whole body of the login OTP call.
     */
    override suspend fun sendLoginOtp(twoFaAuthOtp: TwoFaAuthOtp): ApiServiceJson<OtpDetails, OtpDetailsJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/auth/login/two-fa/send-code")

            setBody(twoFaAuthOtp)
        }.body()
    }

    /**
     * Wraps the two arguments in EmailInfo with email first and requestType second; requestType is
     * an Int passed through unchanged.
     */
    override suspend fun sendUserEmailOtp(
        requestType: Int,
        email: String
    ): ApiServiceJson<OtpDetails, OtpDetailsJson> = client.post("https://acc.exchange.example/api/v2/users/otp/send-email") {
        setBody(EmailInfo(email, requestType))
    }.body()

    /**
     * Same path as sendOtpSmsCode but on a different host, so the two calls are not
     * interchangeable.
     */
    override suspend fun sendUserSmsOtp(): ApiServiceJson<OtpDetails, OtpDetailsJson> =
        client.post("https://acc.exchange.example/api/v2/users/otp/send-sms") {
            // Re-applies the builder's current body, which is still the default empty content
            setBody(body)
        }.body()

    /**
     * Sends date and time as a two-key JSON object; both values are sent exactly as the caller
     * formatted them.
     */
    override suspend fun submitPhoneCallRequest(date: String, time: String): ApiServiceJson<Message, MessageJson> =
        client.post("https://acc.exchange.example/api/v2/users/profile/support-calls-times") {
            setBody(
                hashMapOf(
                    "date" to date,
                    "time" to time
                )
            )
        }.body()

    /**
     * All five values travel in the POST body, including the token, rather than as a bearer
     * header; note that the key for countryCode is country_code.
     */
    override suspend fun setAntiPhishingPhrase(
        token: String,
        phrase: String,
        mobile: String,
        countryCode: String,
        code: String
    ): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> =
        client.post("https://acc.exchange.example/api/v2/users/security/anti-phishing") {
            // The map keys fix the JSON field names the server receives, so renaming a parameter
            // here changes nothing on the wire.
            setBody(
                mapOf(
                    "token" to token,
                    "phrase" to phrase,
                    "mobile" to mobile,
                    "code" to code,
                    "country_code" to countryCode,
                )
            )
        }.body()

    /**
     * Completes registration by posting the nullable SetPassword object; the result is typed as
     * RegisterResult.
     */
    override suspend fun setPassword(setPassword: SetPassword?): ApiServiceJson<RegisterResult, RegisterResultJson> =
        client.post("https://acc.exchange.example/api/v2/users/auth/register/set-password") {
            setBody(setPassword)
        }.body()

    /**
     * One endpoint serves both directions of the toggle; only the "toggle" field tells the server
     * which way to switch.
     */
    override suspend fun toggleAntiPhishingActivation(
        token: String,
        state: Boolean,
        mobile: String,
        countryCode: String,
        code: String
    ): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> {
        // The boolean is turned into a string flag: true sends "1" and false sends "0", while
        // token, mobile, country_code and code are the same in both branches.
        return when (state) {
            true -> {
                client.post("https://acc.exchange.example/api/v2/users/security/anti-phishing/toggle") {
                    setBody(
                        mapOf(
                            "token" to token,
                            "toggle" to "1",
                            "mobile" to mobile,
                            "country_code" to countryCode,
                            "code" to code
                        )
                    )
                }.body()
            }
            false -> {
                client.post("https://acc.exchange.example/api/v2/users/security/anti-phishing/toggle") {
                    setBody(
                        mapOf(
                            "token" to token,
                            "toggle" to "0",
                            "mobile" to mobile,
                            "country_code" to countryCode,
                            "code" to code
                        )
                    )
                }.body()
            }
        }
    }

    /**
     * Posts the whole ProfileUpdate object and returns the server's view of the updated profile.
     */
    override suspend fun updateProfile(
        profileUpdate: ProfileUpdate
    ): ApiServiceJson<UpdatedProfile, UpdatedProfileJson> {
        return client.post("https://acc.exchange.example/api/v2/users/profile/update-profile") {
            setBody(profileUpdate)
        }.body()
    }

    /**
     * Posting the verified email OTP returns LoginDetails, not a bare success message.
     */
    override suspend fun verifyEmailOTP(verifyEmailOtp: VerifyEmailOtp): ApiServiceJson<LoginDetails, LoginDetailsJson> {
       return client.post("https://acc.exchange.example/api/v2/users/email-setup/set") {
            setBody(verifyEmailOtp)
        }.body()
    }

    /**
     * Sends the code and the email as a two-field body and returns a Token on success.
     */
    override suspend fun verifyEmailToActivate(code: String, email: String): ApiServiceJson<Token, TokenJson> {
        return client.post("https://acc.exchange.example/api/v2/users/security/2fa/email/activate/verify-email") {
            setBody(
                mapOf(
                    "code" to code,
                    "email" to email
                )
            )
        }.body()
    }

    /**
     * Checks the login two-factor code and returns a TwoFactorAuthentication result.
     */
    override suspend fun verifyLoginOtp(verifyLoginOtp: VerifyLoginOtp): ApiServiceJson<TwoFactorAuthentication, TwoFactorAuthenticationJson> {
       return client.post("https://acc.exchange.example/api/v2/users/auth/login/two-fa/check-code") {
            setBody(verifyLoginOtp)
        }.body()
    }

    /**
     * Uses GET, so all four values, including the code and the token, go into the request
     * builder's parameter map instead of a body.
     */
    override suspend fun verifyPasswordResetOtp(
        mobile: String,
        countryCode: String,
        code: String,
        token: String
    ): ApiServiceJson<Message, MessageJson> {
        return client.get(
            createHttpRequestBuilderWithParams(
                "https://accounts.service.example/api/v2/users/forget-password/check-code",
                mapOf(
                    "mobile" to mobile,
                    "country_code" to countryCode,
                    "code" to code,
                    "token" to token
                )
            )
        ).body()
    }

    /**
     * Checks a referral code during registration by passing it as the single referral_code
     * parameter.
     */
    override suspend fun verifyReferralCode(referralCode: String): ApiServiceJson<ValidationResult, ValidationResultJson> {
        return client.get(
            createHttpRequestBuilderWithParams(
                "https://accounts.service.example/api/v2/users/auth/register/check-referral-code",
                mapOf("referral_code" to referralCode)
            )
        ).body()
    }

    /**
     * Posts the nullable registration OTP object to the register check-code endpoint.
     */
    override suspend fun verifyRegisterOtp(verifyRegistrationOtp: VerifyRegistrationOtp?): ApiServiceJson<ValidationResult, ValidationResultJson> {
        return client.post("https://accounts.service.example/api/v2/users/auth/register/check-code") {
            setBody(verifyRegistrationOtp)
        }.body()
    }

    /**
     * Both the body and the optional token are set inside the same request block; a null token
     * skips setBearerToken.
     */
    override suspend fun activateUserAccount(
        mobileInfo: MobileInfo?,
        token: String?
    ): ApiServiceJson<Nothing, NothingJson> {
        return client.post("https://accounts.service.example/api/v2/users/profile/unban") {
            setBody(mobileInfo)
            if (token != null) {
                setBearerToken(token)
            }
        }.body()
    }

    /**
     * Posts the nullable SMS verification request for an email change and expects no data beyond
     * the envelope.
     */
    override suspend fun changeEmailVerify(request: TwoFaSmsVerifyRequest?): ApiServiceJson<Nothing, NothingJson> {
        return client.post("https://accounts.service.example/api/v2/users/security/2fa/email/change/verify-sms") {
            setBody(request)
        }.body()
    }

    /**
     * The only method returning ApiLiteJson; the plain password string is wrapped in
     * CheckUserPasswordRequest before being sent.
     */
    override suspend fun checkPassword(password: String): ApiLiteJson<CheckPassword, CheckPasswordJson> {
        return client.post("https://accounts.service.example/api/v2/users/security/password/check") {
            setBody(CheckUserPasswordRequest(password))
        }.body()
    }

    /**
     * Passes country_code and mobile as the parameter map of a GET and returns whether that number
     * is registered.
     */
    override suspend fun checkUserRegistered(
            mobile: String,
            countryCode: String,
    ): ApiServiceJson<CheckUserRegistered, CheckUserRegisteredJson> =
            client.get(
                    createHttpRequestBuilderWithParams(
                            "https://acc.service.example/api/v2/users/auth/check-user-registered",
                            mapOf(
                                    "country_code" to countryCode,
                                    "mobile" to mobile
                            )
                    )
            ).body()

    /**
     * Calls post without a URL argument, so the url call inside the block supplies the full
     * address before the body is set.
     */
    override suspend fun createReferralCode(
            createReferralCodeRequest: CreateReferralCodeRequest,
    ): ApiServiceJson<CreateReferralCodeResult, CreateReferralCodeResultJson> =
            client.post {
                url(
                        "https://acc.service.example/api/v2/users/referrals/"
                )
                setBody(createReferralCodeRequest)
            }.body()

    /**
     * Same block style as createReferralCode; the request object is the whole body.
     */
    override suspend fun disableEmailVerify(
            request: TwoFaSmsVerifyRequest,
    ): ApiServiceJson<Nothing, NothingJson> =
            client.post {
                url("https://acc.service.example/api/v2/users/security/2fa/email/deactivate/verify-sms")
                setBody(request)
            }.body()

    /**
     * Differs from disableEmailVerify only in its endpoint path; the body is built the same way.
     */
    override suspend fun disableEmailSwitchVerify(
            request: TwoFaSmsVerifyRequest,
    ): ApiServiceJson<Nothing, NothingJson> =
            client.post {
                url("https://acc.service.example/api/v2/users/security/2fa/email/switch/login/disable")
                setBody(request)
            }.body()

    /**
     * Despite its name, this sends a GET with no parameters to the ban path and returns
     * UserBanInfo.
     */
    override suspend fun deactivateUserAccount(): ApiServiceJson<UserBanInfo, UserBanInfoJson> =
            client.get(
                    createHttpRequestBuilder("https://acc.service.example/api/v2/users/profile/ban")
            ).body()

    /**
     * The access token is optional; a null token leaves the request without setBearerToken, while
     * the nullable body is always passed to setBody.
     */
    override suspend fun editBasicInformation(updateBasicInformation: UpdateBasicInformation?, accessToken: String?): ApiServiceJson<EditUserBasicInfo, EditUserBasicInfoJson> {
        return client.post("https://acc.service.example/api/v2/users/profile/basic-information"){
            setBody(updateBasicInformation)
            accessToken?.let {
                setBearerToken(it)
            }
        }.body()
    }

    /**
     * The Nothing type is written with its full package name, which names the same class as the
     * imported Nothing.
     */
    override suspend fun enableEmailVerify(twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest?): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson> {
        return client.post("https://acc.service.example/api/v2/users/security/2fa/email/activate/verify-sms"){
            setBody(twoFaSmsVerifyRequest)
        }.body()
    }

    /**
     * The page number is converted to a string for the parameter map; for example, page 3 is sent
     * as "3".
     */
    override suspend fun getAccountActivities(page: Int): ApiServiceJson<Pagination<AccountActivity>, PaginationJson<AccountActivity, AccountActivityJson>>{
        return client.get(createHttpRequestBuilderWithParams(("https://acc.service.example/api/v2/users/profile/activities"), mapOf("page" to page.toString()))).body()
    }

    /**
     * Sends mobile together with a fixed second parameter whose value is the string "0".
     */
    override suspend fun getAntiPhishingPhrase(mobile: String): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> {
        return client.get(createHttpRequestBuilderWithParams(("https://acc.service.example/api/v2/users/auth/login/get-phrase"), mapOf("mobile" to mobile, "obfuscated" to 0.toString()))).body()
    }

    /**
     * A plain GET with no parameters that reads the current anti-phishing status.
     */
    override suspend fun getAntiPhishingStatus(): ApiServiceJson<AntiPhishingStatus, AntiPhishingStatusJson>{
        return client.get(createHttpRequestBuilder("https://acc.service.example/api/v2/users/security/anti-phishing")).body()
    }

    /**
     * Follows the same optional-token pattern as getUserActivationInfo, on a different host and
     * path.
     */
    override suspend fun getBanIssuerDetails(
        mobile: String,
        countryCode: String,
        accessToken: String?
    ): ApiServiceJson<UserBanDetails, UserBanDetailsJson> {
        val builder = createHttpRequestBuilderWithParams("https://acc.service.example/api/v2/users/profile/check-ban-status", mapOf("mobile" to mobile, "country_code" to countryCode))
        accessToken?.let {
            builder.setBearerToken(it)
        }
        return client.get(builder).body()
    }

    override suspend fun getBasicInformation(): ApiServiceJson<UserBasicInformation, UserBasicInformationJson> {
        // Calls createHttpRequestBuilder with the URL as its receiver, unlike the argument form
        // used by the earlier methods.
        val httpRequestBuilder = "https://api.service.example/api/v2/users/profile/basic-information".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    /**
     * Fetches the friends receive range from a public path with no parameters.
     */
    override suspend fun getFriendsReceiveRange(): ApiServiceJson<FriendsReceiveRange, FriendsReceiveRangeJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/public/friends-receive-range".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    /**
     * Fetches the commitment letter for manual verification from a public path with no parameters.
     */
    override suspend fun getManualVerificationCommitmentLetter(): ApiServiceJson<CommitmentLetter, CommitmentLetterJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/public/commitment-letter".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    /**
     * Reads the full profile with a plain GET; no token is set here.
     */
    override suspend fun getProfileInfo(): ApiServiceJson<Profile, ProfileJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/users/profile".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    override suspend fun getProvinceCityList(
        provinceId: Int
    ): ApiServiceJson<CityResult, CityResultJson> {
        // The province id is sent as a string; for example, 7 becomes "7" under the province_id
        // key.
        val queryParams = mapOf("province_id" to provinceId.toString())
        val httpRequestBuilder = "https://api.service.example/api/v2/public/cities".createHttpRequestBuilderWithParams(queryParams)
        return client.get(httpRequestBuilder).body()
    }

    /**
     * Reads the province list from a public path with no parameters.
     */
    override suspend fun getProvinceList(): ApiServiceJson<ProvinceResult, ProvinceResultJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/public/provinces".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    /**
     * Both paging values are always sent; nothing here checks that they are positive.
     */
    override suspend fun getReferralFriends(
        page: Int,
        perPage: Int
    ): ApiServiceJson<ReferralFriends, ReferralFriendsJson> {
        // buildMap infers its value type from the two Int puts, so the map reaches setQueryParams
        // as Int values rather than strings.
        val queryParams = buildMap {
            put("page", page)
            put("per_page", perPage)
        }
        // A fresh builder is set up with the URL first and the parameters second, then handed
        // whole to client.get.
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url("https://api.service.example/api/v2/users/referrals/friends/")
            setQueryParams(queryParams)
        }
        return client.get(httpRequestBuilder).body()
    }

    /**
     * page and perPage are used only when withPagination is true.
     */
    override suspend fun getReferralInfo(
        page:           Int,
        perPage:        Int,
        withPagination: Boolean
    ): ApiServiceJson<ReferralInfo, ReferralInfoJson> =
        client.get("https://accounts.service.example/api/v2/users/referrals/") {
            // The options map is empty unless withPagination is set, so a false flag sends no
            // paging parameters at all.
            setQueryParams(
                options = buildMap<String, Any> {
                    // For example, (2, 20, true) sends with_pagination "1", page 2 and per_page
                    // 20, while (2, 20, false) sends none of them.
                    if (withPagination) {
                        this["with_pagination"]   = "1"
                        this["page"]              = page
                        this["per_page"] = perPage
                    }
                }
            )
        }.body()

    /**
     * A plain GET whose response gives the speech text used by smart verification.
     */
    override suspend fun getSmartAuthorizationSpeechText(
    ): ApiServiceJson<SmartAuthorizationSpeechText, SmartAuthorizationSpeechTextJson> =
        client.get("https://accounts.service.example/api/v2/users/verification/smart/asr-text").body()

    /**
     * A plain GET reporting whether smart verification is enabled.
     */
    override suspend fun getSmartAuthorizationStatus(
    ): ApiServiceJson<SmartAuthorizationStatus, SmartAuthorizationStatusJson> =
        client.get("https://accounts.service.example/api/v2/users/verification/smart/is-enabled").body()

    /**
     * The response is read as raw JSON elements and then typed field by field, because the payload
     * is not decoded directly into PhoneCallDataJson.
     */
    override suspend fun getSupportCallTimes(): ApiServiceJson<PhoneCallData, PhoneCallDataJson> {
        // The data part is read as a nullable map of JsonElement, so unknown keys are kept but
        // ignored and a missing data part gives null.
        val response = client.get("https://accounts.service.example/api/v2/users/profile/support-calls-times")
            .body<BaseResponse<Map<String, JsonElement>?>>()

        // A null data part or a missing "message" key gives null; a JSON null value also decodes
        // to null through the nullable serializer.
        val message = response.data?.get("message")?.let {
            json.decodeFromJsonElement(
                deserializer = String.serializer().nullable,
                element = it
            )
        }
        // "time_slots" is decoded as a map from String to PhoneCallDateDetailsJson; a value of the
        // wrong shape makes decodeFromJsonElement throw, which the method does not catch.
        val timeSlots = response.data?.get("time_slots")?.let {
            json.decodeFromJsonElement(
                deserializer = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = PhoneCallDateDetailsJson.serializer()
                ).nullable,
                element = it
            )
        }

        // The envelope fields are copied unchanged, and data is always a PhoneCallDataJson object,
        // even when both of its fields are null.
        return ApiServiceJson(
            success    = response.success,
            statusCode = response.statusCode,
            error      = response.error,
            data       = PhoneCallDataJson(
                message   = message,
                dates = timeSlots
            )
        )
    }

    /**
     * Requests a temporary token with a POST that carries no payload of its own.
     */
    override suspend fun getTempToken(
    ): ApiServiceJson<TempToken, TempTokenJson> =
        client.post {
            method = HttpMethod.Post
            url("https://accounts.service.example/api/v2/users/token/generate")
            // Re-applies the builder's current body, which also resets its body type
            setBody(body)
        }.body()
}
