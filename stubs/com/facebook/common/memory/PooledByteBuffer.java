// Stand-in for Fresco's PooledByteBuffer.
package com.facebook.common.memory;

import java.nio.ByteBuffer;

public interface PooledByteBuffer {
    ByteBuffer c();

    long l();

    int size();
}
