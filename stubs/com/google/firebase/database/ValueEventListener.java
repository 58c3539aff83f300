// Stand-in for com.google.firebase.database.ValueEventListener (the readable names of b.h.d.o.t).
package com.google.firebase.database;

import b.h.d.o.a;
import b.h.d.o.b_2;
import b.h.d.o.t;

public interface ValueEventListener extends t {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);

    /**
     * Casts, so a snapshot that is not a DataSnapshot throws ClassCastException.
     */
    @Override
    default void b(a snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }

    @Override
    default void a(b_2 error) {
        onCancelled((DatabaseError) error);
    }
}
