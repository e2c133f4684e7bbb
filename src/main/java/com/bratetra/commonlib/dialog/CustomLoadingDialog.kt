/*
 * Builds a dialog in the LoadingDialog style whose whole content is the root view that
 * LoadingDialogDefBinding inflates with the dialog's own inflater.
 */
package com.bratetra.commonlib.dialog

import android.app.Dialog
import android.content.Context
import com.bratetra.commonlib.R
import com.bratetra.commonlib.databinding.LoadingDialogDefBinding

/**
 * 加载中对话框：一个转圈的进度条。
 */
class CustomLoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {
    init {
        setContentView(LoadingDialogDefBinding.inflate(layoutInflater).root)
    }
}
