/*
 * Composable body for the reminders toolbar. It takes the UI model, a Composer and a changed int,
 * reads theme typography and colors, and aligns the toolbar inside its enclosing box. It then
 * renders Bit24ProToolbar with the alerts-list title and a filter icon. Filter and back clicks
 * send ShowFilterSheet and GoBack through RemindersActionInvoker variants 1 and 2 on the captured
 * view model.
 */
package com.cytario.reminder.presentation.reminders;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RemindersToolbarContent implements Function3 {
    public final RemindersViewModel viewModel;

    public RemindersToolbarContent(RemindersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RemindersUiModel it = (RemindersUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        TextStyle textStyle = Bit24ThemeKt.typography(composer).titleStyle;
        long backgroundColor = Bit24Theme.colors(composer).toolbarBackgroundColor;
        Modifier.Companion companion = Modifier.Companion;
        BiasAlignment alignment = Alignment.Companion.c;
        Modifier modifier = BoxScopeInstance.INSTANCE.align(companion, alignment);
        long iconColor = Bit24Theme.colors(composer).toolbarIconColor;
        Integer title = ir.myter.bit24.R.string.alertsList;
        Integer filterIcon = ir.myter.bit24.R.drawable.ic_filter;
        RemindersViewModel viewModel = this.viewModel;
        // Remembered click handlers, recreated only when the view model changes.
        boolean filterChanged = composer.changed(viewModel);
        Object filterAction = composer.rememberedValue();
        if (filterChanged || filterAction == Composer.Companion.getEmpty()) {
            filterAction = new RemindersActionInvoker(viewModel, 1);
            composer.updateRememberedValue(filterAction);
        }
        Function0 onFilterClick = (Function0) filterAction;
        boolean backChanged = composer.changed(viewModel);
        Object backAction = composer.rememberedValue();
        if (backChanged || backAction == Composer.Companion.getEmpty()) {
            backAction = new RemindersActionInvoker(viewModel, 2);
            composer.updateRememberedValue(backAction);
        }
        // Supplies title, text style, filter icon, icon color, background color and the two click
        // handlers; every other argument is passed as null, zero or false.
        Bit24ProToolbarKt.Bit24ProToolbar(modifier, title, null, textStyle, 0L, null, null, filterIcon, null, false, 0, false, 0L, iconColor, 0L, 0.0f, backgroundColor, 0L, null, null, null, null, onFilterClick, null, null, (Function0) backAction, composer, 0, 0, 0, 29286260);
        return Unit.INSTANCE;
    }
}
