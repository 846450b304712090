// Stand-in for @react-native-community/datetimepicker's React package (the library is not rebuilt: no modules).
package com.reactcommunity.rndatetimepicker;

public class RNDateTimePickerPackage implements com.facebook.react.ReactPackage {
}
