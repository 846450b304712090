/*
 * Checks the APDU response types. The select parser turns a reply into FCI data or an error.
 * ProcessingOptionsResponse holds a TLV list or an error and reports success from whichever is
 * set.
 */
package com.s.apdu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.discover.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.discover.mpos.sdk.card.apdu.error.SelectApduError;
import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.mpos.fci.FciRecord;
import com.mpos.selection.SelectResponse;
import com.s.apdu.response.ProcessingOptionsResponse;
import com.s.apdu.response.TlvList;
import com.s.apdu.select.SelectResponseParser;

import java.util.HexFormat;
import java.util.List;

import org.junit.Test;

public class ApduResponseTest {
    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    @Test
    public void parsesSelectReply() {
        SelectResponseParser parser = new SelectResponseParser(FciRecord::new);
        SelectResponse response = parser.parseResponse(hex("6F108407A0000001523010A5055003445053"));
        assertArrayEquals(hex("A0000001523010"), response.getFciData().getDfName());
        // A reply that starts directly with the DF name, without the outer template, still parses
        // but carries null FCI data.
        assertNull(parser.parseResponse(hex("8407A0000001523010")).getFciData());
        // parseError reads the two status bytes as one int, 0x6A82 here, and returns a
        // SelectApduError.
        assertEquals(0x6A82, parser.parseError(hex("6A82")).statusWord);
        assertTrue(parser.parseError(hex("6A82")) instanceof SelectApduError);
    }

    @Test
    public void holdsProcessingOptions() {
        ProcessingOptionsResponse response = new ProcessingOptionsResponse();
        assertFalse(response.isSuccessful());
        Tlv aip = new Tlv(0x82, hex("1980"));
        Tlv afl = new Tlv(0x94, hex("08010100"));
        // Setting content is what makes isSuccessful true; toString prints each TLV as hex
        // tag=value, in list order.
        response.setContent(new TlvList(List.of(aip, afl)));
        assertTrue(response.isSuccessful());
        assertFalse(response.isExecutionFailed());
        assertEquals("ProcessingOptionsResponse(successful=true, content=[82=1980, 94=08010100], error=null)", response.toString());

        // clear wipes TLV contents in place instead of dropping them: the list keeps its two
        // entries, and the 4-byte AFL value is zeroed in the original Tlv object.
        response.clear();
        assertEquals(2, response.getTlvList().tlvs.size());
        assertArrayEquals(new byte[4], afl.getContent());

        // An error makes the response unsuccessful and execution-failed even though content is
        // still set.
        response.setError(new GetProcessingOptionsError(hex("6985")));
        assertFalse(response.isSuccessful());
        assertTrue(response.isExecutionFailed());
        // setContent accepts any object at compile time but throws ClassCastException for anything
        // that is not a TlvList.
        assertThrows(ClassCastException.class, () -> response.setContent("x"));
    }
}
