// Stands in for Android-PickerView 4.x's com.bigkoo.pickerview.listener.CustomListener: gets the custom layout's
// root once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
