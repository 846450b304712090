// Stand-in for react-native-pdf's PdfView (a renderer).
package org.wonday.pdf;

public class PdfView {
    public static final String q0 = "PdfView";
}
