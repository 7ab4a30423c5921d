// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview): not the real library;
// only the members this app calls, written from the app's calls.
package com.contrarywind.interfaces;

/** An option that names its own text in the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
