/*
 * Immutable device description: numeric type, guid string and name, all set once in the
 * constructor.
 */
package com.belvomex.capture.types;

public final class DeviceInfo {
    public final int type;
    public final String guid;
    public final String name;

    public DeviceInfo(int type, String guid, String name) {
        this.type = type;
        this.guid = guid;
        this.name = name;
    }
}
