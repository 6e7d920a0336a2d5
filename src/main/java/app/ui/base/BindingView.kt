package app.ui.base

/** Marker of the views that a binding drives; ViewTrigger extends it. */
interface BindingView
