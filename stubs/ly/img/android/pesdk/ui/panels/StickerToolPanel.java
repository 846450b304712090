// Stand-in for the editor UI's StickerToolPanel (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the field called; its refresher counts its runs.
package ly.img.android.pesdk.ui.panels;

public class StickerToolPanel {
    public final Refresher e = new Refresher();

    /** Refreshes the panel's list; it counts its runs. */
    public static class Refresher {
        public int runs;

        public void d() {
            runs++;
        }
    }
}
