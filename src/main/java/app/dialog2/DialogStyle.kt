package app.dialog2

/**
 * How a snack shows: [TEXT] is a message alone, [ACTION] a message with confirm and cancel buttons.
 */
enum class DialogStyle {
    TEXT,
    ACTION
}
