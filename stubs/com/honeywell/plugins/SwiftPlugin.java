// Stand-in for the Honeywell SwiftDecoder's scan plugin (aimer, text and result listeners of the decoder's screen).
package com.honeywell.plugins;

import java.util.ArrayList;

public class SwiftPlugin {
    public boolean m;
    public boolean l;
    public final ArrayList a_5 = new ArrayList();
    public int aimerColor;
    public String text;
    public int textColor;
    public boolean started;

    public enum PLUGIN_TYPE {
        AR_STOCK,
        AR,
        STANDARD
    }

    public void setAimerColor(int color) {
        aimerColor = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public ArrayList getResultListeners() {
        return a_5;
    }

    public PLUGIN_TYPE getPlugInType() {
        return PLUGIN_TYPE.STANDARD;
    }
}
