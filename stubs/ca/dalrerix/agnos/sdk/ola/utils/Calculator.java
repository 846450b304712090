// Plain stand-in for the card kernel's value calculator: the value it hides stays hidden, so it hands its argument back.
package ca.dalrerix.agnos.sdk.ola.utils;

public final class Calculator {
    private Calculator() {}

    public static int calculate(int value) {
        return value;
    }
}
