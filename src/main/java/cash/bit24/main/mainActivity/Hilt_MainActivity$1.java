/*
 * Context listener that runs member injection for a MainActivity at most once, asking the
 * activity's component for MainActivity_GeneratedInjector and calling inject.
 */
package cash.bit24.main.mainActivity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity activity;

    public Hilt_MainActivity$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.injected) {
            // The flag is set before inject runs, so a later callback skips injection even if this
            // one throws.
            mainActivity.injected = true;
            ((MainActivity_GeneratedInjector) mainActivity.e()).inject(mainActivity);
        }
    }
}
