/*
 * Adapts one stored object, a_5, to five unrelated callback interfaces, and each method casts a_5
 * to the type it needs. Only the method that matches the object given to the constructor can run
 * without a ClassCastException. The methods publish a completer listener through an
 * AtomicReference, turn an encoded image into a result image through a lazily built animated
 * factory, construct an object of a stored Type, evaluate a check, and turn a map into a
 * breadcrumb added to a scope.
 */
package androidx.camera.camera2.internal;

import android.graphics.Bitmap;

public final class G0 implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver,
        com.facebook.imagepipeline.decoder.b,
        com.google.gson.internal.ObjectConstructor,
        com.s.gd.As,
        io.sentry.d1_2 {

    public final Object a_5;

    public G0(Object delegate) {
        this.a_5 = delegate;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Wraps the completer in D0 and stores it in the shared reference, replacing any earlier
        // value. The returned string only labels the future.
        D0 listener = new D0(completer);
        java.util.concurrent.atomic.AtomicReference atomicReference =
                (java.util.concurrent.atomic.AtomicReference) a_5;
        atomicReference.set(listener);
        return "OnScreenFlashUiApplied";
    }

    @Override
    public com.facebook.imagepipeline.image.d a(com.facebook.imagepipeline.image.j encodedImage, int length, com.facebook.imagepipeline.image.o info, com.facebook.imagepipeline.common.c options) {
        Object factoryObj = a_5;
        com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl factory = (com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl) factoryObj;

        // Factory e is created on first use and kept on the factory object, so later calls reuse
        // the same instance.
        if (factory.e == null) {
            com.facebook.fresco.animation.factory.e animProvider =
                    new com.facebook.fresco.animation.factory.e(factory);
            factory.e = new com.facebook.imagepipeline.animated.factory.d(
                    animProvider, factory.a, factory.k);
        }

        com.facebook.imagepipeline.animated.factory.d impl = factory.e;
        Bitmap.Config config = options.b;
        impl.getClass();

        com.facebook.imagepipeline.animated.factory.c encoder = com.facebook.imagepipeline.animated.factory.d.b;
        // When the static b is null, every call fails here before any bytes are read.
        if (encoder == null) {
            throw new UnsupportedOperationException(
                    "To encode animated webp please add the dependency to the animated-webp module");
        }

        // Takes a reference from encodedImage.a_5, and the finally block closes it whether
        // decoding succeeds or throws.
        com.facebook.common.references.a moveRef =
                com.facebook.common.references.a.e(encodedImage.a_5);
        moveRef.getClass();

        try {
            com.facebook.common.memory.PooledByteBuffer buffer =
                    (com.facebook.common.memory.PooledByteBuffer) moveRef.z();
            com.facebook.animated.gif.GifImage gifImage;
            // Passes c() on its own when it is non-null. Otherwise it passes l() together with
            // size() to d.
            if (buffer.c() != null) {
                gifImage = encoder.c(buffer.c(), options);
            } else {
                gifImage = encoder.d(buffer.l(), buffer.size(), options);
            }

            com.facebook.imagepipeline.image.d result =
                    com.facebook.imagepipeline.animated.factory.d.a(encodedImage.k_2, options, gifImage);

            return result;
        } finally {
            moveRef.close();
        }
    }

    @Override
    public Object construct() {
        java.lang.reflect.Type type = (java.lang.reflect.Type) a_5;
        // Delegates construction of the stored Type to ConstructorLambdas.m.
        return com.google.gson.internal.ConstructorLambdas.m(type);
    }

    @Override
    public boolean evaluate() {
        com.s.gc.Dashboard dashboard = (com.s.gc.Dashboard) a_5;
        // Delegates the check to Dashboard.d with the stored instance.
        return com.s.gc.Dashboard.d(dashboard);
    }

    @Override
    public void f(io.sentry.P scope) {
        // Fields are copied only for keys present in the map. A missing message, type or category
        // leaves that field as the constructor set it.
        io.sentry.f breadcrumb = new io.sentry.f();
        com.facebook.react.bridge.ReadableMap map =
                (com.facebook.react.bridge.ReadableMap) a_5;
        if (map.hasKey("message")) {
            breadcrumb.d = map.getString("message");
        }
        if (map.hasKey("type")) {
            breadcrumb.e = map.getString("type");
        }
        if (map.hasKey("category")) {
            breadcrumb.g = map.getString("category");
        }
        if (map.hasKey("origin")) {
            String origin = map.getString("origin");
            breadcrumb.h_3 = origin;
        } else {
            // With no origin key, the origin is always "react-native".
            breadcrumb.h_3 = "react-native";
        }
        if (map.hasKey("level")) {
            String level;
            String levelStr = map.getString("level");
            // A known level string maps to the SentryLevel of the same name. Any other string,
            // such as "verbose", gives INFO. Without a level key, i is left unset here.
            switch (levelStr) {
                case "debug":
                    level = "debug";
                    break;
                case "error":
                    level = "error";
                    break;
                case "fatal":
                    level = "fatal";
                    break;
                case "info":
                    level = "info";
                    break;
                case "warning":
                    level = "warning";
                    break;
                default:
                    level = null;
                    break;
            }

            if (level == null) {
                breadcrumb.i = io.sentry.SentryLevel.INFO;
            } else {
                switch (level) {
                    case "warning":
                        breadcrumb.i = io.sentry.SentryLevel.WARNING;
                        break;
                    case "debug":
                        breadcrumb.i = io.sentry.SentryLevel.DEBUG;
                        break;
                    case "fatal":
                        breadcrumb.i = io.sentry.SentryLevel.FATAL;
                        break;
                    case "error":
                        breadcrumb.i = io.sentry.SentryLevel.ERROR;
                        break;
                    default:
                        breadcrumb.i = io.sentry.SentryLevel.INFO;
                        break;
                }
            }
        }
        if (map.hasKey("data")) {
            com.facebook.react.bridge.ReadableMap dataMap = map.getMap("data");
            java.util.Map<String, Object> hashMap = dataMap.toHashMap();
            for(java.util.Map.Entry<String, Object> entry : hashMap.entrySet()) {
                // Null values are skipped. Every other entry is passed to b with the value first
                // and the key second.
                if(entry.getValue() != null) {
                    breadcrumb.b(entry.getValue(), entry.getKey());
                }
            }
        }

        // The breadcrumb is added before the navigation check, so a failure there cannot stop it
        // from being recorded.
        scope.a(breadcrumb);

        String category = null;
        if (map.hasKey("category")) {
            category = map.getString("category");
        }
        boolean isNavigation = false;
        if (category != null) {
            isNavigation = "navigation".equals(category);
        }

        // scope.m is called only when the category is exactly "navigation" and data holds a
        // non-null "to" value. For example, category "navigation" with data {to: "Home"} calls
        // scope.m("Home").
        if (isNavigation) {
            String to = null;
            com.facebook.react.bridge.ReadableMap dataMap = null;
            if (map.hasKey("data")) {
                dataMap = map.getMap("data");
            }
            try {
                if (dataMap != null && dataMap.hasKey("to")) {
                    to = dataMap.getString("to");
                }
            } catch (Throwable ignored) {
            }
            if (to != null) {
                scope.m(to);
            }
        }
    }
}
