// Stand-in for com.google.firebase.database.DatabaseReference (the readable name of b.h.d.o.f_2).
package com.google.firebase.database;

import b.h.d.o.f_2;
import b.h.d.o.x.Path;
import b.h.d.o.x.Repo;

public class DatabaseReference extends f_2 {

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }
}
