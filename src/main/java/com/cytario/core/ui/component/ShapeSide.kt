package com.cytario.core.ui.component

/**
 * 图形侧向
 */
interface ShapeSide
