/*
 * A text view paints an outline by drawing its text twice in onDraw: first with a thick
 * round-joined stroke in strokeColor, then filled in the normal text color on top. Changing the
 * color mid-draw would trigger invalidate, so a flag blocks it during the two passes. Measurement
 * grows by half the stroke width to leave room for the outline.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garvolio.idlefishfeeding.R

/**
 * A TextView that supports stroke text Set stroke width to greater than 0 to
 * enable.
 */
open class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    var strokeColor: Int
    var strokeWidth = 8f
    private var drawing: Boolean = false

    init {
        strokeColor = ContextCompat.getColor(context, R.color.black)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeWidth = typedArray.getFloat(R.styleable.StrokeTextView_stv_strokeWidth, 8f)
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stv_strokeColor, ContextCompat.getColor(context, R.color.black))
        typedArray.recycle()
    }

    override fun invalidate() {
        // setTextColor inside onDraw calls invalidate, which without this guard would schedule
        // another draw after every frame.
        if (drawing) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (this.strokeWidth > 0) {

            drawing = true

            val textColor = currentTextColor
            val paint = paint

            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = strokeWidth
            paint.isFakeBoldText = true
            // First pass: the widened fake-bold stroke in strokeColor forms the outline.
            setTextColor(strokeColor)
            super.onDraw(canvas)

            // The shared paint is restored to a plain fill before the second pass, so the inner
            // text is not thickened.
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            paint.isFakeBoldText = false
            setTextColor(textColor)
            super.onDraw(canvas)

            drawing = false

        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds half the stroke to each side's total; with the default 8 a 100 by 40 px view
        // becomes 104 by 44.
        setMeasuredDimension(
            (this.measuredWidth + strokeWidth / 2).toInt(),
            (this.measuredHeight + strokeWidth / 2).toInt()
        )
    }

}
