// Part of the backend stand-in: reads the multipart/form-data bodies the app posts (new tickets and
// replies with an optional image); the stand-in keeps the text parts and the names of files.
package backend

/**
 * The parts of a multipart body by name. A text part gives its value; a file part (one whose
 * Content-Disposition names a filename) gives its file name, as the stand-in stores no file bytes.
 */
fun multipartFields(contentType: String?, text: String): Map<String, String> {
    if (contentType == null || !contentType.startsWith("multipart/")) return emptyMap()
    val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
    val fields = mutableMapOf<String, String>()
    for (part in text.split("--$boundary").drop(1)) {
        if (part.startsWith("--")) break
        val head = part.substringBefore("\r\n\r\n").trim()
        val value = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
        val dispositions = head.lines().filter { it.startsWith("Content-Disposition", ignoreCase = true) }
        val name = dispositions.firstNotNullOfOrNull { Regex("""\bname="?([^";]+)"?""").find(it)?.groupValues?.get(1) } ?: continue
        val fileName = dispositions.firstNotNullOfOrNull { Regex("""filename="?([^";]+)"?""").find(it)?.groupValues?.get(1) }
        fields[name] = fileName ?: value
    }
    return fields
}

/** The file parts of a multipart body by name: each file's name and content as received. */
fun multipartFiles(contentType: String?, text: String): Map<String, Pair<String, String>> {
    val boundary = contentType?.takeIf { it.startsWith("multipart/") }?.substringAfter("boundary=", "")?.trim('"')
        ?.takeIf { it.isNotEmpty() } ?: return emptyMap()
    return text.split("--$boundary").drop(1).takeWhile { !it.startsWith("--") }.mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("""\bname="?([^";\r\n]+)"?""").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("""filename="?([^";\r\n]+)"?""").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to (fileName to part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n"))
    }.toMap()
}
