/*
 * Backs the PIN code screen. It holds pin, dialog and progress state, a shared event stream, a
 * list of twelve keypad keys, a theme and a countdown timer, and it hands BioManager's auth
 * results to a BioEventCollector bound to this model. authenticate builds a BiometricPromptCompat
 * from BioManager's executor, callback and prompt info, then works the androidx BiometricFragment
 * directly. Depending on the checks, it launches the device-credential path, shows the prompt
 * after a delay, or shows it at once. onCleared cancels a tick timer built from the countdown's
 * settings.
 */
package cash.bit24.presentation.profile.securitySettings.pinCodeScreen;

import a3.BiometricContext;

import a4.MainExecutors;

import a7.BioManager;
import a7.CountdownTickTimer;
import a7.CountdownTimer;
import a7.UserUtil;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.PromptInfo;
import androidx.biometric.j0_2;
import androidx.biometric.k0_2;
import androidx.biometric.n_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import f.BiometricPromptCompat;

import ir.myter.bit24.R;

import java.util.List;

import ja.OnTickCallback;

import n5.OnFinishCallback;

import ke.BackspaceKey;
import ke.DigitKey;
import ke.EmptyKey;
import ke.PinKey;
import ke.PinState;
import ke.BioEventCollector;
import ke.DialogState;

import le.PinRepo;

import nu.AuthUtil;

import o6.DefaultTradeKind;
import o6.BaseViewModel;

import q0.PinTheme;

import qu.i1_2;
import qu.r0_2;
import qu.w0_2;

import s6.ProgressState;

import w.ThemeUtil;

import wh.ProSocketManager;

import x9.ThemeColors;

import zn.ListHelper;

import j2.c_2;

import eu.r_2;

public final class PinCodeScreenViewModel extends BaseViewModel {
   public final PinRepo repo;
   public final UserUtil userUtil;
   public final BioManager bioManager;
   public final ProSocketManager proSocketManager;
   public final i1_2 pinState;
   public final i1_2 dialogState;
   public final i1_2 progressState;
   public final w0_2 events;
   public final r0_2 eventsFlow;
   public int attemptCount;
   public final boolean biometricAvailable;
   public final List keys;
   public final PinTheme theme;
   public final CountdownTimer countdownTimer;

   public PinCodeScreenViewModel(PinRepo repo, UserUtil userUtil, BioManager bioManager, ProSocketManager proSocketManager) {
      super();
      this.repo = repo;
      this.userUtil = userUtil;
      this.bioManager = bioManager;
      this.proSocketManager = proSocketManager;
      // The third PinState flag and biometricAvailable both come from the same call on
      // biometricManager with 15, which is compared to 0.
      PinState[] pinStates = new PinState[1];
      BiometricManager biometricManager = bioManager.biometricManager;
      pinStates[0] = new PinState("", "", biometricManager.a(15) == 0);
      this.pinState = c_2.G(pinStates[0]);
      DialogState[] dialogStates = new DialogState[]{new DialogState(DefaultTradeKind.INSTANCE)};
      this.dialogState = c_2.G(dialogStates[0]);
      ProgressState[] progressStates = new ProgressState[]{new ProgressState(false, 15)};
      this.progressState = c_2.G(progressStates[0]);
      // eventsFlow wraps the same events object, so anything emitted on events reaches the
      // collectors of eventsFlow.
      w0_2 sharedEvents = r_2.p(0, 0, null, 7);
      this.events = sharedEvents;
      this.eventsFlow = new r0_2(sharedEvents);
      this.biometricAvailable = biometricManager.a(15) == 0;
      r_2.X0(r_2.G0(r_2.e1(bioManager.authResults, new BioEventCollector(this, null)), this.dispatcher), r_2.O0(this));
      // The list order is digits 1 to 9, then backspace, 0 and an empty key, twelve entries in
      // all.
      this.keys = ListHelper.U0(new PinKey[]{new DigitKey("1"), new DigitKey("2"), new DigitKey("3"), new DigitKey("4"), new DigitKey("5"), new DigitKey("6"), new DigitKey("7"), new DigitKey("8"), new DigitKey("9"), new BackspaceKey(), new DigitKey("0"), new EmptyKey()});
      this.theme = ThemeUtil.p1(ThemeColors.C);
      this.countdownTimer = new CountdownTimer(new OnTickCallback(this, 8), new OnFinishCallback(this, 9));
   }

   @Override
   public final void onCleared() {
      CountdownTimer timer = this.countdownTimer;
      // The timer keeps its length in seconds, so 150 seconds becomes 150000 milliseconds for the
      // tick timer.
      long millis = timer.seconds * 1000;
      long interval = timer.intervalMillis;
      (new CountdownTickTimer(timer, millis, interval)).cancel();
   }

   public final void authenticate(Context context) {
      BioManager bioManager = this.bioManager;
      // The context must be a FragmentActivity, or the cast throws. The prompt is built on every
      // call, using BioManager's context executor and its auth callback.
      BiometricPromptCompat prompt = new BiometricPromptCompat((FragmentActivity) context, MainExecutors.getMainExecutor(bioManager.context), bioManager.authCallback);
      PromptInfo promptInfo = bioManager.promptInfo;
      if (promptInfo == null) {
         throw new IllegalArgumentException("PromptInfo cannot be null.");
      }
      FragmentManager clientFragmentManager = (FragmentManager) prompt.e;
      // When there is no client fragment manager, or when L() is true, the method only logs and
      // returns, and no prompt is shown.
      if (clientFragmentManager == null) {
         Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
      } else if (clientFragmentManager.L()) {
         Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
      } else {
         // An existing fragment found under the library tag is reused. Otherwise a new one is
         // added with the host_activity flag, and the pending transactions are run at once so that
         // it exists before its view model is used.
         BiometricFragment fragment = (BiometricFragment) ((FragmentManager) prompt.e).C("androidx.biometric.BiometricFragment");
         boolean useCredentialActivity = false;
         if (fragment == null) {
            boolean hostActivity = prompt.d;
            fragment = new BiometricFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("host_activity", hostActivity);
            fragment.setArguments(bundle);
            FragmentManager manager = (FragmentManager) prompt.e;
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.c(0, fragment, "androidx.biometric.BiometricFragment", 1);
            transaction.f(true);
            FragmentManager pendingManager = (FragmentManager) prompt.e;
            pendingManager.x(true);
            pendingManager.D();
         }
         BiometricViewModel viewModel = fragment.X;
         viewModel.f = promptInfo;
         int authenticators = promptInfo.g;
         // A value of 0 for authenticators is replaced: 33023 when promptInfo.f is set, otherwise
         // 255. Any non-zero value is kept as it is.
         if (authenticators == 0) {
            if (promptInfo.f) {
               authenticators = 33023;
            } else {
               authenticators = 255;
            }
         }
         int sdk = Build.VERSION.SDK_INT;
         // Only below SDK 30, and only with authenticators equal to 15, does g get a value from
         // AuthUtil.k(). In every other case g is cleared to null.
         if (sdk < 30 && authenticators == 15) {
            viewModel.g = AuthUtil.k();
         } else {
            viewModel.g = null;
         }
         if (fragment.v()) {
            fragment.X.k = fragment.getString(R.string.confirm_device_credential_password);
         } else {
            fragment.X.k = null;
         }
         Context fragmentContext = fragment.getContext();
         // decide whether the device credential screen has to be launched instead of the prompt
         check: {
            // On SDK 29 the fingerprint, face and iris arguments are checked in order, each
            // falling back to a package-manager check. When all three are false, the
            // device-credential path is chosen and the next check is skipped.
            if (sdk == 29) {
               BaseBundle fingerprintArguments = fragment.getArguments();
               Context fingerprintContext = fragment.getContext();
               if (!fingerprintArguments.getBoolean("has_fingerprint",
                       fingerprintContext != null && fingerprintContext.getPackageManager() != null
                       && j0_2.a(fingerprintContext.getPackageManager()))) {
                  BaseBundle faceArguments = fragment.getArguments();
                  Context faceContext = fragment.getContext();
                  if (!faceArguments.getBoolean("has_face",
                          sdk >= 29 && faceContext != null && faceContext.getPackageManager() != null
                          && k0_2.a(faceContext.getPackageManager()))) {
                     BaseBundle irisArguments = fragment.getArguments();
                     Context irisContext = fragment.getContext();
                     if (!irisArguments.getBoolean("has_iris",
                             sdk >= 29 && irisContext != null && irisContext.getPackageManager() != null
                             && k0_2.b(irisContext.getPackageManager()))) {
                        useCredentialActivity = true;
                        break check;
                     }
                  }
               }
            }
            // Otherwise the credential path is also chosen when fragment.v() is true and a fresh
            // BiometricManager call with 255 returns a non-zero result.
            if (fragment.v() && new BiometricManager(new BiometricContext(fragmentContext, 0)).a(255) != 0) {
               useCredentialActivity = true;
            }
         }
         // There are three exclusive outcomes: the credential path sets n and calls x(), a set p
         // flag posts n_2 after 600 ms, and in any other case C() is called directly.
         if (useCredentialActivity) {
            fragment.X.n = true;
            fragment.x();
         } else if (fragment.X.p) {
            fragment.Y.postDelayed(new n_2(fragment), 600L);
         } else {
            fragment.C();
         }
      }
   }

}
