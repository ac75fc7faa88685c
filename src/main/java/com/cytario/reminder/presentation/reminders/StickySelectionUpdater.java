/*
 * Produces the next sticky state while a reminder is being toggled. invoke() adds or removes the
 * captured id in the togglingReminders collection of the view model's current model. It then wraps
 * currentModel() in StickyState.Success.
 */
package com.cytario.reminder.presentation.reminders;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class StickySelectionUpdater implements Function0 {
    // Even values add the reminder id to the toggling set, odd values remove it.
    public final int variant;
    public final RemindersViewModel viewModel;
    public final String reminderId;

    public StickySelectionUpdater(RemindersViewModel viewModel, String reminderId, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.reminderId = reminderId;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 2 add and variant 1 removes; every other value, such as 4 or -2, falls to
        // the removing default.
        switch (this.variant) {
            case 0: {
                RemindersViewModel viewModel = this.viewModel;
                viewModel.currentModel().togglingReminders.add(this.reminderId);
                // currentModel() is called again after the change, so Success wraps whatever it
                // returns at that point.
                return new StickyState.Success(viewModel.currentModel());
            }
            case 1: {
                RemindersViewModel viewModel = this.viewModel;
                viewModel.currentModel().togglingReminders.remove(this.reminderId);
                return new StickyState.Success(viewModel.currentModel());
            }
            case 2: {
                RemindersViewModel viewModel = this.viewModel;
                viewModel.currentModel().togglingReminders.add(this.reminderId);
                return new StickyState.Success(viewModel.currentModel());
            }
            default: {
                RemindersViewModel viewModel = this.viewModel;
                viewModel.currentModel().togglingReminders.remove(this.reminderId);
                return new StickyState.Success(viewModel.currentModel());
            }
        }
    }
}
