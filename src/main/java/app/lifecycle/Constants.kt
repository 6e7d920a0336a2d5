/*
 * Declares a file-private default threshold constant of 0.15.
 */
package app.lifecycle

private const val DEFAULT_THRESHOLD = 0.15
