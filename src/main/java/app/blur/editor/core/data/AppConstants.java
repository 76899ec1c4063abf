package app.blur.editor.core.data;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Shared keys, links and the bitmaps handed from one screen to the next.
 */
public class AppConstants {
    // Side images of the home screen: the app's own placeholder art.
    public static String adOneImage = "android.resource://com.auto.blur.background/drawable/side_one";
    public static String adTwoImage = "android.resource://com.auto.blur.background/drawable/side_two";

    public static String POLICY_LINK = "https://example.com/privacy-policy";
    public static String RATE_LINK = "https://play.google.com/store/apps/details?id=com.auto.blur.background";

    // The picked photo for manual blur and the editor, and the blurred capture for the editor.
    public static Bitmap sharedBitmap;
    // The editor's last saved drawing.
    public static Bitmap editBitmap;

    // The text screen's result, written under font* and read under *ExtraKey: the same keys.
    public static final String fontText = "text";
    public static final String fontColor = "color";
    public static final String fontTag = "font";
    public static final String textExtraKey = fontText;
    public static final String colorExtraKey = fontColor;
    public static final String fontExtraKey = fontTag;

    // The emoji screen's choice: the asset names, the tapped one and its source name.
    public static List<String> emojiNames;
    public static int selectedEmojiIndex;
    public static String emojiSourceName;
    public static int emojiSelected, emojiLoaded;
}
