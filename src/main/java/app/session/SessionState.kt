package app.session

class SessionState {
    /**
     * Pages count from 1, not 0.
     */
    var pageIndex = 1

    var enabled = true
        set(value) {
            // Enabling again starts from the first page.
            if (value) {
                // Resets to 1 on every true assignment, even when already enabled.
                pageIndex = 1
            }
            field = value
        }
}
