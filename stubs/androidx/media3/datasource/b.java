// Stand-in for Media3's bitmap decoding utility (obfuscated androidx.media3.datasource.b; an AAR): decodes with BitmapFactory.
package androidx.media3.datasource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.media3.common.ParserException;

public final class b {
    private b() {
    }

    /** Decodes the first length bytes of data; data that is no image throws ParserException. */
    public static Bitmap a(int length, byte[] data) throws ParserException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new ParserException("Could not decode image data");
        }
        return bitmap;
    }
}
