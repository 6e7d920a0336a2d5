/*
 * Wraps a list of notification groups, each carrying a group id plus a last id and last type, as
 * one request body.
 */
package com.valtemex.melody.api.restapi.requestbody;

import java.util.List;

public class NotificationGroupBody {
    public NotificationGroupBody(List<Groups> groups) {
        // The list is stored as given, not copied.
        this.groups = groups;
    }

    public List<Groups> groups;

    public static class Groups {
        public long groupId;
        public long lastId;
        public int lastType;

        public Groups(long groupId, long lastId, int lastType) {
            this.groupId = groupId;
            this.lastId = lastId;
            this.lastType = lastType;
        }
    }
}
