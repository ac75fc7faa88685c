/*
 * Composable callback that shows a notification-description dialog in one of two ways, chosen by
 * id. The three-argument constructor sets 0, which builds a themed modal with a localized
 * announcement title and nests a content lambda carrying the dialog data and action handler. The
 * four-argument constructor sets 1, which calls NotificationDescriptionDialog directly with the
 * dismiss callback, handler and data.
 */
package app.ui.dialogs;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.compose.content.ComposeContentLambda;

import com.cytario.core.ui.component.Bit24ProModalContentWrapperKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.pages.presentation.notification.component.NotificationDescriptionDialogKt;
import com.cytario.pages.presentation.notification.entity.NotificationDescriptionDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationDialogContent implements Function2 {
    public final int id;
    public final Function0 onDismiss;
    public final NotificationDescriptionDialogData data;
    /**
     * Given to the dialog directly for id 1, and through the nested content lambda for id 0.
     */
    public final Function1 onAction;

    public NotificationDialogContent(Function0 onDismiss, NotificationDescriptionDialogData data, Function1 onAction) {
        this.id = 0;
        this.onDismiss = onDismiss;
        this.data = data;
        this.onAction = onAction;
    }

    public NotificationDialogContent(Function0 onDismiss, Function1 onAction, NotificationDescriptionDialogData data, int changed) {
        this.id = 1;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.data = data;
    }

    /**
     * The argument order differs from modalContent, with the action handler before the data,
     * matching the order NotificationDescriptionDialog takes.
     */
    private static final Unit dialogContent(Function0 function0, Function1 function1, NotificationDescriptionDialogData notificationDescriptionDialogData, Composer composer, int changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationDescriptionDialogKt.NotificationDescriptionDialog(function0, function1, notificationDescriptionDialogData, composer, changedFlags);
        return Unit.INSTANCE;
    }

    private static final Unit modalContent(Function0 function0, NotificationDescriptionDialogData notificationDescriptionDialogData, Function1 function1, Composer composer, int changed) {
        // The branch depends on the low two bits of changed. For 6 the arguments are 0 and false,
        // since 6 & 1 is 0 and 6 & 3 is 2; for 5 they are 1 and true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            // Spacing and bottom padding both read modalSpacing, so that one theme value sets
            // both.
            float spacing = Bit24ThemeKt.getDimensions(composer).modalSpacing;
            String title = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.newAnnouncement);
            TextStyle titleStyle = Bit24ThemeKt.getTypography(composer).modalTitle;
            float top = Bit24ThemeKt.getDimensions(composer).modalTopPadding;
            float bottom = Bit24ThemeKt.getDimensions(composer).modalSpacing;
            float start = Bit24ThemeKt.getDimensions(composer).modalHorizontalPadding;
            float end = Bit24ThemeKt.getDimensions(composer).modalHorizontalPadding;
            // PaddingValuesImpl takes start, top, end and bottom in that order, so top gets
            // modalTopPadding and both sides get the same horizontal padding. onDismiss goes to
            // the wrapper, and the body lambda is built with id 4, the data and the handler.
            Bit24ProModalContentWrapperKt.ModalContentWrapper(null, title, false, titleStyle, null, new PaddingValuesImpl(start, top, end, bottom), function0, null, spacing, null, null, null, null, null, null, null, null, null, ComposableLambdaKt.c(-1839377335, composer, new ComposeContentLambda(4, notificationDescriptionDialogData, function1)), composer, 0, 384, 4193589);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // id 0 renders the modal body, any other id the whole dialog
        int i = this.id;
        NotificationDescriptionDialogData notificationDescriptionDialogData = this.data;
        Function1 function1 = this.onAction;
        Function0 function0 = this.onDismiss;
        // Any id other than 0 reaches the default branch, though the constructors only ever set 0
        // or 1.
        switch (i) {
            case 0:
                return modalContent(function0, notificationDescriptionDialogData, function1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return dialogContent(function0, function1, notificationDescriptionDialogData, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
