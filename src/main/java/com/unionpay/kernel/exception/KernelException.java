/*
 * A checked exception that carries an ErrorCode; its message is the code's name, such as
 * TLV_ERROR.
 */
package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode;

public class KernelException extends Exception {
    public final ErrorCode errorCode;

    public KernelException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
