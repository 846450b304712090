package com.unionpay.kernel.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets tag and mandatory be read by reflection; when omitted, tag is 0 and the
 * field is optional.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TlvField {
    /**
     * TLV tag
     *
     * @return tag
     */
    short tag() default 0;

    /**
     * Whether the field (tag) is mandatory.
     *
     * @return if false then this field is optional, otherwise mandatory
     */
    boolean mandatory() default false;
}
