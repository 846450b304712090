package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmOverloads

import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView

open class FilterPreviewView @JvmOverloads constructor(context: Context, attr: AttributeSet?)
    : ImgLyUITextureView(context, attr, 0) {

    /**
     * The filter that is drawn in the preview.
     */
    @JvmField
    var filter: ly.img.android.pesdk.backend.filter.FilterAsset? = null

    private val shape: GlRect by ImgLyUITextureView.GlObjectDelegate { GlRect() }

    private val lutProgram: GlProgram3DLut by ImgLyUITextureView.GlObjectDelegate { GlProgram3DLut() }
    private val duoToneProgram: GlProgramDuoTone by ImgLyUITextureView.GlObjectDelegate { GlProgramDuoTone() }
    private val shapeDrawProgram: GlProgramShapeDraw by ImgLyUITextureView.GlObjectDelegate { GlProgramShapeDraw() }

    private val lutTexture: GlImageTexture by ImgLyUITextureView.GlObjectDelegate { GlImageTexture() }

    /**
     * Set when the LUT texture has to be reloaded before the next draw.
     */
    @JvmField
    val lutReloadRequested: AtomicBoolean = AtomicBoolean(false)

    /**
     * Requests a LUT texture reload on the next onDrawGl() call.
     */
    override fun glSetup(): Boolean {
        lutReloadRequested.set(true)
        return true
    }

    override fun onDrawGl() {
        // Clear to opaque black, so nothing else is drawn when there is no input texture.
        GLES20.glClearColor(0F, 0F, 0F, 1F)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // filter is read once into a local so the type checks and smart casts below see one filter even
        // if setFilter runs meanwhile.
        val effectiveFilter = filter
        val inputTexture: GlFrameBufferTexture? = RoxLoadOperation.previewTextureDelegate.getValue()

        if (inputTexture != null) {
            if (effectiveFilter is ly.img.android.pesdk.backend.filter.LutColorFilterAsset) {
                // compareAndSet clears the flag atomically, so each request reloads the texture
                // once, and a request made after this still reloads on the next frame. A filter set
                // since filter was read asks again, as its request may have been taken here.
                if (lutReloadRequested.compareAndSet(true, false)) {
                    lutTexture.setBitmap(effectiveFilter.getLutBitmap())
                    if (filter !== effectiveFilter) lutReloadRequested.set(true)
                }

                lutProgram.m(false)

                shape.enable(lutProgram)
                lutProgram.setLutTexture(lutTexture)
                lutProgram.setTilesX(effectiveFilter.horizontalTileCount)
                lutProgram.setTilesY(effectiveFilter.verticalTileCount)
                lutProgram.setIntensity(1F)
                lutProgram.setTileSize(effectiveFilter.getTextureSize())
                lutProgram.setImage(inputTexture)
                shape.draw()
                shape.disable()
            } else if (effectiveFilter is ly.img.android.pesdk.backend.filter.DuotoneFilterAsset) {
                duoToneProgram.m(false)
                shape.enable(duoToneProgram)
                duoToneProgram.setIntensity(0F)
                duoToneProgram.setImage(inputTexture)
                duoToneProgram.r(effectiveFilter.c)
                duoToneProgram.q(effectiveFilter.d)
                shape.draw()
                shape.disable()
            } else {
                shapeDrawProgram.m(false)
                shape.enable(shapeDrawProgram)
                shapeDrawProgram.setImage(inputTexture)
                shape.draw()
                shape.disable()
            }
        }


        if (renderAgain) {
            // Posts F with action 0, which calls render() on this view through the view's message
            // queue.
            post(F(this, 0))
        }
    }

    fun setFilter(filter: ly.img.android.pesdk.backend.filter.FilterAsset) {
        this.filter = filter
        // A new filter also needs its LUT texture reloaded before it is drawn.
        lutReloadRequested.set(true)
    }
}
