package com.velremex.amrwbenc;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f120070;

        private string() {
        }
    }

    private R() {

    }
}
