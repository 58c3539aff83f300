// Stand-in for com.google.firebase.database.DatabaseError (the readable name of b.h.d.o.b_2).
package com.google.firebase.database;

import b.h.d.o.b_2;

public class DatabaseError extends b_2 {

    public DatabaseError(String message) {
        super(message);
    }
}
