/*
 * Drives the flow for changing two-factor settings. The constructor reads the factor kind and the
 * request kind from saved state, seeds the OTP, step and progress state, and asks for a first code
 * at once. requestOtp sets progress to loading and launches the mobile or email request. submitOtp
 * either puts an error on the current factor's slot or launches SubmitOtp. startCountdown resets
 * progress and starts the countdown timer, whose tick and finish callbacks are bound to this
 * model.
 */
package cash.bit24.presentation.profile.securitySettings.changeTwoFa;

import a7.CountdownTimer;
import a7.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import cs.TwoFaRequests;

import d1.CoroutineLaunchKt;

import eu.r_2;

import he.SubmitOtp;
import he.RequestMobileOtp;
import he.RequestEmailOtp;
import he.StepState;
import he.OtpState;

import ir.myter.bit24.R;

import j2.c_2;

import ja.OnTickCallback;
import ja.TwoFaRequest;

import ld.MobileTwoFa;
import ld.EmailTwoFa;
import ld.GoogleTwoFa;
import ld.TwoFaType;

import lp.Intrinsics;

import n5.OnFinishCallback;

import ne.TwoFaRepo;

import o6.ErrorText;
import o6.DefaultTradeKind;
import o6.BaseViewModel;
import o6.LoadingState;

import qu.i1_2;

import s6.ProgressState;

public final class ChangeTwoFaViewModel extends BaseViewModel {
   public final TwoFaRepo repo;
   public final UserUtil userUtil;
   public final TwoFaType twoFaType;
   public final String requestType;
   public final i1_2 otpState;
   public final i1_2 stepState;
   public final i1_2 progressState;
   public final CountdownTimer countdownTimer;

   public ChangeTwoFaViewModel(TwoFaRepo repo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
      super();
      this.repo = repo;
      this.userUtil = userUtil;
      // Both saved-state keys must be present, because checkNotNull makes the constructor fail
      // when a value is missing.
      Object value = savedStateHandle.b("two_fa_type");
      Intrinsics.checkNotNull(value);
      String it = (String)value;
      TwoFaType type;
      // Only the three deactive strings are matched, and every other value falls back to
      // EmailTwoFa. For example, "deactiveMobile" gives MobileTwoFa, while an unknown "x" gives
      // EmailTwoFa.
      switch(it.hashCode()) {
      case -1803141152:
         if (it.equals("deactiveGoogle")) {
            type = GoogleTwoFa.INSTANCE;
            break;
         }

         type = EmailTwoFa.INSTANCE;
         break;
      case -1631751607:
         if (it.equals("deactiveMobile")) {
            type = MobileTwoFa.INSTANCE;
            break;
         }

         type = EmailTwoFa.INSTANCE;
         break;
      case -198633195:
         if (it.equals("deactiveEmail")) {
            type = EmailTwoFa.INSTANCE;
            break;
         }

         type = EmailTwoFa.INSTANCE;
         break;
      default:
         type = EmailTwoFa.INSTANCE;
      }

      this.twoFaType = type;
      value = savedStateHandle.b("request_type");
      Intrinsics.checkNotNull(value);
      this.requestType = (String)value;
      // The OTP state starts with an empty code and the chosen factor, together with the user's
      // mobile and email passed through c_2 helpers.
      OtpState[] otpStates = new OtpState[]{new OtpState("", this.twoFaType, c_2.M2(userUtil.getMobile()), 150L, c_2.L2(userUtil.getEmail()))};
      this.otpState = c_2.G(otpStates[0]);
      DefaultTradeKind status = DefaultTradeKind.INSTANCE;
      this.stepState = c_2.G(new StepState(status, status, status, null, null, null));
      ProgressState[] progressStates = new ProgressState[]{new ProgressState(true, 11)};
      this.progressState = c_2.G(progressStates[0]);
      // The first code is requested during construction, so the screen opens with progress already
      // set to loading.
      this.requestOtp();
      this.countdownTimer = new CountdownTimer(new OnTickCallback(this, 7), new OnFinishCallback(this, 8));
   }

   public static final void startCountdown(ChangeTwoFaViewModel model, long seconds) {
      i1_2 progressState = model.progressState;

      // The loop reads the value, builds a copy and retries until k accepts that copy for the
      // value just read. Only then does the timer start, and it starts once.
      while(true) {
         Object value = progressState.getValue();
         ProgressState it = (ProgressState)value;
         ProgressState updated = ProgressState.copy(it, null, null, false, false, 11);
         if (progressState.k(value, updated)) {
            model.countdownTimer.start(seconds);
            return;
         }
      }
   }

   public final void submitOtp() {
      i1_2 stepState = this.stepState;
      // Any length other than exactly 6 is rejected. For example, a 5-digit code only sets an
      // enterOtpCode error and never launches SubmitOtp.
      if (((OtpState)this.otpState.getValue()).code.length() != 6) {
         while(true) {
            Object value = stepState.getValue();
            StepState it = (StepState)value;
            TwoFaType type = this.twoFaType;
            // Only the slot for the active factor gets the error, and the other two are set to
            // null, which clears any earlier errors.
            ErrorText googleError = Intrinsics.areEqual(type, GoogleTwoFa.INSTANCE) ? new ErrorText(R.string.enterOtpCode, null) : null;
            ErrorText mobileError = Intrinsics.areEqual(type, MobileTwoFa.INSTANCE) ? new ErrorText(R.string.enterOtpCode, null) : null;
            ErrorText emailError = Intrinsics.areEqual(type, EmailTwoFa.INSTANCE) ? new ErrorText(R.string.enterOtpCode, null) : null;
            if (stepState.k(value, StepState.copy(it, null, mobileError, emailError, googleError, 7))) {
               return;
            }
         }
      } else {
         while(true) {
            Object value = stepState.getValue();
            StepState it = (StepState)value;
            // The step is marked as loading before SubmitOtp launches, and the launch happens only
            // after that update is accepted.
            if (stepState.k(value, StepState.copy(it, LoadingState.INSTANCE, null, null, null, 62))) {
               TwoFaRequest request = TwoFaRequests.fromType(this.requestType);
               CoroutineLaunchKt.W0(r_2.O0(this), null, 0, new SubmitOtp(this, request, null), 3);
               return;
            }
         }
      }
   }

   public final void requestOtp() {
      i1_2 progressState;
      Object value;
      do {
         progressState = this.progressState;
      } while(!progressState.k(value = progressState.getValue(), ProgressState.copy((ProgressState)value, LoadingState.INSTANCE, null, false, false, 14)));

      TwoFaType type = this.twoFaType;
      // Mobile and email each launch their own request. For Google nothing is launched, even
      // though progress was already set to loading above.
      if (Intrinsics.areEqual(type, MobileTwoFa.INSTANCE)) {
         CoroutineLaunchKt.W0(r_2.O0(this), null, 0, new RequestMobileOtp(this, null), 3);
      } else if (Intrinsics.areEqual(type, EmailTwoFa.INSTANCE)) {
         CoroutineLaunchKt.W0(r_2.O0(this), null, 0, new RequestEmailOtp(this, null), 3);
      } else {
         // no code is requested for Google authenticator
         Intrinsics.areEqual(type, GoogleTwoFa.INSTANCE);
      }
   }

}
