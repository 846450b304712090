/*
 * Checks that RpcSession hands out only odd request ids, 1, 3 and so on up to 999, so 499 calls
 * reach 999 and the 500th starts again at 1.
 */
package com.belvomex.capture.socketcam.rpc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RpcSessionTest {
    @Test
    public void requestIdsAreOddAndWrapAfter999() {
        RpcSession session = new RpcSession(null, null, null, 7, null, null);
        int id = 0;
        for (int i = 0; i < 499; i++) {
            id = session.nextRequestId();
            assertEquals(1, id % 2);
        }
        assertEquals(999, id);
        assertEquals(1, session.nextRequestId());
        assertEquals(3, session.nextRequestId());
    }
}
