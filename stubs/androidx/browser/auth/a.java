// Stand-in for androidx.browser's Auth Tab result (an AAR, obfuscated name): the result code and the redirect URI.
package androidx.browser.auth;

import android.net.Uri;

public final class a {
    public final int a;
    public final Uri b;

    public a(int resultCode, Uri resultUri) {
        this.a = resultCode;
        this.b = resultUri;
    }
}
