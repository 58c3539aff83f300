// Stand-in for com.google.firebase.database.DataSnapshot (the readable names of b.h.d.o.a).
package com.google.firebase.database;

import b.h.d.o.a;

import java.util.Map;

public class DataSnapshot extends a {

    public DataSnapshot(String key, Object data) {
        super(key, data);
    }

    public long getChildrenCount() {
        Object data = a_5.e.data;
        return data instanceof Map ? ((Map<?, ?>) data).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        return a();
    }

    public <T> T getValue(Class<T> cls) {
        return b.h.d.o.x.y0.p.a.b(a_5.e.getValue(), cls);
    }
}
