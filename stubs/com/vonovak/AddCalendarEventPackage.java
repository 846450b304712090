// Stand-in for react-native-add-calendar-event's React package (the library is not rebuilt: no modules).
package com.vonovak;

public class AddCalendarEventPackage implements com.facebook.react.ReactPackage {
}
