/*
 * Models the states a data request reports. Loading and Complete mark progress, Success carries a
 * result, and Error carries a failure. Loading and Complete hold no state, so any two instances of
 * the same one are equal and both hash to 0.
 */
package com.cytario.core.domain.new_base.entity

sealed class DataResult<out DomainModel : BaseDomainModel> {

    class Loading<DomainModel : BaseDomainModel> : DataResult<DomainModel>() {
        override fun equals(other: Any?): Boolean = this === other || other is Loading<*>

        override fun hashCode(): Int = 0

        override fun toString(): String = "Loading(data=null)"
    }

    class Complete<DomainModel : BaseDomainModel> : DataResult<DomainModel>() {
        override fun equals(other: Any?): Boolean = this === other || other is Complete<*>

        override fun hashCode(): Int = 0

        override fun toString(): String = "Complete(data=null)"
    }

    /**
     * data is typed BaseDomainModel? rather than DomainModel, so callers must cast it to the type
     * they expect.
     */
    data class Success<DomainModel : BaseDomainModel>(
        val data: BaseDomainModel?,
        val message: String?
    ) : DataResult<DomainModel>()

    /**
     * Not generic: an error fits a DataResult of any domain model.
     */
    data class Error(
        val type: DataResultErrorType,
        val retriable: Boolean = false,
        val message: String,
        val code: String? = null,
        val statusCode: Int?,
        val errors: List<Bit24Error>? = null
    ) : DataResult<kotlin.Nothing>()

}
