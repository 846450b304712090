// Stand-in for Credentials' HiddenActivity (a Play services sign-in host): records the failures it reports.
package androidx.credentials.playservices;

import android.os.ResultReceiver;
import java.util.ArrayList;
import java.util.List;

public class HiddenActivity {
    public static final String c = "HiddenActivity";
    public ResultReceiver a_5;
    public final List<String> failures = new ArrayList<>();

    public void a(ResultReceiver receiver, String errorType, String message) {
        failures.add(errorType + ": " + message);
    }
}
