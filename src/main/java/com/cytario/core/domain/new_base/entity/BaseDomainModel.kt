/*
 * Empty marker type that bounds every DataResult payload type.
 */
package com.cytario.core.domain.new_base.entity

interface BaseDomainModel
