// Stand-in for the BBPOS card reader's controller (a payment device): its statics only record that they ran.
package com.stripe.bbpos.bbdevice;

public class BBDeviceController {
    public final java.util.List<String> calls = new java.util.ArrayList<>();

    public static void V(BBDeviceController controller) {
        controller.calls.add("V");
    }

    public static void Q0(BBDeviceController controller) {
        controller.calls.add("Q0");
    }

    public static void e(BBDeviceController controller) {
        controller.calls.add("e");
    }

    public static void X(BBDeviceController controller) {
        controller.calls.add("X");
    }

    public static void W0(BBDeviceController controller, BatteryStatus status) {
        controller.calls.add("W0 " + status);
    }

    public static void L0(BBDeviceController controller, TransactionResult result) {
        controller.calls.add("L0 " + result);
    }

    public static void K1(BBDeviceController controller, ContactlessStatus status) {
        controller.calls.add("K1 " + status);
    }

    public static void G1(BBDeviceController controller, java.util.List<?> keys) {
        controller.calls.add("G1 " + keys);
    }

    public enum BatteryStatus {
        LOW,
        CRITICALLY_LOW
    }

    public enum TransactionResult {
        APPROVED,
        DECLINED
    }

    public enum ContactlessStatus {
        TAP_CARD_DETECTED
    }
}
