package ai.viewmodel

import app.session.viewmodel.SessionViewModel

/**
 * The AI screens' base view model is the app's session view model under this name.
 */
typealias BaseViewModel = SessionViewModel
