// Stand-in for com.google.firebase.messaging.RemoteMessage: a push message's data map.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** getData */
    public Map<String, String> g1() {
        return data;
    }
}
