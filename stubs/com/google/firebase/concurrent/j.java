// Stand-in for Firebase's delegating future (obfuscated com.google.firebase.concurrent.j): keeps its outcome.
package com.google.firebase.concurrent;

public class j {
    public Object value;
    public Exception error;

    public void i(Object value) {
        this.value = value;
    }

    public void j(Exception error) {
        this.error = error;
    }

    /** A task of the future. */
    public static class a {
        public final j this$0;

        public a(j future) {
            this.this$0 = future;
        }
    }
}
