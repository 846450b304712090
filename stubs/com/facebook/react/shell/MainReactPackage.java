// Stand-in for React Native's MainReactPackage (the core modules' package; none are rebuilt here).
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {
}
