/*
 * Builds a real RSA-signed issuer certificate and checks that CertificateRecovery splits it into
 * its fields, hashes it and derives a combined digest. It then checks that BuiltCallback stores
 * the recovered key on the transaction. The test signs the plain block with a fresh 1024-bit key,
 * so recovery with the public modulus and exponent must give back exactly the bytes laid out here.
 * A second test passes a certificate and modulus that do not fit together and checks that strict
 * mode gives empty fields.
 */
package com.s.oda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.s.flow.CardReader;
import com.s.flow.CardRecords;
import com.s.flow.ProcessingData;
import com.s.flow.StripeCallbacks;
import com.s.flow.Transaction;
import com.s.keys.KeyContext;
import com.s.params.CardParams;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import org.junit.Test;

public class CertificateRecoveryTest {
    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    /**
     * Joins byte arrays in argument order; used to lay out the certificate and the hash input.
     */
    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    @Test
    public void recoversAnIssuerCertificateAndStoresItsKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F0));
        java.security.KeyPair pair = generator.generateKeyPair();
        BigInteger modulus = ((RSAPublicKey) pair.getPublic()).getModulus();
        // A 1024-bit modulus has its top bit set, so toByteArray returns 129 bytes with a leading
        // zero sign byte; copying bytes 1 to 128 keeps the 128 raw modulus bytes.
        byte[] modulusBytes = Arrays.copyOfRange(modulus.toByteArray(), 1, 129);

        // Issuer public key certificate (format 02): 80 key digits in a 92-byte field, BB padded
        byte[] key = new byte[80];
        Arrays.fill(key, (byte) 0x5A);
        byte[] padding = new byte[12];
        Arrays.fill(padding, (byte) 0xBB);
        byte[] header = hex("0212345678");
        byte[] body = hex("1230000001");
        byte[] details = hex("01015001");
        byte[] remainder = hex("0102030405");
        byte[] exponent = hex("03");
        // The signed part is 5 + 5 + 4 + 80 + 12 = 106 bytes.
        byte[] signed = concat(header, body, details, key, padding);
        // The hash covers the signed part, then the remainder, then the exponent; the same
        // remainder-then-exponent bytes are passed to the recovery below.
        byte[] hash = MessageDigest.getInstance("SHA-1").digest(concat(signed, remainder, exponent));
        // With 6A in front and BC behind, the plain block is 1 + 106 + 20 + 1 = 128 bytes, the
        // modulus length.
        byte[] plain = concat(hex("6A"), signed, hash, hex("BC"));
        // Raising to the private exponent signs the block; the public exponent is F0, which is 3,
        // matching the 03 given as the 9F32 value.
        byte[] certificate = new BigInteger(1, plain)
                .modPow(((RSAPrivateKey) pair.getPrivate()).getPrivateExponent(), modulus).toByteArray();

        byte[] localKey = hex("0A0B");
        List<Tlv> tlvs = List.of(new Tlv(0x9F27, hex("80")), new Tlv(0x9F4B, hex("FFFF")), new Tlv(0x9F36, hex("0001")));
        CertificateRecovery recovery = new CertificateRecovery(new Tlv(0x90, certificate), new Tlv(0x9F32, exponent),
                new Tlv(0x92, remainder), modulusBytes, concat(remainder, exponent), new KeyContext(), localKey, tlvs, true);

        RecoveredCertificate recovered = recovery.recovered();
        assertArrayEquals(header, recovered.getHeader());
        assertArrayEquals(body, recovered.getBody());
        assertArrayEquals(details, recovered.getDetails());
        assertArrayEquals(key, recovered.getKeyData().getEncoded());
        // The 12 padding bytes come back as the indicators field.
        assertArrayEquals(padding, recovered.getIndicators());
        assertArrayEquals(hash, recovery.getHashLazy().getValue());
        // The combined digest is SHA-1 over the local key, then the 9F27 and 9F36 TLVs encoded as
        // tag, one-byte length and value; the 9F4B TLV is left out of it.
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(hex("0A0B" + "9F270180" + "9F36020001")),
                recovery.getCombinedLazy().getValue());

        List<String> ran = new ArrayList<>();
        StripeCallbacks next = transaction -> ran.add("next");
        CardParams params = new CardParams();
        // The transaction starts with no recovered key, and its only callback records that it ran.
        Transaction transaction = new Transaction(new ProcessingData(new CardRecords(null, List.of(), 0, List.of()), null, null),
                params, new CardReader(), List.of(next));
        // BuiltCallback stores the recovered key, sets the key id to 000001 (the last three bytes
        // of body) and then runs the next callback.
        new BuiltCallback(transaction).invoke(recovery);
        assertArrayEquals(key, transaction.processingData().getRecoveredPublicKey());
        assertArrayEquals(hex("000001"), params.getKeyId());
        assertEquals(List.of("next"), ran);
    }

    @Test
    public void strictModeGivesEmptyFieldsForAWrongKey() {
        // A two-byte certificate, a null remainder and a two-byte modulus do not make a valid
        // recovery; with strict set to true, the fields come back empty instead of an exception.
        CertificateRecovery recovery = new CertificateRecovery(new Tlv(0x90, hex("1234")), new Tlv(0x9F32, hex("03")),
                new Tlv(0x92, null), hex("00FF"), new byte[0], new KeyContext(), new byte[0], List.of(), true);
        assertEquals(0, recovery.recovered().getHeader().length);
        assertEquals(0, recovery.data().getEncoded().length);
    }
}
