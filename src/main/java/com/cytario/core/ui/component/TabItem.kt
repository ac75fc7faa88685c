/*
 * Immutable description of one tab: its id, label and enabled flag.
 */
package com.cytario.core.ui.component

data class TabItem(
    /**
     * 标签id
     */
    val id: Int,

    /**
     * 文字
     */
    val label: String,

    /**
     * 是否启用
     */
    val enabled: Boolean
)
