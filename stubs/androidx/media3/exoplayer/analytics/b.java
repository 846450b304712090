// Stand-in for Media3's AnalyticsListener (obfuscated androidx.media3.exoplayer.analytics.b; an AAR): the events called here.
package androidx.media3.exoplayer.analytics;

public interface b {
    void A(a eventTime);

    void F(a eventTime);

    void N(a eventTime, String value);

    /** The time of an event. */
    final class a {
    }
}
