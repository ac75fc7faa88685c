/*
 * Builds a version-check state from an AppLastVersion and stores it in the main view model's UI
 * model when invoked as a Kotlin no-argument function. invoke splits the version message into
 * lines, drops blank ones, derives a strict flag and the store entries, then copies the current
 * MainActivityUiModel with only its version-check state replaced. The kind 0 branch and the
 * default branch run the same steps, so kind does not change the outcome. Nothing is updated while
 * the view model holds no UI model.
 */
package cash.bit24.main.mainActivity.action_handlers;

import cash.bit24.main.mainActivity.MainActivityUiModel;
import cash.bit24.main.mainActivity.MainViewModel;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.pages.presentation.splash.VersionCheckState;
import com.cytario.services.lite.core.domain.entity.AppLastVersion;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AppVersionChecker implements Function0 {

    /**
     * May be null; each value taken from it then falls back to false, an empty list, null or the
     * fixed Myket string.
     */
    public final AppLastVersion version;
    public final MainViewModel viewModel;
    /**
     * Chooses the switch branch in invoke.
     */
    public final int kind;

    public AppVersionChecker(AppLastVersion version, MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.version = version;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                AppLastVersion version = this.version;
                final String message = version == null ? null : version.getMessage();
                // Splits on "\n" with ignoreCase false and limit 0, meaning no limit; for example
                // "Fix A\n\nFix B" gives three parts, and the filter below keeps two.
                final Iterable lines = message == null ? null : StringsKt.split(message, new String[]{"\n"}, false, 0);
                // Keep only the non-blank lines of the release notes
                List nonBlankLines = null;
                if (lines != null) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object line : lines) {
                        if (!StringsKt.isBlank((String) line)) {
                            filtered.add(line);
                        }
                    }
                    nonBlankLines = filtered;
                }
                BaseViewModel baseViewModel = viewModel;
                // Reads the current UI model from the view model state; if it is null the update
                // is skipped and invoke still returns Unit.
                MainActivityUiModel model = (MainActivityUiModel) viewModel.getState().getUiModel();
                if (model != null) {
                    // Strict is true only when getStrict is exactly 1, so a null or 2 gives false;
                    // the notes become an empty list when there was no message; the Myket entry
                    // falls back to a fixed string when the version, its store or its Myket value
                    // is null, while the other store entries stay null. Every other field of the
                    // model is copied unchanged.
                    viewModel.updateUiModel(model.copy(model.getThemeMode(), model.getSnackbarData(), model.getStartDestination(), model.getShowPinCodeDialog(), new VersionCheckState(true, version == null || version.getStrict() == null || version.getStrict().intValue() != 1 ? false : true, nonBlankLines == null ? CollectionsKt.emptyList() : nonBlankLines, version == null ? null : version.getStore() == null ? null : version.getStore().getGooglePlay(), version == null ? null : version.getStore() == null ? null : version.getStore().getCafeBazaar(), version == null || version.getStore() == null || version.getStore().getMyket() == null ? "https://myket.example/app/ir.myter.bit24" : version.getStore().getMyket(), version == null ? null : version.getStore() == null ? null : version.getStore().getAndroid()), model.getHasSentInstallationSource()));
                }
                // Returns Unit, which a Kotlin Function0 with no useful result must produce.
                return Unit.INSTANCE;
            }
            // Repeats the case 0 steps for every other kind value.
            default: {
                AppLastVersion version = this.version;
                final String message = version == null ? null : version.getMessage();
                final Iterable lines = message == null ? null : StringsKt.split(message, new String[]{"\n"}, false, 0);
                // Keep only the non-blank lines of the release notes
                List nonBlankLines = null;
                if (lines != null) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object line : lines) {
                        if (!StringsKt.isBlank((String) line)) {
                            filtered.add(line);
                        }
                    }
                    nonBlankLines = filtered;
                }
                BaseViewModel baseViewModel = viewModel;
                MainActivityUiModel model = (MainActivityUiModel) viewModel.getState().getUiModel();
                if (model != null) {
                    viewModel.updateUiModel(model.copy(model.getThemeMode(), model.getSnackbarData(), model.getStartDestination(), model.getShowPinCodeDialog(), new VersionCheckState(true, version == null || version.getStrict() == null || version.getStrict().intValue() != 1 ? false : true, nonBlankLines == null ? CollectionsKt.emptyList() : nonBlankLines, version == null ? null : version.getStore() == null ? null : version.getStore().getGooglePlay(), version == null ? null : version.getStore() == null ? null : version.getStore().getCafeBazaar(), version == null || version.getStore() == null || version.getStore().getMyket() == null ? "https://myket.example/app/ir.myter.bit24" : version.getStore().getMyket(), version == null ? null : version.getStore() == null ? null : version.getStore().getAndroid()), model.getHasSentInstallationSource()));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
