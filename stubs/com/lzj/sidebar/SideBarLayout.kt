/*
 * Stand-in for the com.lzj side bar (no registry serves it): a column of the letters A-Z; a tap
 * reports its letter, and the letter of the row scrolled to can be marked.
 */
package com.lzj.sidebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class SideBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnLetterSelectedListener {
        fun onLetterSelected(letter: String)
    }

    private var listener: OnLetterSelectedListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        for (letter in 'A'..'Z') {
            addView(TextView(context).apply {
                text = letter.toString()
                textSize = 11f
                gravity = Gravity.CENTER
                setPadding(12, 2, 12, 2)
                setOnClickListener {
                    selectLetter(letter.toString())
                    listener?.onLetterSelected(letter.toString())
                }
            })
        }
        selectLetter(null)
    }

    fun setSideBarLayout(listener: OnLetterSelectedListener) {
        this.listener = listener
    }

    /** Marks the letter (in the colour of the selection) and clears the others. */
    fun selectLetter(letter: String?) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TextView
            view.setTextColor(if (view.text == letter) Color.rgb(0x2F, 0x6B, 0xFF) else Color.GRAY)
        }
    }
}
