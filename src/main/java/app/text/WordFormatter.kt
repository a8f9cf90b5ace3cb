package app.text

import android.text.Html

/**
 * Turns a stored meaning into the plain text the screens display and share.
 */
object WordFormatter {

    /**
     * Returns the text of [meaning] with any HTML markup removed and whitespace trimmed. [key] is
     * the stored "KEY" preference that callers pass along; it is not used, and the formatter
     * decrypts or decodes nothing.
     */
    @JvmStatic
    fun formatMeaning(meaning: String, key: String?): String {
        return Html.fromHtml(meaning, Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }
}
