/*
 * Independent, stateless adapters: a debug-log helper, an image decoder that turns parse and I/O
 * failures into ImageDecoderException, a function that only casts its argument, a factory for map
 * view events, and a callback whose only effect is to throw NullPointerException on a null
 * argument.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.q;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.mp4.m;

import com.facebook.react.bridge.WritableMap;
import com.rnmaps.maps.MapView;

import java.io.IOException;

public final class b implements q.a, com.google.common.base.Function, MapView.l {
    /**
     * The tag comes last, after the text parts; the logged message is prefix directly followed by
     * message, with no separator.
     */
    public static void c(String prefix, String message, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(message).toString());
    }

    public Bitmap a(int length, byte[] data) throws ImageDecoderException {
        try {
            return androidx.media3.datasource.b.a(length, data);
        } catch (ParserException e) {
            // Parse failures keep their cause and report both the array length and the length
            // passed in, which need not match; any other IOException is wrapped with no extra
            // message.
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        // A checked cast only: the same reference comes back, and an object that is not an m
        // throws ClassCastException.
        return (m) obj;
    }

    @Override
    public com.facebook.react.uimanager.events.d b(int surfaceId, int viewTag, WritableMap writableMap) {
        // Builds a fresh event on each call from the given surface id, view tag and payload map.
        return new com.rnmaps.fabric.event.g(surfaceId, viewTag, writableMap);
    }

    @Override
    public void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.b) obj).getClass();
    }
}
