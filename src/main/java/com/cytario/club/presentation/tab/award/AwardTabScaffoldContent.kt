/*
 * Draws the award tab's scaffold body for a nullable UI model. When the model is present, it
 * remembers an effect block and an action callback in the composer, starts the effect together
 * with shouldUpdateClubInfo, and then calls Content. Each remembered value is rebuilt only when
 * its change flag is true or its slot is still empty, so recompositions reuse the same instances.
 * Actions raised inside Content reach the view model through sendAction.
 */
package com.cytario.club.presentation.tab.award

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import com.cytario.services.club.domain.club.entities.BirthdayMission

class AwardTabScaffoldContent(
    @JvmField val onRefresh: Function0<*>,
    @JvmField val viewModel: AwardTabViewModel,
    @JvmField val onClickBanner: Function1<*, *>,
    @JvmField val viewStateDelegate: BirthdayMission,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        val awardTabUiModel = obj as AwardTabUiModel?
        val composer = obj3 as Composer
        // intValue carries change bits. Masking with 14 keeps bits 1 to 3, so for example 22 and
        // 14 gives 6.
        val intValue = obj4 as Int
        // A null model skips both the effect and Content.
        if (awardTabUiModel == null) {
            composer.N(-1960780477)
        } else {
            composer.N(-1960780476)
            val bool = awardTabUiModel.shouldUpdateClubInfo
            // The effect block is re-created only when one of its captured values changes
            val effectChanged = composer.A(awardTabUiModel) or composer.M(onRefresh) or composer.A(viewModel)
            var effect = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered in this slot yet, so the first
            // composition always builds the effect.
            if (effectChanged || effect === Composer.Empty) {
                effect = `AwardTabKt$AwardTab$4$1$1$1`(awardTabUiModel, onRefresh, viewModel, null)
                composer.updateRememberedValue(effect)
            }
            EffectsKt.e(composer, bool, effect as Function2<*, *, *>)
            val actionChanged = composer.A(viewModel)
            var onAction = composer.rememberedValue()
            if (actionChanged || onAction === Composer.Empty) {
                // The callback is a reference to viewModel.sendAction, so actions from Content go
                // to the view model. It is rebuilt only when actionChanged is true.
                onAction = `AwardTabKt$AwardTab$4$1$2$1`(
                    1,
                    viewModel,
                    AwardTabViewModel::class.java,
                    "sendAction",
                    "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;",
                    8
                )
                composer.updateRememberedValue(onAction)
            }
            // Only the change bits of the first parameter are passed on
            AwardTabKt.Content(awardTabUiModel, onClickBanner, viewStateDelegate, onAction as Function1<*, *>, composer, intValue and 14)
        }
        composer.H()
        return Unit
    }
}
