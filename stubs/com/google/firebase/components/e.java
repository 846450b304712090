// Stand-in for Firebase's ComponentFactory (obfuscated com.google.firebase.components.e; an AAR).
package com.google.firebase.components;

public interface e<T> {
    T b(t container);
}
