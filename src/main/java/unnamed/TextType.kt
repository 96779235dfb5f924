package unnamed

/** The kinds of text that DynamicTextSize sizes: a title, or body text. */
enum class TextType {
    Title,
    Body
}
