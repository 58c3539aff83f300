// Stand-in for com.google.firebase.database.FirebaseDatabase: one in-memory database for the whole process.
package com.google.firebase.database;

import b.h.d.o.i_2;
import b.h.d.o.x.Path;
import b.h.d.o.x.Repo;

public class FirebaseDatabase extends i_2 {
    /**
     * One instance serves the whole process, with no app or database URL behind it, whereas the
     * real getInstance belongs to the default FirebaseApp.
     */
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** getInstance */
    public static FirebaseDatabase b() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, new Path(path));
    }

    @Override
    public DatabaseReference d(String path) {
        return getReference(path);
    }

    /** getReference: the root */
    public DatabaseReference c() {
        return getReference("");
    }

    /** Accepted; the data lives in memory only. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** From now on every write fails with this message and changes nothing; null lets writes succeed again. */
    public static void setWritesFailWith(String message) {
        instance.repo.failMessage = message;
    }

    /** Empties the database, drops every listener and lets writes succeed again. */
    public static void clearAll() {
        instance.repo.clear();
    }
}
