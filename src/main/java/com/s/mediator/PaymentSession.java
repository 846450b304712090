/*
 * Holds a host name and a billing Logger whose names the constructor builds with decrypt. decrypt
 * rebuilds a string by reading an index sequence in reverse against a static character table.
 * getBilling returns that logger while advancing two static counters. All decoding runs under
 * DecodeState.lock, because the loop position and length are shared static fields of DecodeState.
 */
package com.s.mediator;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.s.decoding.DecodeState;
import com.s.logging.Logger;
import com.s.logging.LoggerConfig;

public final class PaymentSession {
    private final String hostName;

    private Logger billing;

private static int key = 86;

/**
 * Trace from the initial sequence 0: next and index become 107, mixed is 144 and sequence becomes
 * 16, and because 144 is even the logger is returned. An even sequence gives an odd next and an
 * even mixed.
 */
public final Logger getBilling() {
        // Advances the rolling counter; an odd intermediate value aborts.
        int next = index = (sequence + 107) % 128;
        Logger result = billing;
        int mixed = next + 37;
        sequence = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
      return result;
    }

/**
 * Each decrypt call writes its string into out[0], and both strings are interned before use.
 */
public PaymentSession() {
        Object[] firstOut = new Object[1];
        decrypt(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "", firstOut);
      hostName = ((String) firstOut[0]).intern();
        Object[] secondOut = new Object[1];
        decrypt(null, null, 127 - KeyEvent.normalizeMetaState(0), "", secondOut);
        billing = new Logger(LoggerConfig.getDefault(), ((String) secondOut[0]).intern());
    }

private static int index = 1;

/**
 * Rethrows any Throwable, checked or not, without wrapping; the generic cast is erased, so no
 * throws clause is needed for checked exceptions.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

private static int sequence;

private static char[] alphabet = {};

/** Decodes one of the given inputs, read backwards through the alphabet, into out[0]. */
private static void decrypt(int[] codes, String text, int offset, String encoded, Object[] out) {
        try {
            byte[] bytes = (byte[]) ((encoded != null) ? encoded.getBytes("") : encoded);
            char[] chars = (char[]) ((text != null) ? text.toCharArray() : text);
            String result;
            // The lock is held because DecodeState.position and length are static and would be
            // overwritten by a concurrent call.
            synchronized (DecodeState.lock) {
                char[] charArray = alphabet;
                int shift = key;
                if (useBytes) {
                    char[] decoded = new char[DecodeState.length = bytes.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        // Reads input from last to first: with three bytes, decoded[0] comes from
                        // bytes[2]. Each signed byte is added to offset to index the table, then
                        // key is subtracted.
                        decoded[DecodeState.position] = (char) (charArray[offset + bytes[(DecodeState.length - 1) - DecodeState.position]] - shift);
                        DecodeState.position++;
                    }

                    result = new String(decoded);
                } else if (useChars) {
                    char[] decoded = new char[DecodeState.length = chars.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        // The char and int paths subtract offset from the element instead of
                        // adding it.
                        decoded[DecodeState.position] = (char) (charArray[(int) chars[(DecodeState.length - 1) - DecodeState.position] - offset] - shift);
                        DecodeState.position++;
                    }

                    result = new String(decoded);
                } else {
                    char[] decoded = new char[DecodeState.length = codes.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length) {
                        decoded[DecodeState.position] = (char) (charArray[codes[(DecodeState.length - 1) - DecodeState.position] - offset] - shift);
                        DecodeState.position++;
                    }

                    result = new String(decoded);
                }
            }

            out[0] = result;
        } catch (Throwable t) {
            // Any failure, such as an index outside the table, leaves out[0] unset and reaches the
            // caller unchanged.
            throw sneakyThrow(t);
        }
    }

private static boolean useBytes = true;

private static boolean useChars = true;
}
