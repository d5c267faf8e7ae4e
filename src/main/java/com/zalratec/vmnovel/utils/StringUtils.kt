package com.zalratec.vmnovel.utils

object StringUtils {

    /**
     * Chapter text for display: blank lines dropped, each paragraph trimmed (also of full-width
     * spaces) and indented by two full-width spaces, paragraphs joined by "\n".
     */
    fun formatContent(content: String): String {
        return content.replace("\r\n", "\n").replace("\r", "\n")
                .split("\n")
                .map { it.trim { c -> c.isWhitespace() || c == '\u3000' } }
                .filter { it.isNotEmpty() }
                .joinToString("\n") { "\u3000\u3000" + it }
    }
}
