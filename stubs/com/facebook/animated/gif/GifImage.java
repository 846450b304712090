// Stand-in for Fresco's GifImage (a native decoder's image).
package com.facebook.animated.gif;

/**
 * Empty here, unlike Fresco's GifImage, which decodes GIF frames natively.
 */
public class GifImage {
}
