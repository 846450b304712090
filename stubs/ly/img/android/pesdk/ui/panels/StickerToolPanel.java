// Stand-in for the editor UI's sticker tool panel (issue 9; not in the first commit): only the field called here.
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
