/*
 * Feeds sample card data through the kernel's entry points and prints what each returns. The steps
 * are: an APDU command built from an AID; a SELECT AID run through TransactionFlow against a
 * CardReader given a canned response; the FCI parsed on its own; the data-object class the factory
 * registry picks for tag 9F02; and an issuer certificate recovered from a block the test signs
 * itself with a fresh 1024-bit RSA key. The steps share only the hex and concat helpers, and each
 * builds its own inputs.
 */
package com.s;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.mpos.fci.FciRecord;
import com.s.apdu.select.SelectResponseParser;
import com.s.factories.FactoryRegistry;
import com.s.flow.CardReader;
import com.s.keys.KeyContext;
import com.s.oda.CertificateRecovery;
import com.s.oda.RecoveredCertificate;
import com.s.parsing.ParseContext;
import com.s.util.ByteFormat;
import com.unionpay.kernel.apdu.APDUCommand;
import com.unionpay.kernel.common.KernelConstants;
import com.unionpay.kernel.kernel.UPContactlessResult;
import com.unionpay.kernel.process.TransactionFlow;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the card kernel's entry points on sample card data: mvn -B -q test -Dtest=CardKernelExample */
@RunWith(RobolectricTestRunner.class)
public class CardKernelExample {
    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    @Test
    public void run() throws Exception {
        byte[] aid = hex("A000000333010101");
        // aid.length is 8, the byte count of the 16 hex digits.
        System.out.println("SELECT: " + new APDUCommand(0, 0xA4, 4, aid.length, aid));

        byte[] fci = hex("6F148408A000000333010101A50850035550499F3800");
        // The canned response is the FCI with status word 9000 appended.
        CardReader card = new CardReader(concat(fci, hex("9000")));
        TransactionFlow flow = new TransactionFlow();
        // Both maps start empty. The AID goes in under KernelConstants.aidKey before selectAid
        // runs, and the print then lists the keys cardData gained.
        flow.terminalData = new HashMap<>();
        flow.cardData = new HashMap<>();
        flow.terminalData.put(KernelConstants.aidKey, aid);
        UPContactlessResult result = new UPContactlessResult();
        flow.selectAid(card::transceive, result);
        System.out.println("UnionPay SELECT AID: sent " + ByteFormat.INSTANCE.toHex(result.command) + ", status "
                + ByteFormat.INSTANCE.toHex(result.statusWord) + ", outcome " + result.outcome + " / " + result.errorCode + ", card data " + flow.cardData.keySet());

        // Parsed from the FCI bytes without the status word, unlike the card response above. The
        // cast to FciRecord follows from building the parser with FciRecord::new.
        FciRecord record = (FciRecord) new SelectResponseParser(FciRecord::new).parseResponse(fci).getFciData();
        System.out.println("FCI DF name: " + ByteFormat.INSTANCE.toHex(record.dfName)
                + ", proprietary template: " + ByteFormat.INSTANCE.toHex(record.proprietaryTemplate));

        System.out.println("Tag 9F02 data object: " + new FactoryRegistry().resolve(0x9F02, new ParseContext()).getClass().getSimpleName());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key with public exponent F0, which is 3. This matches the 03 passed as the
        // exponent tag and to CertificateRecovery.
        generator.initialize(new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F0));
        KeyPair pair = generator.generateKeyPair();
        BigInteger modulus = ((RSAPublicKey) pair.getPublic()).getModulus();
        // 92 bytes: 80 bytes of 0x5A followed by 12 bytes of 0xBB.
        byte[] field = new byte[92];
        Arrays.fill(field, 0, 80, (byte) 0x5A);
        Arrays.fill(field, 80, 92, (byte) 0xBB);
        // The two hex strings give 10 + 4 = 14 bytes, and with the 92-byte field that makes 106
        // bytes of signed data.
        byte[] signed = concat(hex("02123456781230000001" + "01015001"), field);
        // Layout is 0x6A, the 106 bytes, a 20-byte SHA-1 over those bytes with 03 appended, then
        // 0xBC: 1 + 106 + 20 + 1 = 128 bytes, the length of the 1024-bit modulus. Because the
        // leading 0x6A has its top bit clear, the number stays below the modulus, whose top bit is
        // set.
        byte[] plain = concat(hex("6A"), signed, MessageDigest.getInstance("SHA-1").digest(concat(signed, hex("03"))), hex("BC"));
        // Raising to the private exponent signs the block, and raising the result to 3 mod the
        // modulus gives plain back. toByteArray can differ from 128 bytes by a leading byte.
        byte[] certificate = new BigInteger(1, plain).modPow(((RSAPrivateKey) pair.getPrivate()).getPrivateExponent(), modulus).toByteArray();
        CertificateRecovery recovery = new CertificateRecovery(new Tlv(0x90, certificate), new Tlv(0x9F32, hex("03")), new Tlv(0x92, null),
                modulus.toByteArray(), hex("03"), new KeyContext(), new byte[0], List.of(), true);
        RecoveredCertificate recovered = recovery.recovered();
        System.out.println("Issuer certificate: header " + ByteFormat.INSTANCE.toHex(recovered.getHeader()) + ", expiry and serial "
                + ByteFormat.INSTANCE.toHex(recovered.getBody()) + ", key " + recovered.getKeyData().getEncoded().length + " bytes, hash "
                + ByteFormat.INSTANCE.toHex(recovery.getHashLazy().getValue()) + " (certificate's "
                + ByteFormat.INSTANCE.toHex(Arrays.copyOfRange(plain, plain.length - 21, plain.length - 1)) + ")");
    }

    /**
     * Joins the arrays in order. ByteArrayOutputStream.writeBytes declares no IOException, so no
     * try is needed.
     */
    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}
