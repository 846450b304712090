// Stand-in for the Honeywell SwiftDecoder's (renamed) scan session.
package scanning;

public final class ScanSession {
    public boolean arEnabled;
}
