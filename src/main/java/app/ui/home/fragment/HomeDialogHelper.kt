package app.ui.home.fragment

/**
 * Shared state of the home screen's dialogs: whether the new-user gift dialog is showing, and
 * whether a recommend-room dialog waits for it to close.
 */
object HomeDialogHelper {
    var isNewUserGiftShowing = false
    var pendingRecommendRoomDialog = false
}
