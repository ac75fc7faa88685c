/*
 * Rebuilds the referenced UI model with its assets view state set to Loading (kinds 0 and 2) or
 * Content (kind 1 and any other kind). The model is read from ref.element at invoke time, so the
 * ref's latest value is used.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import kotlin.jvm.internal.Ref

// Sets the assets view state of the referenced model; [kind] selects loading or content.
class MartingaleViewStateUpdater(
  private val ref: Ref.ObjectRef<CreateMartingaleUiModel?>,
  private val kind: Int
) : () -> StickyState<CreateMartingaleUiModel?> {
  override fun invoke(): StickyState<CreateMartingaleUiModel?> =
    when (kind) {
      // A null ref element yields Success(null).
      0 -> StickyState.Success(ref.element?.copy(assetsViewState = ViewState.Loading))
      1 -> StickyState.Success(ref.element?.copy(assetsViewState = ViewState.Content))
      2 -> StickyState.Success(ref.element?.copy(assetsViewState = ViewState.Loading))
      else -> StickyState.Success(ref.element?.copy(assetsViewState = ViewState.Content))
    }
}
