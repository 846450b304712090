/*
 * Records how a React Native Promise was settled so tests can assert on it. resolve keeps the
 * value, and every reject overload funnels into reject(code, message), which stores "code:
 * message" and drops any throwable except its message. settled counts every call, so a promise
 * settled twice shows 2. java() converts ReadableArray and ReadableMap values to plain lists and
 * maps for equality checks.
 */
package com.garlanex;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/** A promise as JS would hold it: what it settled with, and how often. */
public class Answer implements Promise {
    public Object value;
    public String error;
    public int settled;

    public Object java() {
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        return value;
    }

    @Override public void resolve(Object value) { this.value = value; settled++; }
    @Override public void reject(String code, String message) { error = code + ": " + message; settled++; }
    @Override public void reject(String code, Throwable throwable) { reject(code, throwable.getMessage()); }
    @Override public void reject(String code, String message, Throwable throwable) { reject(code, message); }
    @Override public void reject(Throwable throwable) { reject("error", throwable.getMessage()); }
    @Override public void reject(String message) { reject("error", message); }
}
