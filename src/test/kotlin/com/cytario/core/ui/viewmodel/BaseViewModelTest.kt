/*
 * Defines a small view model whose single action collects a flow of Loading followed by a given
 * result, and writes the price into the model on success. The run helper sends the action, drains
 * the main looper so the collection finishes, and then reads the current state. Each test covers
 * one outcome. Success replaces the model. An error gives an error state that carries its message
 * and the action to retry. A 401 emits HandleUnauthorized on the loose flow.
 */
package com.cytario.core.ui.viewmodel

import android.app.Application
import android.os.Looper
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The MVI base: actions reach the view model, and a use case's results become screen states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {
    private data class Price(val value: String) : BaseDomainModel
    private data class Model(val price: String = "") : UiModel
    private data object Load : UiAction

    private class PriceViewModel(private val result: DataResult<Price>) :
        BaseViewModel<Model, UiState<Model>, UiAction>(StickyState.Success(Model())) {
        override fun handleAction(action: UiAction) {
            // Passing the action into collectFlow is what lets an error state hand it back as
            // retryAction.
            collectFlow(flowOf(DataResult.Loading(), result), action) { success ->
                updateUiModel(Model((success.data as Price).value))
            }
        }
    }

    private fun PriceViewModel.run(): UiState<Model> {
        sendAction(Load)
        // Idling the main looper lets the launched collection run to its end before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return currentState()
    }

    @Test
    fun successUpdatesTheModel() {
        val state = PriceViewModel(DataResult.Success(Price("42"), null)).run()
        assertEquals(StickyState.Success(Model("42")), state)
    }

    @Test
    fun errorKeepsTheModelAndRetriesTheAction() {
        val error = DataResult.Error(DataResultErrorType.UNPROCESSABLE, message = "Too low", statusCode = 422)
        val state = PriceViewModel(error).run() as StickyState.Error
        assertEquals("Too low", state.message)
        assertEquals(Load, state.retryAction)
    }

    @Test
    fun unauthorizedAsksForLogin() {
        val error = DataResult.Error(DataResultErrorType.UNAUTHORIZED_ERROR, message = "", statusCode = 401)
        val viewModel = PriceViewModel(error)
        viewModel.run()
        // runBlocking with first reads the first loose state emitted, which must be
        // HandleUnauthorized.
        assertEquals(LooseState.HandleUnauthorized, runBlocking { viewModel.looseStateFlow.first() })
    }
}
