/*
 * Draws the held view's content onto this view's own canvas while it is enabled and was built with
 * a view, and otherwise draws as a plain View.
 */
package com.sylavio.zoomhelper

import android.content.Context
import android.graphics.Canvas
import android.view.View

class PlaceHolderView : View {
    private var view: View? = null

    constructor(context: Context) : super(context)

    constructor(view: View) : this(view.context) {
        this.view = view
    }

    override fun onDraw(canvas: Canvas) {
        val v = view
        if (v != null && isEnabled) {
            v.draw(canvas)
        } else
            super.onDraw(canvas)
    }
}
