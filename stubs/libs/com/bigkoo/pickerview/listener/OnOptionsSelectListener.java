// Stand-in for Android-PickerView (com.bigkoo.pickerview): not the real library; only the members
// this app calls, written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called on submit with the chosen index of each level; v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
