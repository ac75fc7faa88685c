/*
 * Composable body that shows PinCodeDialog in the confirming state for the main activity. It
 * builds four callbacks, each cached through the composer. Two are references to the activity's
 * finishAndRemoveTask. The other two are MainActivityActionCallback instances that send
 * OnSuccessPinCode and OnLogout to the view model.
 */
package cash.bit24.main.mainActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogKt;
import com.cytario.security.presentation.util.biometric.PinCodeProcessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PinCodeDialogLambda implements Function2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public PinCodeDialogLambda(MainActivity mainActivity, MainViewModel mainViewModel) {
        this.activity = mainActivity;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        int i = MainActivityKt.lightScrim;
        // Same gate as in MainActivityContentLambda: for changed 3, composer.q gets 1 and true;
        // when q returns false, only composer.F runs.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            MainActivity mainActivity = this.activity;
            boolean invalid = composer.A(mainActivity);
            Object cached = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // Each callback is rebuilt only when composer.A reports true for its captured object
            // or the value read is the Composer.Companion.b marker; the two finish references are
            // checked against the activity, and the two action callbacks against the view model.
            if (invalid || cached == empty) {
                cached = new MainActivityKt$MainActivityContent$3$3$1$1$1(0, mainActivity, MainActivity.class, "finishAndRemoveTask", "finishAndRemoveTask()V", 0);
                composer.r(cached);
            }
            KFunction finishTask = (KFunction) cached;
            boolean invalid2 = composer.A(mainActivity);
            Object cached2 = composer.y();
            if (invalid2 || cached2 == empty) {
                cached2 = new MainActivityKt$MainActivityContent$3$3$1$2$1(0, mainActivity, MainActivity.class, "finishAndRemoveTask", "finishAndRemoveTask()V", 0);
                composer.r(cached2);
            }
            KFunction finishTask2 = (KFunction) cached2;
            MainViewModel mainViewModel = this.viewModel;
            boolean invalid3 = composer.A(mainViewModel);
            Object cached3 = composer.y();
            if (invalid3 || cached3 == empty) {
                cached3 = new MainActivityActionCallback(mainViewModel, 3);
                composer.r(cached3);
            }
            Function0 function0 = (Function0) cached3;
            Function0 dismiss = (Function0) finishTask2;
            boolean invalid4 = composer.A(mainViewModel);
            Object cached4 = composer.y();
            if (invalid4 || cached4 == empty) {
                cached4 = new MainActivityActionCallback(mainViewModel, 4);
                composer.r(cached4);
            }
            // Argument order: the OnSuccessPinCode callback first, the second finishAndRemoveTask
            // reference as dismiss, OnLogout third, the Confirming state, then the first
            // finishAndRemoveTask reference fifth, followed by null and 0.
            PinCodeDialogKt.PinCodeDialog(function0, dismiss, (Function0) cached4, PinCodeProcessState.Confirming.instance, (Function0) finishTask, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
