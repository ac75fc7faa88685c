/*
 * Drives the help sheet. On creation it loads help content through the use case and stores the
 * questions and first video in the UI model. Later actions log analytics events, open the support
 * chat, navigate to the tutorial video dialog or close the sheet; the last three do so through
 * emitted loose states. The route arguments read from SavedStateHandle supply the order type,
 * which is needed to pop the sheet off the back stack.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import android.content.Intent

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Help
import com.cytario.services.lite.otc.domain.usecase.GetOTCQuestionsUseCase
import com.cytario.util.common.ext.orPlaceholder

import dagger.hilt.android.lifecycle.HiltViewModel

import im.crisp.client.external.ChatActivity

import javax.inject.Inject

import kotlin.reflect.typeOf

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Starts in a success state with an empty list and no video, so the sheet can render before
 * loading finishes.
 */
@HiltViewModel
class HelpBottomSheetViewModel @Inject constructor(
    saveStateHandle: SavedStateHandle,

    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getOTCQuestionsUseCase: GetOTCQuestionsUseCase,
) : BaseViewModel<HelpBottomSheetUiModel, UiState<HelpBottomSheetUiModel>, HelpBottomSheetUiActions>(
    StickyState.Success(HelpBottomSheetUiModel(persistentListOf(), null))
) {

    /**
     * The route has an OTCOrderType argument, so it needs a nav type map to decode. Only orderType
     * is read later, to rebuild this route as the popUpTo target.
     */
    private val helpBottomSheetRoute = saveStateHandle.toRoute<NavRoutes.Trade.HelpBottomSheetRoute>(
        createNavTypeMap(typeOf<OTCOrderType>())
    )

    init {
        // Loading starts as soon as the view model is built, with no call from the screen.
        sendAction(HelpBottomSheetUiActions.GetHelpQuestions)
    }

    override fun handleAction(action: HelpBottomSheetUiActions) {
        when (action) {
            // If the result data is null, the questions become an empty list and the video null
            // rather than failing.
            HelpBottomSheetUiActions.GetHelpQuestions -> collectFlow(
                flow = getOTCQuestionsUseCase(),
                onSuccess = { result ->
                    // The help holds a list of videos; the sheet's tutorial is the first.
                    val help = result.data as Help?
                    setUiModel { copy(questions = help?.questions.orEmpty().toPersistentList(), video = help?.videos?.firstOrNull()) }
                },
                action = action,
            )

            is HelpBottomSheetUiActions.GoToSupportPage -> {
                with(action.context) {
                    // The activity is started from the caller's Context; afterwards the sheet is
                    // popped.
                    startActivity(Intent(this, ChatActivity::class.java))
                }

                emitLooseState(LooseState.PopUp(false))
            }

            HelpBottomSheetUiActions.ShowTutorial -> {
                // A missing video or title is logged as "-" so the event always carries a value.
                val videoTitle = uiState.value.uiModel?.video?.title.orPlaceholder("-")

                analyticsRepository.logEvent(
                    WEEvent.OTCTutorialClicked(
                        videoTitle,
                    )
                )

                // Any missing video field is sent as "-". popUpTo with inclusive = true also
                // removes the help sheet route built with the same orderType, so going back from
                // the player skips the sheet.
                with(uiState.value.uiModel) {
                    emitLooseState(
                        LooseState.Navigation(
                            route = NavRoutes.Trade.OnlineVideoPlayerDialogRoute(
                                title = this?.video?.title.orPlaceholder("-"),
                                url = this?.video?.url.orPlaceholder("-"),
                                cover = this?.video?.cover.orPlaceholder("-")
                            ),
                            popUpTo = NavRoutes.Trade.HelpBottomSheetRoute(orderType = helpBottomSheetRoute.orderType),
                            inclusive = true,
                        )
                    )
                }
            }

            HelpBottomSheetUiActions.CloseBottomSheet -> {
                emitLooseState(LooseState.PopUp(false))
            }

            is HelpBottomSheetUiActions.OnFAQClicked -> {
                // A FAQ tap only logs an analytics event here; it changes no state.
                val title = action.helpQuestion.title.orPlaceholder("-")
                val event = WEEvent.OTCFaqClicked(
                    faqTitle = title
                )

                analyticsRepository.logEvent(event)
            }
        }

    }
}
