/*
 * Drives the Google two-factor code screen: the model keeps the typed code and password, and on
 * verify one request is sent, chosen by the kind of verification stored in userUtil. Every request
 * goes through asyncLaunch with start, done, result and error callbacks built from this view model
 * and a number. Withdraws go through submitWithdraw, which may first wait for a password sheet and
 * writes into the shared deposit-withdraw request that the withdraw result action later reads. The
 * suspend step functions at the end are the entry points to the action classes that finish each
 * success.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.WhitelistUtil
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress
import com.cytario.services.lite.addressBook.domain.usecase.AddWhitelistAddressUseCase
import com.cytario.services.lite.addressBook.domain.usecase.DeleteWhitelistUseCase
import com.cytario.services.lite.addressBook.domain.usecase.ToggleAddressWhitelistStatusUseCase
import com.cytario.services.lite.addressBook.domain.usecase.ToggleWhiteListUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.WithdrawCryptoUseCase
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferRequest
import com.cytario.services.lite.internalTransfer.domain.usecase.SubmitInternalTransferUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.flow.Flow

/**
 * The initial model is built from userUtil.verificationFor, falling back to Deposit when it is
 * null. The public use cases and utils are read by the action classes through this instance, for
 * example whitelistUtil, depositWithdraw and the information use cases.
 */
@HiltViewModel
class VerifyGoogleTwoFaVM @Inject constructor(
    val submitInternalTransfer: SubmitInternalTransferUseCase,
    val deleteWhitelist: DeleteWhitelistUseCase,
    val addWhitelistAddress: AddWhitelistAddressUseCase,
    val toggleWhiteList: ToggleWhiteListUseCase,
    val withdrawCrypto: WithdrawCryptoUseCase,
    val getBasicInformation: GetBasicInformationUseCase,
    val getUserInfo: GetUserInfoUseCase,
    val toggleAddressWhitelistStatus: ToggleAddressWhitelistStatusUseCase,
    val depositWithdraw: DepositWithdrawUtil,
    val analyticsRepository: AnalyticsRepositoryImpl,
    tradeUtil: TradeUtil,
    val userUtil: UserUtil,
    val whitelistUtil: WhitelistUtil,
    ) : BaseViewModel<VerifyGoogleTwoFaModel, UiState<VerifyGoogleTwoFaModel>,VerifyGoogleTwoFaAction>(
    initialState = StickyState.Success(
        VerifyGoogleTwoFaModel(
            userUtil.verificationFor ?: VerificationFor.Deposit
        )
    )
){
    /**
     * Read once when the view model is built, so a later change to userUtil.verificationFor does
     * not reach onAction. Unlike the initial model it keeps null; null, Deposit or any kind
     * without its own branch below falls to else, and OnVerify then sends no request.
     */
    val verificationFor = userUtil.verificationFor

    /**
     * Each action changes the model or sends one-off state; only OnVerify and
     * OnConfirmPasswordForWithdraw start requests.
     */
    override fun onAction(action: VerifyGoogleTwoFaAction) {
        when(action){
            is VerifyGoogleTwoFaAction.OnBackClicked -> sendLooseState(LooseState.PopUp(false))
            is VerifyGoogleTwoFaAction.DismissPasswordSheet -> updateModel(getCurrentModel().copy(showPasswordSheetForWithdraw = false))

            is VerifyGoogleTwoFaAction.OnEnteredOTP ->{
                updateModel(getCurrentModel().copy(otp = action.otp))
                // Typing a new code clears any code message; the check skips the second update
                // when there is nothing to clear.
                if(getCurrentModel().codeDescription!=null)
                    updateModel(getCurrentModel().copy(codeDescription = null))
            }
            is VerifyGoogleTwoFaAction.OnEnteredPassword ->{
                updateModel(getCurrentModel().copy(password = action.password))
                // Typing clears any password error in the same way, so the error shows only until
                // the next keystroke.
                if(getCurrentModel().passwordFieldInfoType!=null)
                    updateModel(getCurrentModel().copy(passwordFieldInfoType = null))
            }
            is VerifyGoogleTwoFaAction.OnConfirmPasswordForWithdraw ->{
                // An empty password shows an error under the field and sends nothing; any
                // non-empty text goes straight to submitWithdraw.
                if(getCurrentModel().password.isEmpty())
                    updateModel(
                        getCurrentModel().copy(
                        passwordFieldInfoType = InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword))
                        )
                    )
                else
                    submitWithdraw()
            }
            is VerifyGoogleTwoFaAction.OnVerify -> {
                // An empty code only sets the enter-code message; no request is sent and the
                // keyboard stays up.
                if(getCurrentModel().otp.isEmpty()){
                    updateModel(
                        getCurrentModel().copy(
                        codeDescription = UiText.StringResource(R.string.enterOtpCode)
                        )
                    )
                }else{
                    // autoVerify is turned off once a code is submitted and left alone when it is
                    // already false.
                    if(getCurrentModel().autoVerify){
                        updateModel(
                            getCurrentModel().copy(
                                autoVerify = false
                            )
                        )
                    }
                    // The keyboard is dismissed before the branch, so it closes even when the else
                    // branch sends nothing.
                    sendLooseState(LooseState.DismissKeyboard)
                    when(verificationFor){
                        is VerificationFor.Withdraw ->{
                            // The account may require the password for every action, so ask for it before withdrawing
                            if(userUtil.twoFaStatusFlow.value?.actions?.givePasswordForAllActions == true){
                                // The withdraw then waits for OnConfirmPasswordForWithdraw; a null
                                // status or a false flag takes the else branch and submits at
                                // once.
                                updateModel(
                                    getCurrentModel().copy(
                                    showPasswordSheetForWithdraw = true
                                    )
                                )
                            }else{
                                submitWithdraw()
                            }
                        }
                        is VerificationFor.EnableWhitelist -> {
                            // Enables the whitelist by sending the typed code with status "1".
                            asyncLaunch(
                                toggleWhiteList.execute(
                                    ToggleWhiteListRequest(
                                        googleCode = getCurrentModel().otp,
                                        status = "1"
                                    )
                                ),
                                onDone = VerifyGoogleTwoFaResultHandler(this, 15),
                                onErrors = VerifyGoogleTwoFaResultHandler(this, 4),
                                onStart = VerifyGoogleTwoFaStateAction(this, 5),
                                onResult = VerifyGoogleTwoFaResultHandler(this, 0),
                            )
                        }
                        is VerificationFor.AddStandardWhitelist -> {
                            // verificationFor is smart-cast inside each branch because it is a val
                            // of this class. popUpToRoute must be a NavRoutes or null, or this
                            // cast throws before any request starts. The stored request is copied
                            // with the typed code and a null smsCode, so the stored object itself
                            // is not changed.
                            val popUpToRoute = verificationFor.popUpToRoute as NavRoutes?
                            asyncLaunch(
                                addWhitelistAddress.execute(
                                    verificationFor.request.copy(googleCode = getCurrentModel().otp, smsCode = null)
                                ),
                                onStart = VerifyGoogleTwoFaStateAction(this, 2),
                                onDone = VerifyGoogleTwoFaResultHandler(this, 7),
                                onErrors = VerifyGoogleTwoFaResultHandler(this, 8),
                                onResult = VerifyGoogleTwoFaTransferHandler(this, popUpToRoute, 0)
                            )
                        }
                        is VerificationFor.WhitelistToRegularAddress -> {
                           // Sets isWhitelist "0" on the given address with the typed code and no
                           // SMS code; success goes to a result handler, not the transfer handler
                           // used when adding an address.
                           asyncLaunch(
                               toggleAddressWhitelistStatus.execute(
                                   ToggleWhitelistAddress(
                                       addressBookId = verificationFor.addressBookId,
                                       googleCode = getCurrentModel().otp,
                                       smsCode = null,
                                       isWhitelist = "0"
                                   )
                               ),
                               onStart = VerifyGoogleTwoFaStateAction(this,3),
                               onDone = VerifyGoogleTwoFaResultHandler(this,10),
                               onErrors = VerifyGoogleTwoFaResultHandler(this,11),
                               onResult = VerifyGoogleTwoFaResultHandler(this,2)
                           )
                        }
                        is VerificationFor.DeleteWhitelist -> {
                            // The request is a plain map of field names; a null addressId is sent
                            // as "-" rather than left out.
                            asyncLaunch(
                                deleteWhitelist.execute(
                                    mapOf(
                                        "address_book_id" to verificationFor.addressId.orPlaceholder("-"),
                                        "google_code" to getCurrentModel().otp
                                    )
                                ),
                                onStart = VerifyGoogleTwoFaStateAction(this,4),
                                onDone = VerifyGoogleTwoFaResultHandler(this,13),
                                onErrors = VerifyGoogleTwoFaResultHandler(this,14),
                                onResult = VerifyGoogleTwoFaResultHandler(this,3),
                            )

                        }
                        is VerificationFor.InternalTransferCoin -> {
                            // Amount, coin, mobile and password all come from the stored
                            // verification, not from the model's password field; only the code is
                            // typed on this screen. The symbol is handed on to the transfer
                            // handler.
                            asyncLaunch(
                                submitInternalTransfer.submitInternalTransfer(
                                    SubmitInternalTransferRequest(
                                        value = verificationFor.amount,
                                        cryptocurrencyId = verificationFor.coinId,
                                        mobile = verificationFor.mobile,
                                        googleVerificationCode = getCurrentModel().otp,
                                        smsVerificationCode = null,
                                        password = verificationFor.password
                                    )
                                ),
                                onStart = VerifyGoogleTwoFaStateAction(this,0),
                                onDone = VerifyGoogleTwoFaResultHandler(this,9),
                                onErrors = VerifyGoogleTwoFaResultHandler(this,12),
                                onResult = VerifyGoogleTwoFaTransferHandler(this, verificationFor.symbol, 1)
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Sends the crypto withdraw with the model's current password and code. It is reached from
     * OnVerify when no password sheet is needed, where the password is whatever the model holds,
     * and from OnConfirmPasswordForWithdraw once a non-empty password is typed.
     */
    fun submitWithdraw() {
        // The password and code are written into the shared depositWithdraw request before the
        // call, because VerifyGoogleTwoFaWithdrawAction later reads the symbol, value and network
        // from this same object.
        depositWithdraw.withdrawRequest = depositWithdraw.withdrawRequest.copy(
            password = getCurrentModel().password,
            twoFaVerificationCode = getCurrentModel().otp
        )
        // withdrawCrypto is called through its invoke operator rather than an execute method, but
        // its flow goes through asyncLaunch like every other request.
        asyncLaunch(
            withdrawCrypto(depositWithdraw.withdrawRequest),
            onStart = VerifyGoogleTwoFaStateAction(this,1),
            onDone = VerifyGoogleTwoFaResultHandler(this, 5),
            onErrors = VerifyGoogleTwoFaResultHandler(this, 6),
            onResult = VerifyGoogleTwoFaResultHandler(this,1),

        )
    }

    /**
     * Runs one request of this screen: [onStart] as it starts, [onDone] once it has answered (the
     * button comes back), then [onResult] with its success or [onErrors] with its errors by field.
     * The address book's use cases hand their result flows over untyped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asyncLaunch(
        request: Flow<*>,
        onStart: () -> Any?,
        onResult: (Any?) -> Any?,
        onErrors: (Any?) -> Any?,
        onDone: (Any?) -> Any?,
    ) = collectFlow(
        request as Flow<DataResult<BaseDomainModel>>,
        showLoading = false,
        onLoading = { onStart() },
        onComplete = { onDone(null) },
        onError = { error ->
            onErrors(error.errors.orEmpty())
            // An error with no field of this screen still tells the user why.
            if (error.errors.isNullOrEmpty()) sendLooseState(LooseState.ShowMessage(isError = true, message = error.message))
        },
        onSuccess = { onResult(it) },
    )

    /**
     * Each step builds a fresh action bound to this view model for every call and runs it in the
     * caller's coroutine.
     */
    suspend fun withdrawStep() = VerifyGoogleTwoFaWithdrawAction(this).run()

    suspend fun submitInternalTransferStep(result: DataResult.Success<*>, symbol: String) =
        VerifyGoogleTwoFaSubmitInternalTransferAction(this, result, symbol).run()

    suspend fun addRegularWhitelistStep(route: NavRoutes?) = VerifyGoogleTwoFaAddRegularWhitelistAction(this, route).run()

    suspend fun changeWhitelistToRegularStep() = VerifyGoogleTwoFaChangeWhitelistToRegularAction(this).run()

    suspend fun deleteAddressFromAddressBookStep() = VerifyGoogleTwoFaDeleteAddressAction(this).run()

    suspend fun enableWhitelistStep() = VerifyGoogleTwoFaEnableWhitelistAction(this).run()

}
