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
}
