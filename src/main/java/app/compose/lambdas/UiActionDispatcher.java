/*
 * Zero-argument callback that sends one fixed value to onAction, chosen by caseId, then returns
 * Unit. The values are Boolean.FALSE, a MarketType, or singleton action objects for martingale,
 * margin, password-reset, two-factor login, registration, manual and smart authorization and smart
 * rebalance screens; onAction decides what each one does. Several ids send the same value, so an
 * id picks a call site rather than a distinct action.
 */
package app.compose.lambdas;

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiActions;
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiActions;
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenUiActions;
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenUiActions;
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiActions;
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction;
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction;
import com.cytario.core.domain.entity.market.MarketType;
import com.cytario.margin.presentation.MarginTradeUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionDispatcher implements Function0 {
    /**
     * Expected to be 0 to 29; any other value, negative included, takes the default branch and
     * sends ToggleSelectCurrency.
     */
    public final int caseId;
    /**
     * Receives each value as a plain Object, so the function passed in must accept every value its
     * id can produce.
     */
    public final Function1 onAction;

    public UiActionDispatcher(int caseId, Function1 onAction) {
        this.caseId = caseId;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            // Ids 0, 1, 25 and 26 all send Boolean.FALSE.
            case 0:
                this.onAction.invoke(Boolean.FALSE);
                break;
            case 1:
                this.onAction.invoke(Boolean.FALSE);
                break;
            // Ids 2 to 7 send martingale creation actions, one object per id.
            case 2:
                this.onAction.invoke(CreateMartingaleUiAction.OnChangeRepeatCountInfinityValue.instance);
                break;
            case 3:
                this.onAction.invoke(CreateMartingaleUiAction.GetUserBalance.instance);
                break;
            case 4:
                this.onAction.invoke(CreateMartingaleUiAction.OnDepositClicked.instance);
                break;
            case 5:
                this.onAction.invoke(CreateMartingaleUiAction.ToggleOptionalEnterPrice.instance);
                break;
            case 6:
                this.onAction.invoke(CreateMartingaleUiAction.ToggleOptionalStopLoss.instance);
                break;
            case 7:
                this.onAction.invoke(CreateMartingaleUiAction.ChangeStateFromCopyToCreate.instance);
                break;
            // Ids 8 and 9 both send GetMarginAssetDetails; id 10 asks for the order book.
            case 8:
                this.onAction.invoke(MarginTradeUiAction.GetMarginAssetDetails.INSTANCE);
                break;
            case 9:
                this.onAction.invoke(MarginTradeUiAction.GetMarginAssetDetails.INSTANCE);
                break;
            case 10:
                this.onAction.invoke(MarginTradeUiAction.GetOrderBookList.INSTANCE);
                break;
            // Ids 11 and 12 confirm the OTP code or go back on the password-reset screen; ids 19
            // and 20 send the matching registration actions in the opposite order.
            case 11:
                this.onAction.invoke(ForgetPasswordConfirmOTPScreenUiActions.ConfirmOTPCode.INSTANCE);
                break;
            case 12:
                this.onAction.invoke(ForgetPasswordConfirmOTPScreenUiActions.OnBackClicked.INSTANCE);
                break;
            // The two-factor choices repeat: ids 13 and 17 send email, 14 and 16 SMS, 15 and 18
            // authenticator.
            case 13:
                this.onAction.invoke(LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked.instance);
                break;
            case 14:
                this.onAction.invoke(LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked.instance);
                break;
            case 15:
                this.onAction.invoke(LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked.instance);
                break;
            case 16:
                this.onAction.invoke(LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked.instance);
                break;
            case 17:
                this.onAction.invoke(LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked.instance);
                break;
            case 18:
                this.onAction.invoke(LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked.instance);
                break;
            case 19:
                this.onAction.invoke(RegisterEnterOtpScreenUiActions.OnBackClicked.INSTANCE);
                break;
            case 20:
                this.onAction.invoke(RegisterEnterOtpScreenUiActions.ConfirmOTPCode.INSTANCE);
                break;
            // Ids 21 to 23 cover choosing, deselecting and uploading an image for manual
            // authorization.
            case 21:
                this.onAction.invoke(ManualAuthorizationScreenUiActions.OnChoseImage.INSTANCE);
                break;
            case 22:
                this.onAction.invoke(ManualAuthorizationScreenUiActions.DeselectImage.INSTANCE);
                break;
            case 23:
                this.onAction.invoke(ManualAuthorizationScreenUiActions.UploadImage.INSTANCE);
                break;
            // Id 24 sends the retry action of the ID card preview.
            case 24:
                this.onAction.invoke(SmartAuthorizationPreviewIdCardScreenUiActions.TryAgain.INSTANCE);
                break;
            case 25:
                this.onAction.invoke(Boolean.FALSE);
                break;
            case 26:
                this.onAction.invoke(Boolean.FALSE);
                break;
            // Ids 27 and 28 send the Tether and Toman market types instead of an action object.
            case 27:
                this.onAction.invoke(MarketType.TetherMarketType.instance);
                break;
            case 28:
                this.onAction.invoke(MarketType.TomanMarketType.instance);
                break;
            // Reached by id 29 and by any id outside 0 to 28.
            default:
                this.onAction.invoke(CreateSmartReBalanceUiAction.ToggleSelectCurrency.INSTANCE);
                break;
        }
        // Unit is returned whatever the id; an exception from onAction propagates unchanged.
        return Unit.INSTANCE;
    }
}
