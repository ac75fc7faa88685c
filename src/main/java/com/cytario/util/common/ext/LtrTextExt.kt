package com.cytario.util.common.ext

/** The text inside left-to-right embedding marks, so a number or pair keeps its order in a right-to-left line. */
fun String.toLtrText(): String = "\u202A$this\u202C"

/** [toLtrText] under the name the trade rows use. */
fun String.ensureLtr(): String = toLtrText()
