package unnamed

/**
 * The kind of text that DynamicTextSize fits to the screen width.
 */
enum class TextType {
    Title,
    Body,
}
