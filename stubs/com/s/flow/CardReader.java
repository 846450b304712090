// Stand-in for the contactless card reader (a device): answers each command with the next reply that its caller gave it, and keeps the commands it was sent.
package com.s.flow;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

public class CardReader {
    private final Deque<byte[]> replies;
    public final List<byte[]> sent = new ArrayList<>();

    public CardReader(byte[]... replies) {
        this.replies = new ArrayDeque<>(Arrays.asList(replies));
    }

    /** The next reply, or null (no card answer) when none is left. */
    public byte[] transceive(byte[] command) {
        sent.add(command.clone());
        return replies.poll();
    }
}
