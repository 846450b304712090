/*
 * Base for GL pipeline steps: execute initializes a step once, marks it for update when its input
 * texture changes, then runs the subclass's applyOperation.
 */
package ly.img.android.pesdk.backend.operator.preview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ly.img.android.opengl.canvas.GlObject;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class GlOperation extends GlObject {

  public volatile boolean needsUpdate = true;
  public int width;
  public int height;
  public GlOperationChain pipeline;
  public boolean needsInit = true;
  /**
   * Handle and timestamp of the last input; starting at -1 makes the first execute set
   * needsUpdate, because a null input counts as handle 0 and time 0.
   */
  public int lastInputId = -1;
  public long lastInputTime = -1;

  public abstract void bindStateHandler(StateHandler stateHandler);

  @Nullable
  public abstract GlTexture applyOperation(GlTexture src);

  public abstract void initOperation();

  public final GlTexture execute(@Nullable GlTexture src) {
    if (needsInit) {
      initOperation();
      needsInit = false;
    }
    int src_gl_id = 0;
    long src_time = 0;
    if (src != null) {
      src_gl_id = src.getTextureHandle();
      src_time = src.timestamp;
    }
    // A different input texture needs a new render pass
    if (lastInputTime != src_time || lastInputId != src_gl_id) {
      needsUpdate = true;
    }
    lastInputId = src_gl_id;
    lastInputTime = src_time;

    return applyOperation(src);
  }

  @Override
  public final void onRelease() {
    this.pipeline = null;
    needsInit = true;
  }

  @NonNull
  @Override
  public final String toString() {
    //noinspection ConstantConditions
    return "GlOperation{"
        + "id=" + getClass().getName()
        + '}';
  }
}
