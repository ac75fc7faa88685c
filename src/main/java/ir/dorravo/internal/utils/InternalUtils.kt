package ir.dorravo.internal.utils

/**
 * Removes all non-ASCII characters from the given string.
 */
internal fun ignoreNonAsciiChars(string: String): String =
    string.replace(Regex("[^\\x00-\\x7F]"), "")

/**
 * Passing no instance reads a static public field. A missing class or field throws instead of
 * returning null.
 */
internal fun readField(className: String, fieldName: String, instance: Any? = null): Any? {
    return Class.forName(className).getField(fieldName)[instance]
}
