// Stand-in for React Native's PromiseImpl: settles through a resolve and a reject Callback, as the bridge does.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private Callback mResolve;
    private Callback mReject;

    public PromiseImpl(Callback resolve, Callback reject) {
        mResolve = resolve;
        mReject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (mResolve != null) {
            mResolve.invoke(value);
        }
        mResolve = null;
        mReject = null;
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, throwable.getMessage(), throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        reject("EUNSPECIFIED", throwable.getMessage(), throwable);
    }

    @Override
    public void reject(String message) {
        reject("EUNSPECIFIED", message, null);
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        // Passes the throwable as a second callback argument; React Native passes only the error
        // map, which also holds the native stack.
        if (mReject != null) {
            WritableMap error = Arguments.createMap();
            error.putString("code", code);
            error.putString("message", message);
            mReject.invoke(error, throwable);
        }
        mResolve = null;
        mReject = null;
    }
}
