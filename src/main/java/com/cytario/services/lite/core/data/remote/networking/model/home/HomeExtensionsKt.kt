package com.cytario.services.lite.core.data.remote.networking.model.home

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList

// Copies the list's items into a new DomainModelList.
fun <T : BaseDomainModel> List<T>.fold(): DomainModelList<T> {
    // Not the stdlib fold, which needs an initial value and operation.
    return DomainModelList<T>().apply {
        addAll(
            this@fold
        )
    }
}
