/*
 * A checkbox with three states that shows a theme-configured drawable for each one. Assigning
 * state swaps the drawable. The constructor reads the three drawables and the initial state from
 * styled attributes. A tap moves between checked and unchecked and notifies the optional listener.
 */
package com.dralafen.cleaner.junk.remove.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import com.dralafen.cleaner.junk.remove.R

class CheckBoxTriStates @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    /**
     * value is the integer held by the state attribute; fromInt maps it back and throws
     * NoSuchElementException for anything other than 0, 1 or 2.
     */
    enum class State(val value: Int) {
        CHECKED(0),
        UNCHECKED(1),
        UNKNOWN(2);

        companion object {
            fun fromInt(value: Int) = State.values().first { it.value == value }
        }
    }

    private val drawableChecked: Int
    private val drawableUnchecked: Int
    private val drawableUnknown: Int

    /**
     * The initializer writes the backing field directly, so the setter and updateState first run
     * in init, once the drawables are set.
     */
    var state = State.UNCHECKED
        set(value) {
            field = value
            updateState()
        }

    private var onStateChangedListener: OnStateChangedListener? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckBoxTriStates,
            R.attr.checkBoxTriStatesStyle,
            R.style.Theme_Cleaner_CheckBoxTriStates
        ).apply {
            try {
                drawableChecked =
                    getResourceId(R.styleable.CheckBoxTriStates_triojang_drawable_checked, R.drawable.checkbox_on)
                drawableUnchecked =
                    getResourceId(R.styleable.CheckBoxTriStates_triojang_drawable_unchecked, R.drawable.checkbox_off)
                drawableUnknown =
                    getResourceId(R.styleable.CheckBoxTriStates_triojang_drawable_unknown, R.drawable.checkbox_unknown)
                // This must come after the three drawable reads, because the setter calls
                // updateState, which reads them.
                state = State.fromInt(getInt(R.styleable.CheckBoxTriStates_triojang_state, State.UNCHECKED.value))
            } finally {
                recycle()
            }
        }
    }

    fun setOnStateChangedListener(onStateChangedListener: OnStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener
    }

    /**
     * Only ACTION_UP changes state, and UNKNOWN goes to UNCHECKED, so UNKNOWN is reached only by
     * assigning state in code or through the attribute. The listener fires only here, never on a
     * direct assignment. Every event returns true.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)

        event?.takeIf { it.action == MotionEvent.ACTION_UP }?.let {
            state = when (state) {
                State.CHECKED -> State.UNCHECKED
                State.UNCHECKED -> State.CHECKED
                State.UNKNOWN -> State.UNCHECKED
            }
            onStateChangedListener?.run {
                onStateChanged(state)
            }
        }
        return true
    }

    private fun updateState() {
        val drawable = when (state) {
            State.CHECKED -> drawableChecked
            State.UNCHECKED -> drawableUnchecked
            State.UNKNOWN -> drawableUnknown
        }
        setButtonDrawable(drawable)
    }

    interface OnStateChangedListener {
        fun onStateChanged(state: State)
    }
}
