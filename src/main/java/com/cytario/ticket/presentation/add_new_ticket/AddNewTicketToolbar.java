/*
 * Composable toolbar lambda for the add-ticket screen, called with the ui model, the Composer and
 * an Integer. With no ui model it draws nothing. Otherwise it gathers the theme background, title
 * typography and padding, wraps ScreenContentLambda as the toolbar content, and builds a cached
 * click action for the close icon before calling Bit24ProToolbar. Both branches end with the same
 * H call.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AddNewTicketToolbar implements Function3 {
    public final NavHostController navController;
    public final Function1 onNavigate;

    public AddNewTicketToolbar(NavHostController navController, Function1 onNavigate) {
        this.navController = navController;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AddNewTicketUiModel uiModel = (AddNewTicketUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();

        // Each branch calls N with its own key: -1621145798 when the ui model is null and
        // -1621145797 otherwise.
        if (uiModel == null) {
            composer.N(-1621145798);
        } else {
            composer.N(-1621145797);

            DynamicProvidableCompositionLocal darkMode = Bit24ThemeKt.LocalDarkMode;
            long background = Bit24Theme.currentColorSystem(composer).background;

            TextStyle style = Bit24ThemeKt.currentTypography(composer).title;

            float horizontalPadding = Bit24ThemeKt.currentProDimensions(composer).horizontalPadding;
            float verticalPadding = Bit24ThemeKt.currentProDimensions(composer).verticalPadding;

            // Horizontal padding goes to start and end, and vertical padding to top and bottom, so
            // dimensions of 16 and 8 give (16, 8, 16, 8).
            PaddingValuesImpl paddingValues = new PaddingValuesImpl(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            );

            Integer titleRes = ir.myter.bit24.R.string.bit24Support;

            // ScreenContentLambda receives the same ui model and onNavigate, and is wrapped with
            // key -2118649797 to become the toolbar content.
            ComposableLambdaImpl content =
                    ComposableLambdaKt.c(-2118649797, composer, new ScreenContentLambda(uiModel, this.onNavigate));

            NavHostController navController = this.navController;
            boolean changed = composer.A(navController);

            Object onClick = composer.y();

            // The action read back from y is reused unless A reports that navController changed or
            // the value equals Composer.Companion.b; only then is a new MartingaleNavigationAction
            // built for navController and handed to r.
            if (changed || onClick == Composer.Companion.b) {
                onClick = new com.cytario.bot.presentation.create.martingle.MartingaleNavigationAction(navController, 5);
                composer.r(onClick);
            }

            Bit24ProToolbarKt.Bit24ProToolbar(
                    null,
                    titleRes,
                    null,
                    style,
                    background,
                    null,
                    null,
                    null,
                    null,
                    false,
                    ir.myter.bit24.R.drawable.close_icon_new,
                    false,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    0L,
                    0L,
                    paddingValues,
                    null,
                    null,
                    null,
                    null,
                    null,
                    content,
                    (Function0) onClick,
                    composer,
                    0,
                    0,
                    24576,
                    16514021
            );
        }

        // Runs after either branch, so each call makes one N call followed by one H call.
        composer.H();
        return Unit.INSTANCE;
    }
}
