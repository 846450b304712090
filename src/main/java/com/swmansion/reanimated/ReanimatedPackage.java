package com.swmansion.reanimated;

import com.facebook.react.ReactPackage;

/**
 * The Reanimated package: its native module is not in this tree, so it adds none.
 */
public class ReanimatedPackage implements ReactPackage {
}
