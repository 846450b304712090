// Stand-in for the Honeywell SwiftDecoder's (renamed) decoder registry: the active scan session, none by default.
package decoding;

import scanning.ScanSession;

public final class DecoderRegistry {
    public static ScanSession activeSession;
}
