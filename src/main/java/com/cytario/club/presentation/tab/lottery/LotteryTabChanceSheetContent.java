/*
 * Compose content for the lottery chance sheet: it reads the chance, lottery texts, three button
 * view states and scoreAfterGettingChance from the UI model and passes them to
 * GetLotteryChanceSheetContent. Five callbacks bound to the view model are kept in the composer,
 * each rebuilt only when the view model changes or its slot is empty, and handed to the sheet in
 * the order they were built.
 */
package com.cytario.club.presentation.tab.lottery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.club.presentation.tab.lottery.component.GetLotteryChanceSheetContentKt;
import com.cytario.core.ui.component.ViewState;
import com.cytario.services.club.domain.club.entities.LotteryData;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LotteryTabChanceSheetContent implements Function2 {
    public final LotteryTabUiModel uiModel;
    public final LotteryTabViewModel viewModel;

    public LotteryTabChanceSheetContent(LotteryTabUiModel lotteryTabUiModel, LotteryTabViewModel lotteryTabViewModel) {
        this.uiModel = lotteryTabUiModel;
        this.viewModel = lotteryTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // Content is emitted only when q passes, else F is called; the second argument is false
        // just when the two low flag bits equal 2, so flags 2 give false and flags 3 give true.
        if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
            LotteryTabUiModel lotteryTabUiModel = this.uiModel;
            String chance = lotteryTabUiModel.chance;

            // Missing lottery values are shown as "-"
            LotteryData lotteryData = lotteryTabUiModel.lotteryData;
            // Checking lotteryData first means a missing object yields null for each field instead
            // of throwing, leaving orDefault to fill in the dash.
            String title = CustomExtKt.orDefault(lotteryData != null ? lotteryData.title : null, "-");
            String subtitle = CustomExtKt.orDefault(lotteryData != null ? lotteryData.subtitle : null, "-");
            String caption = CustomExtKt.orDefault(lotteryData != null ? lotteryData.caption : null, "-");

            ViewState increaseButtonViewState = lotteryTabUiModel.increaseButtonViewState;
            ViewState decreaseButtonViewState = lotteryTabUiModel.decreaseButtonViewState;
            ViewState getChanceButtonViewState = lotteryTabUiModel.getChanceButtonViewState;
            String scoreAfterGettingChance = lotteryTabUiModel.scoreAfterGettingChance;


            LotteryTabViewModel tabViewModel = this.viewModel;

            boolean changed = composer.A(tabViewModel);
            Object remembered = composer.y();

            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // Each of the five blocks repeats this check, so every callback gets its own rebuild
            // decision against the same view model.
            if (changed || remembered == empty) {
                remembered = new LotteryTabCallback(tabViewModel, 1);
                composer.r(remembered);
            }
            Function0 primaryAction = (Function0) remembered;


            boolean changedSecond = composer.A(tabViewModel);
            Object rememberedSecond = composer.y();
            if (changedSecond || rememberedSecond == empty) {
                rememberedSecond = new LotteryTabCallback(tabViewModel, 2);
                composer.r(rememberedSecond);


            }
            Function0 secondaryAction = (Function0) rememberedSecond;


            boolean changedThird = composer.A(tabViewModel);
            Object rememberedThird = composer.y();
            if (changedThird || rememberedThird == empty) {
                rememberedThird = new LotteryTabCallback(tabViewModel, 3);
                composer.r(rememberedThird);


            }
            Function0 tertiaryAction = (Function0) rememberedThird;


            boolean changedValue = composer.A(tabViewModel);
            Object rememberedValue = composer.y();
            if (changedValue || rememberedValue == empty) {
                // The fourth callback is the only Function1, built from LotteryTabCallback2 with
                // code 0; the others use LotteryTabCallback codes 1 to 4.
                rememberedValue = new LotteryTabCallback2(tabViewModel, 0);
                composer.r(rememberedValue);


            }
            Function1 valueAction = (Function1) rememberedValue;


            boolean changedLast = composer.A(tabViewModel);
            Object rememberedLast = composer.y();
            if (changedLast || rememberedLast == empty) {
                rememberedLast = new LotteryTabCallback(tabViewModel, 4);
                composer.r(rememberedLast);


            }
            // The first argument is null and the final flags 0; the callbacks follow the button
            // states and score in build order, with the code 4 callback last.
            GetLotteryChanceSheetContentKt.GetLotteryChanceSheetContent(null, chance, title, subtitle, caption, increaseButtonViewState, decreaseButtonViewState, getChanceButtonViewState, scoreAfterGettingChance, primaryAction, secondaryAction, tertiaryAction, valueAction, (Function0) rememberedLast, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
