/*
 * Immutable value of four float insets in top, right, bottom, left order, with value equality, a
 * matching hash and a readable string form.
 */
package com.th3rdwave.safeareacontext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EdgeInsets {
  public final float top;
  public final float right;
  public final float bottom;
  public final float left;

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EdgeInsets)) {
      return false;
    }
    EdgeInsets edgeInsets = (EdgeInsets) o;
    // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which
    // keeps equals consistent with Float.hashCode.
    return Float.compare(top, edgeInsets.top) == 0
        && Float.compare(right, edgeInsets.right) == 0
        && Float.compare(bottom, edgeInsets.bottom) == 0
        && Float.compare(left, edgeInsets.left) == 0;
  }

  @Override
  public int hashCode() {
    // Folds the same four fields equals compares with the usual 31 multiplier, so equal insets
    // always hash alike.
    int result = Float.hashCode(top);
    result = 31 * result + Float.hashCode(right);
    result = 31 * result + Float.hashCode(bottom);
    result = 31 * result + Float.hashCode(left);
    return result;
  }

  public EdgeInsets(float top, float right, float bottom, float left) {
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.left = left;
  }

  @Override
  @NotNull
  public String toString() {
    return "EdgeInsets(top=" + top + ", right=" + right + ", bottom=" + bottom + ", left=" + left + ")";
  }
}
