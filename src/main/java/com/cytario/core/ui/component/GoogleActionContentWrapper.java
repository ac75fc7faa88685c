/*
 * Holds every argument of one GoogleActionContentKt.GoogleActionContent call as final fields and
 * replays that call when invoked with a Composer, returning Unit. The constructor stores its
 * seventeen parameters one-to-one. invoke passes them back in the same order, adding the Composer
 * and an adjusted changed-flag word, so the composable can run again without its caller. No field
 * changes after construction, so every invoke repeats the same call apart from the Composer.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.ui.model.TimerViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GoogleActionContentWrapper implements Function2 {
    /**
     * Changed-flag bits from the original call. invoke does not use them raw: it sets bit 0 and
     * passes the result through updateChangedFlags.
     */
    public final int $changedFlags;
    public final boolean $enabled;
    public final Function0 $onFirstAction;
    public final Function0 $onFourthAction;
    public final Function1 $onLeftClick;
    public final Function1 $onRightClick;
    public final Function0 $onSecondAction;
    public final Function0 $onThirdAction;
    public final ViewState $savedStateViewState;
    public final String $subtitle;

    public final InfoType $infoType;
    public final TimerViewState $timerViewState;
    public final boolean $visible;
    public final String $title;

    public final InfoType $secondaryInfoType;
    /**
     * Passed to GoogleActionContent unchanged as its last argument, after the adjusted flag word.
     */
    public final int $$default;
    public final String $hint;

    public GoogleActionContentWrapper(
            String title, String subtitle,
            String hint, ViewState savedStateViewState,
            boolean enabled, InfoType infoType,
            TimerViewState timerViewState, boolean visible,
            InfoType secondaryInfoType, Function1 onLeftClick,
            Function1 onRightClick, Function0 onFirstAction,
            Function0 onSecondAction, Function0 onThirdAction,
            Function0 onFourthAction, int changedFlags,
            int $default
    ) {
        this.$title = title;
        this.$subtitle = subtitle;

        this.$hint = hint;
        this.$savedStateViewState = savedStateViewState;
        this.$enabled = enabled;
        this.$infoType = infoType;
        this.$timerViewState = timerViewState;

        this.$visible = visible;
        this.$secondaryInfoType = secondaryInfoType;
        this.$onLeftClick = onLeftClick;
        this.$onRightClick = onRightClick;

        this.$onFirstAction = onFirstAction;
        this.$onSecondAction = onSecondAction;
        this.$onThirdAction = onThirdAction;
        this.$onFourthAction = onFourthAction;

        this.$changedFlags = changedFlags;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        // The first argument must be a Composer and the second a Number; any other type fails here
        // with ClassCastException.
        Composer composer = (Composer) object0;
        ((Number) object1).intValue();
        // The argument order must match GoogleActionContent's parameter list exactly. The four
        // Function0 callbacks share a type, so swapping two of them would still compile but would
        // wire the wrong action.
        GoogleActionContentKt.GoogleActionContent(
                this.$title,
                this.$subtitle,

                this.$hint,
                this.$savedStateViewState,

                this.$enabled,
                this.$infoType,
                this.$timerViewState,
                this.$visible,
                this.$secondaryInfoType,

                this.$onLeftClick,
                this.$onRightClick,

                this.$onFirstAction,
                this.$onSecondAction,
                this.$onThirdAction,
                this.$onFourthAction,
                composer,

                RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1),
                this.$$default
        );
        return Unit.INSTANCE;
    }
}
