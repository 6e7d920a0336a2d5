/*
 * Declares an open, memberless ViewModel subclass that other classes can extend.
 */
package app.session.viewmodel

import androidx.lifecycle.ViewModel

open class SessionViewModel : ViewModel()
