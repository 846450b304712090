// Stand-in for Volley's VolleyError (network library).
package com.android.volley;

/**
 * Has only the message constructor; Volley's also offers other constructors and a networkResponse
 * field.
 */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}
