/*
 * Holds one error key, which may be null, with its reasons.
 */
package com.cytario.core.domain.new_base.entity

data class Bit24Error(val key: String?,val reasons: List<String>)
