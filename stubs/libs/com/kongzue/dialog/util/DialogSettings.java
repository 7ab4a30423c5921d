// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): not the real library; only the members this
// app calls, written from the app's calls.
package com.kongzue.dialog.util;

/**
 * Global dialog settings. MessageDialog colours its buttons from buttonTextInfo (cancel) and
 * buttonPositiveTextInfo (ok); style and theme are only kept (the stand-in has one look).
 */
public class DialogSettings {
    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static TextInfo buttonTextInfo;
    public static TextInfo buttonPositiveTextInfo;
}
