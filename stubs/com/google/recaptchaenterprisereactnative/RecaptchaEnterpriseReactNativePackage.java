// Stand-in for recaptcha-enterprise-react-native's React package (the library is not rebuilt: no modules).
package com.google.recaptchaenterprisereactnative;

public class RecaptchaEnterpriseReactNativePackage implements com.facebook.react.ReactPackage {
}
