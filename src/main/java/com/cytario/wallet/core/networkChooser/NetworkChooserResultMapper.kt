/*
 * Turns a DataResult into the network chooser sheet's StickyState, chosen by switchId. Id 0 makes
 * an error state that keeps the given model and carries the error message. Any other id copies the
 * loaded Networks and its coin data into the model and returns a success state.
 */
package com.cytario.wallet.core.networkChooser

import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState

    internal class NetworkChooserResultMapper(
        private val model: NetworkChooserSheetModel,
        private val switchId: Int
    ) : (DataResult<*>) -> Any? {
        override fun invoke(result: DataResult<*>): Any? {
            when (switchId) {
                0 -> {
                    // This cast assumes id 0 only ever receives error results; any other result
                    // throws ClassCastException.
                    val errorResult = result as DataResult.Error
                    return StickyState.Error(
                        uiModel = model,
                        message = errorResult.message
                    )

                }
                else -> {
                    val successState = result as DataResult.Success<Networks>

                    // Networks may be null, and then faName and appIcon become null.
                    val networks = successState.data as Networks?
                    val faName = networks?.coinData?.persianName
                    val appIcon = networks?.coinData?.icon
                    // A null flag counts as false through the == true check below, so the model
                    // always gets a plain Boolean.
                    val isTransfer = networks?.coinData?.internalTransferEnabled
                    val newUIModel = model.copy(
                        networks = networks,
                        faName = faName,
                        appIcon = appIcon,
                        internalTransferEnabled = isTransfer == true
                    )
                    return StickyState.Success(newUIModel)

                }
            }
        }
    }
