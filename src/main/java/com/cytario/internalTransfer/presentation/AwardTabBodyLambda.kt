/*
 * Acts as one function object whose behaviour is chosen by the kind number given at construction.
 * Some kinds forward user input to the view model as an InternalTransferUiAction and return Unit.
 * Other kinds build a StickyState or LooseState from the view model's current
 * InternalTransferUiModel, and either return it to the caller or apply it through
 * viewModel.setState. The argument is untyped, and each branch casts it to the type that branch
 * expects. A caller must pair each kind with the matching argument, or the cast throws. Every copy
 * starts from viewModel.state.uiModel, so a null model yields a state whose data is null.
 */
package com.cytario.internalTransfer.presentation

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.internalTransfer.domain.entity.CheckUserMobile
import com.cytario.services.lite.internalTransfer.domain.entity.InternalTransferData
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.users.domain.entity.CheckPassword
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R

class AwardTabBodyLambda(
    val viewModel: InternalTransferViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Action kinds return Unit and builder kinds return the new state. Kind 5 returns whatever its
     * taken branch evaluates to, and kind 7 always returns Unit because it applies its states
     * itself.
     */
    override fun invoke(it: Any?): Any? =
        when (kind) {
            // Kind 0 forwards the deposit argument's network list and its current selection as one
            // action.
            0 -> { val arg = it as CryptoWithdrawDepositArg
                viewModel.sendAction(
                    InternalTransferUiAction.OnDepositNetworkClicked(
                        arg.networks,
                        arg.selectedNetwork,
                    ),
                )
                Unit
            }
            // Kind 1 expects a String to copy, and kind 2 expects the entered password, both as
            // String.
            1 -> { viewModel.sendAction(InternalTransferUiAction.OnCopyClicked(it as String))
                Unit
            }
            2 -> { viewModel.sendAction(InternalTransferUiAction.OnPasswordEntered(password = it as String))
                Unit
            }
            // Kind 3 only switches the password confirm button back to Content and leaves every
            // other field of the model as it was.
            3 -> { StickyState.Success(data = (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(passwordConfirmButtonState = ViewState.Content)) }
            // Kind 4 takes the last error keyed "password" and joins its reasons with newlines, so
            // reasons ["a", "b"] become "a\nb". A null list or no matching key gives a null
            // passwordFieldInfoType, which clears any earlier error.
            4 -> { val errors = it as List<Bit24Error>?
                StickyState.Success(
                    data = (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(
                        passwordConfirmButtonState = ViewState.Content,
                        passwordFieldInfoType = errors
                            ?.lastOrNull { it.key == "password" }
                            ?.reasons
                            ?.joinToString("\n")
                            ?.let { InfoType.Error(UiText.DynamicString(value = it)) },
                    ),
                )
            }
            // Kind 5 treats only isCorrect == true as a match. Null data or a null flag falls into
            // the wrong-password branch.
            5 -> { val res = it as DataResult.Success<CheckPassword>
                val data = res.data
                if (data?.isCorrect == true) {
                    // The password sheet is collapsed through setState before navigation starts,
                    // so the sheet is closed when the verification step opens.
                    viewModel.setState(
                        StickyState.Success(
                            (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(passwordSheetState = BottomSheetValue.Collapsed),
                        ),
                    )
                    viewModel.navigateToVerification()
                } else {
                    // This state is returned rather than set, so the caller must apply it. The
                    // password sheet is left open with the error shown.
                    StickyState.Success(
                        data = (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(
                            passwordFieldInfoType = InfoType.Error(UiText.StringResource(resId = R.string.passwordIsWrong)),
                        ),
                    )
                }
            }
            // Kind 6 mirrors kind 4 for the "mobile" key and restores confirmButtonState instead
            // of the password button.
            6 -> { val errors = it as List<Bit24Error>?
                StickyState.Success(
                    data = (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(
                        confirmButtonState = ViewState.Content,
                        mobileFieldInfoType = errors
                            ?.lastOrNull { it.key == "mobile" }
                            ?.reasons
                            ?.joinToString("\n")
                            ?.let { InfoType.Error(UiText.DynamicString(value = it)) },
                    ),
                )
            }
            7 -> { val res = it as DataResult.Success<CheckUserMobile>
                val data = res.data
                // An isRegistered that is null or false opens the invite sheet. The invite message
                // and link are copied as they are and can be null.
                if (data?.isRegistered != true) {
                    viewModel.setState(
                        StickyState.Success(
                            data =
                                (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(
                                    inviteSheetState = BottomSheetValue.Expanded,
                                    inviteMessage = data?.inviteMessage,
                                    inviteLink = data?.inviteLink,
                                ),
                        ),
                    )
                } else if (data?.isEligible == false && data?.eligiblePopup != null) {
                    // This branch is reached only for a registered user whose isEligible is
                    // explicitly false and whose eligiblePopup is present. A null isEligible falls
                    // through to the confirm sheet.
                    viewModel.setState(
                        LooseState.Navigation(
                            route =
                                NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute(
                                    popupData = data?.eligiblePopup!!,
                                ),
                        ),
                    )
                } else {
                    // A registered, eligible user gets the withdraw-details confirmation sheet
                    // expanded.
                    viewModel.setState(
                        StickyState.Success(
                            data = (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(withdrawDetailsConfirmSheetState = BottomSheetValue.Expanded),
                        ),
                    )
                }
                Unit
            }
            // Kind 8 rewraps the current model unchanged as Success, without casting it.
            8 -> { StickyState.Success(viewModel.state.uiModel) }
            // Kind 9 asks the view model to fetch coin asset data.
            9 -> { viewModel.sendAction(InternalTransferUiAction.GetCoinAssetsData)
                Unit
            }
            // Kind 10 returns a Loading state, not Success. A missing fee becomes "0", while every
            // other missing field is copied as null and overwrites the previous value.
            10 -> { val res = it as DataResult.Success<InternalTransferData>
                val coinData = res.data?.coinData
                StickyState.Loading(
                    data =
                        (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(
                            fee = res.data?.fee ?: "0",
                            coinPersianName = coinData?.coinPersianName,
                            coinEnglishName = coinData?.coinEnglishName,
                            coinIcon = coinData?.coinIcon,
                            coinSymbol = coinData?.coinSymbol,
                            minTransfer = res.data?.minTransfer,
                            maxTransfer = res.data?.maxTransfer,
                            pointNumber = coinData?.pointNumber,
                            receiverMobile = res.data?.receiverMobile,
                            remainingDailyLimit = res.data?.remainingDailyLimit,
                        ),
                )
            }
            else -> { val res = it as DataResult.Success<AssetDetails>
                // Every kind not listed above, negatives included, lands here and expects
                // AssetDetails. The available asset value becomes the amount.
                StickyState.Success(
                    data =
                        (viewModel.state.uiModel as InternalTransferUiModel?)?.copy(
                            amount = res.data?.asset?.availableValue,
                        ),
                )
            }
        }
}
