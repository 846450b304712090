package com.th3rdwave.safeareacontext;

import com.facebook.react.ReactPackage;

/**
 * The safe-area package: its native module and views are not in this tree, so it adds none.
 */
public class SafeAreaContextPackage implements ReactPackage {
}
