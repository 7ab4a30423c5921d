// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): not the real library; only the members
// this app calls, written from the app's calls.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** imageUrls: every image of the text in order; position: the index of the tapped one. */
    void imageClicked(List<String> imageUrls, int position);
}
