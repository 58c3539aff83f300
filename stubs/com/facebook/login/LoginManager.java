// Stand-in for com.facebook.login.LoginManager: only the host (nested a) of two merged check helpers.
package com.facebook.login;

public class LoginManager {

    public static class a {
        /** checkBuilderRequirement */
        public static void i(Object requirement, Class<?> clazz) {
            if (requirement == null) {
                throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
            }
        }

        /** checkNotNull(object, message) */
        public static <T> T K(T object, String message) {
            if (object == null) {
                throw new NullPointerException(message);
            }
            return object;
        }
    }
}
