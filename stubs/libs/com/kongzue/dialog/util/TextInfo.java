// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): not the real library; only the members this
// app calls, written from the app's calls.
package com.kongzue.dialog.util;

/**
 * Text style of a dialog button: only the font colour.
 */
public class TextInfo {
    private int fontColor = 0xFF000000;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
