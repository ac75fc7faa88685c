/*
 * Turns a successful data result into two effects. First it pushes a non-error message state to
 * the view model, using the result's message with "-" given as its placeholder. Then it returns a
 * navigate-back state carrying true.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.util.common.ext.orPlaceholder

import kotlin.reflect.typeOf

internal class ShowMessageResultHandler(
    private val viewModel: ConvertAllAssetWarningDialogViewModel,
) : Function1<DataResult.Success<*>, LooseState.NavigateResultBack<Boolean>> {
    override fun invoke(result: DataResult.Success<*>): LooseState.NavigateResultBack<Boolean> {
        viewModel.sendLooseState(
            LooseState.ShowMessage(
                isError = false,
                message = result.message.orPlaceholder("-")
            )
        )
        // typeOf records Boolean as the reflected type that travels with the returned value.
        return LooseState.NavigateResultBack(
            result = true,
            type = typeOf<Boolean>()
        )
    }
}
