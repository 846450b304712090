// Stand-in for Firebase's ComponentContainer (obfuscated com.google.firebase.components.t; an AAR).
package com.google.firebase.components;

public interface t {
}
