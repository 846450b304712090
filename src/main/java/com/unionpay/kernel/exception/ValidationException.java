/*
 * A subtype of KernelException, so catching KernelException also catches it; decodeTlv throws it
 * with MANDATORY_MISSING.
 */
package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode;

/** Data that is present but does not meet the kernel's rules. */
public class ValidationException extends KernelException {
    public ValidationException(ErrorCode errorCode) {
        super(errorCode);
    }
}
