// Stand-in for Sentry's User (obfuscated io.sentry.protocol.z): id, email, ip address, username.
package io.sentry.protocol;

public class z {
    public String b_3;
    public String a;
    public String d;
    public String c;
}
