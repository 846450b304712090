// Stand-in for androidx.browser's CustomTabsClient (an AAR): finds an installed browser that offers Custom Tabs.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;

public final class CustomTabsClient {
    private CustomTabsClient() {}

    /** The first package with a Custom Tabs service, among the given ones when a list is given; else null. */
    public static String getPackageName(Context context, List<String> packages) {
        Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(service, 0)) {
            String name = info.serviceInfo.packageName;
            // Services come back in query order and the first match wins; the library tries the
            // default browser first, and with a null list it checks only that browser.
            if (packages == null || packages.contains(name)) {
                return name;
            }
        }
        return null;
    }
}
