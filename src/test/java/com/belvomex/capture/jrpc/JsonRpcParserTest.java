/*
 * Checks that JsonRpcParser turns a JSON-RPC 2.0 reply into a JsonRpcResponse and rejects
 * malformed ones by throwing a JsonRpcException that carries a numeric code.
 */
package com.belvomex.capture.jrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonRpcParserTest {
    @Test
    public void parsesResultsAndErrors() {
        JsonRpcResponse result = JsonRpcParser.parse("{\"jsonrpc\":\"2.0\",\"id\":3,\"result\":{\"handle\":5}}");
        assertEquals(3, result.id);
        assertEquals(5, result.result.optInt("handle"));
        assertNull(result.error);

        // A reply that holds both error and result is read as an error, so result comes back null;
        // a missing message is filled with a default text.
        JsonRpcResponse error = JsonRpcParser.parse("{\"jsonrpc\":\"2.0\",\"id\":5,\"error\":{\"code\":-93},\"result\":{}}");
        assertEquals(-93, error.error.code);
        assertEquals("Unknown - no message provided", error.error.message);
        assertNull(error.result);
    }

    @Test
    public void rejectsBadJsonAndNonJsonRpcReplies() {
        // Text that is not JSON at all gets -32700, while JSON without the jsonrpc member, or with
        // an error that has no code, gets -32600.
        assertCode(-32700, "not json");
        assertCode(-32600, "{\"id\":1,\"result\":{}}");
        assertCode(-32600, "{\"jsonrpc\":\"2.0\",\"id\":1,\"error\":{\"message\":\"no code\"}}");
    }

    /**
     * Passes only if parse throws; fail sits inside the try, but its AssertionError is not a
     * JsonRpcException, so it escapes the catch and fails the test.
     */
    private static void assertCode(int code, String reply) {
        try {
            JsonRpcParser.parse(reply);
            fail(reply);
        } catch (JsonRpcException e) {
            assertEquals(code, e.code);
        }
    }
}
