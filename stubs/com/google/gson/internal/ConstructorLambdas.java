// Stand-in for the merged Gson ConstructorConstructor lambdas (obfuscated ConstructorConstructor.m and .j of a relocated Gson).
package com.google.gson.internal;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

public final class ConstructorLambdas {
    private ConstructorLambdas() {
    }

    /** Makes an instance of the type without a constructor. */
    public static Object m(Type type) {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(com.google.gson.reflect.TypeToken.get(type).getRawType());
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }

    /** Makes an empty map. */
    public static Object j() {
        return new LinkedHashMap<>();
    }
}
