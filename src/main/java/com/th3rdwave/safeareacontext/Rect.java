/*
 * Immutable float rectangle given by its x and y origin plus width and height, with value
 * equality, a matching hash and a string form.
 */
package com.th3rdwave.safeareacontext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Rect {
  public final float x;
  public final float y;
  public final float width;
  public final float height;

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Rect)) {
      return false;
    }
    Rect rect = (Rect) o;
    // Every field goes through Float.compare, so NaN matches NaN while 0.0f and -0.0f count as
    // different.
    return Float.compare(x, rect.x) == 0
        && Float.compare(y, rect.y) == 0
        && Float.compare(width, rect.width) == 0
        && Float.compare(height, rect.height) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, in the same order.
    int result = Float.hashCode(x);
    result = 31 * result + Float.hashCode(y);
    result = 31 * result + Float.hashCode(width);
    result = 31 * result + Float.hashCode(height);
    return result;
  }

  public Rect(float x, float y, float width, float height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  @Override
  @NotNull
  public String toString() {
    return "Rect(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
  }
}
