/*
 * Reports whether anonymous login is on; isEnabled always returns false.
 */
package app.login.identity.flags

object AnonymousLoginFlags {
    fun isEnabled(): Boolean = false
}
