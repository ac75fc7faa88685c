/*
 * Pairs a flow factory of DataResult values with a mutable model that starts as null.
 */
package com.cytario.core.ui.viewmodel

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.flow.Flow

class CollectTask<D : BaseDomainModel>(val flow: () -> Flow<DataResult<D>>) : BaseDomainModel {
    var model: D? = null
}
