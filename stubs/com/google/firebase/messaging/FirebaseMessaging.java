// Stand-in for Firebase Cloud Messaging (a push service, not rebuilt here): this machine has no
// Firebase project, so no registration token can be had.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.forException(new IllegalStateException("no Firebase project on this machine"));
    }
}
