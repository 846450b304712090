// Stand-in for AppsFlyer's internal class (ad attribution service): records the calls.
package com.appsflyer.internal;

public class AFa1ySDK {
    public int calls;

    public static void b(AFa1ySDK sdk, AFh1mSDK event) {
        sdk.calls++;
    }
}
