/*
 * Groups a click-listener interface, an empty data class and a static handler. handleItemClick
 * writes the clicked position to the debug log under the tag accounts.
 */
package com.s.kx;

/**
 * Item clicks of the accounts list: only the types that android.support.v4.media.a names. The first
 * commit holds no handler and its caller shows no action for a click, so a click is only logged.
 */
public final class accounts {
    /**
     * No instances are made; the class only holds its nested types.
     */
    private accounts() {
    }

    public interface Dashboard {
        void onItemClick(Connect data, int position);
    }

    public static class Connect {
    }

    public static final class Build {
        private Build() {
        }

        public static void handleItemClick(Connect data, int position) {
            android.util.Log.d("accounts", "item clicked at " + position);
        }
    }
}
