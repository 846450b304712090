// Stand-in for AppsFlyer's internal event class (ad attribution service).
package com.appsflyer.internal;

public class AFh1mSDK {
}
