package com.bratetra.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The address input of the edit-address form.
 */
class ActionEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
