/*
 * Helpers for the contactless kernel: hex keys for tags, an unsigned amount comparison and a
 * reflective BER-TLV decoder. decodeTlv creates the target object, then decodeInto walks the
 * bytes, recursing into constructed objects with the same seen set. fieldFor, get and set reach
 * the annotated public fields.
 */
package com.unionpay.kernel.util;

import com.unionpay.kernel.annotation.TlvField;
import com.unionpay.kernel.common.ErrorCode;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.exception.ValidationException;

import java.lang.reflect.Field;
import java.util.Set;

public final class KernelUtils {
    private KernelUtils() {
    }

    /** Upper-case hex of the tag, without a leading zero byte: 0x82 gives "82", 0x9F66 gives "9F66". */
    public static String tagToKey(short tag) {
        // A tag such as 0x9F66 is a negative short; the shift sign-extends it, and the mask keeps
        // 0x9F.
        int high = (tag >> 8) & 0xFF;
        return high == 0 ? String.format("%02X", tag & 0xFF) : String.format("%02X%02X", high, tag & 0xFF);
    }

    /** Whether amount is greater than limit, both read as unsigned big-endian numbers. */
    public static boolean exceeds(byte[] amount, byte[] limit) {
        // Signum 1 reads the bytes as an unsigned magnitude, so {0x01,0x00} (256) exceeds {0xFF}
        // (255). Equal values give false, and an empty array counts as zero.
        return new java.math.BigInteger(1, amount).compareTo(new java.math.BigInteger(1, limit)) > 0;
    }

    /**
     * Decodes BER-TLV data into a new T, setting each byte[] field whose {@link TlvField#tag()}
     * matches; constructed objects are also walked. A tag already in seen throws, as does an
     * unknown tag when strict, and a mandatory field left empty.
     */
    public static <T> T decodeTlv(byte[] data, Class<T> type, Set<Short> seen, boolean strict) throws KernelException {
        T target;
        try {
            // The type needs a no-argument constructor that KernelUtils can reach; any reflective
            // failure is rethrown as IllegalArgumentException.
            target = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        decodeInto(data, 0, data.length, target, seen, strict);
        // getFields covers only public fields, inherited ones included, and this check runs only
        // after the whole input has been decoded.
        for (Field field : type.getFields()) {
            TlvField tlvField = field.getAnnotation(TlvField.class);
            // A zero-length value still counts as present, because it sets an empty array rather
            // than leaving null.
            if (tlvField != null && tlvField.mandatory() && get(field, target) == null) {
                throw new ValidationException(ErrorCode.MANDATORY_MISSING);
            }
        }
        return target;
    }

    private static void decodeInto(byte[] data, int from, int to, Object target, Set<Short> seen, boolean strict) throws KernelException {
        int i = from;
        while (i < to) {
            int first = data[i] & 0xFF;
            int tag = first;
            i++;
            // When the low five bits are all set, the tag continues: following bytes are appended
            // while their top bit is set. 9F 38 gives 0x9F38, while 6F stays one byte. A tag that
            // runs past the range is a TLV_ERROR.
            if ((first & 0x1F) == 0x1F) {
                do {
                    if (i >= to) {
                        throw new KernelException(ErrorCode.TLV_ERROR);
                    }
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i++] & 0x80) != 0 && tag <= 0xFFFFFF);
            }
            if (i >= to) {
                throw new KernelException(ErrorCode.TLV_ERROR);
            }
            int length = data[i++] & 0xFF;
            // A length byte of 0x81 or 0x82 announces one or two length bytes, so 81 90 gives 144;
            // 0x80 and forms with more length bytes are rejected.
            if (length >= 0x80) {
                int count = length & 0x7F;
                if (count == 0 || count > 2 || i + count > to) {
                    throw new KernelException(ErrorCode.TLV_ERROR);
                }
                length = 0;
                for (int k = 0; k < count; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            // The value must fit inside the current range, so a child cannot run past its parent's
            // end.
            if (length > to - i) {
                throw new KernelException(ErrorCode.TLV_ERROR);
            }
            // Tags longer than two bytes have no field and no place in seen.
            if (tag <= 0xFFFF && !seen.add((short) tag)) {
                throw new KernelException(ErrorCode.TLV_ERROR);
            }
            Field field = tag <= 0xFFFF ? fieldFor(target.getClass(), (short) tag) : null;
            // Constructed tags that have a field, such as 6F and A5, store their whole value and
            // are also walked below.
            if (field != null) {
                set(field, target, java.util.Arrays.copyOfRange(data, i, i + length));
            } else if (strict) {
                throw new KernelException(ErrorCode.TLV_ERROR);
            }
            // Bit 0x20 of the first tag byte marks a constructed object; it is set in 6F and A5
            // and clear in 84. The recursion runs whether or not a field matched, so children of
            // an unknown template are still decoded when strict is false.
            if ((first & 0x20) != 0) {
                decodeInto(data, i, i + length, target, seen, strict);
            }
            i += length;
        }
    }

    private static Field fieldFor(Class<?> type, short tag) {
        for (Field field : type.getFields()) {
            TlvField tlvField = field.getAnnotation(TlvField.class);
            if (tlvField != null && tlvField.tag() == tag) {
                return field;
            }
        }
        return null;
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Field.set throws IllegalArgumentException when the value does not fit the field's type;
     * access failures become IllegalStateException.
     */
    private static void set(Field field, Object target, byte[] value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
