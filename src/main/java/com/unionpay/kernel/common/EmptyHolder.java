/*
 * Class with no members, fields or behaviour.
 */
package com.unionpay.kernel.common;

public class EmptyHolder {
}
