/*
 * Groups two fixed integer page codes as constants on a singleton object.
 */
package app.codes

object PageCodes {
    val primaryCode = 301002

    val secondaryCode = 307001
}
