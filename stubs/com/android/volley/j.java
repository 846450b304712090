// Stand-in for Volley's Response (obfuscated com.android.volley.j): its error listener.
package com.android.volley;

public final class j {
    private j() {
    }

    public interface a {
        void b(VolleyError error);
    }
}
