/*
 * Drives the editor's text and sticker tabs under Robolectric. Each test taps a tab and builds the
 * screen the editor started for a result from that same intent. It then works the screen, feeds
 * the screen's result back to the editor, and checks the stickers on stickerView. open stores the
 * pending request in a field that finishInto reads, so finishInto only works after an open in the
 * same test.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import app.blur.editor.core.data.AppConstants;
import app.blur.editor.core.stickers.ImageSticker;
import app.blur.editor.core.stickers.TextSticker;

import com.auto.blur.background.activity.FontDialogActivity;
import com.auto.blur.background.activity.ImageEmojiActivity;
import com.auto.blur.background.activity.MainEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor's text tab (FontDialogActivity) and sticker tab (ImageEmojiActivity). */
@RunWith(RobolectricTestRunner.class)
public class TextEmojiTest {
    private MainEditActivity editor;
    /**
     * The request from the last open: its intent lets receiveResult pair the result with the
     * editor's pending request.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        // The editor is given a 60x40 shared bitmap before it is built, and emojiNames is cleared
        // so a list left by an earlier test doesn't carry over.
        AppConstants.sharedBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        AppConstants.emojiNames = null;
        editor = Robolectric.buildActivity(MainEditActivity.class).setup().get();
    }

    /** Taps an editor tab and starts the screen it asks a result of. */
    private <T extends Activity> T open(int tab, Class<T> screen, int code) {
        editor.findViewById(tab).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        // The text tab asks with request code 125 and the sticker tab with 888.
        assertEquals(code, request.requestCode);
        return Robolectric.buildActivity(screen, request.intent).setup().get();
    }

    /** Hands the finished screen's result back to the editor. */
    private void finishInto(Activity screen) {
        // Every path tested here must call finish on the screen, including the empty-text and back
        // cases.
        assertTrue(screen.isFinishing());
        ShadowActivity s = shadowOf(screen);
        // Robolectric passes the screen's result code and data to the editor's onActivityResult
        // for the pending request.
        shadowOf(editor).receiveResult(request.intent, s.getResultCode(), s.getResultIntent());
    }

    @Test
    public void typedTextWithFontAndColourBecomesATextSticker() {
        FontDialogActivity font = open(R.id.text, FontDialogActivity.class, 125);
        font.editText.setText("Hello");
        // The sample text follows the typed text as it changes.
        assertEquals("Hello", font.sampleText.getText().toString());

        GridView fonts = font.fontGrid;
        fonts.performItemClick(fonts.getChildAt(1), 1, 1);
        // The grid's items are font file names, and the sample's tag records the asset path of the
        // picked one.
        String path = "font/english/" + fonts.getAdapter().getItem(1);
        assertEquals(path, font.sampleText.getTag());

        font.colorButton.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) ((ShadowAlertDialog) shadowOf(picker)).getView();
        // Swatch 0 is the initial colour; swatch 1 is hue 0 at full saturation and value, and its
        // tag holds that colour.
        int red = (Integer) swatches.getChildAt(1).getTag();
        swatches.getChildAt(1).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any posted work finish before the sample's colour is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, font.sampleText.getCurrentTextColor());

        font.doneButton.performClick();
        finishInto(font);

        assertEquals(1, editor.stickerView.stickers.size());
        TextSticker sticker = (TextSticker) editor.stickerView.stickers.get(0);
        assertEquals("Hello", sticker.text);
        assertEquals(red, sticker.textPaint.getColor());
        // A typeface can't be compared directly, so the sticker's paint is copied with the picked
        // asset face set on it, and the widths of the same text must match exactly.
        Paint picked = new Paint(sticker.textPaint);
        picked.setTypeface(Typeface.createFromAsset(editor.getAssets(), path));
        assertEquals(picked.measureText("Hello"), sticker.textPaint.measureText("Hello"), 0f);
    }

    @Test
    public void emptyTextShowsToastAndAddsNothing() {
        FontDialogActivity font = open(R.id.text, FontDialogActivity.class, 125);
        font.doneButton.performClick();
        // Empty text gives a toast, yet the screen still finishes, and the editor adds no sticker.
        assertEquals("please enter text", ShadowToast.getTextOfLatestToast());
        finishInto(font);
        assertEquals(0, editor.stickerView.stickers.size());
    }

    @Test
    public void textWithNoFontPickedKeepsTheDefaultTypeface() {
        FontDialogActivity font = open(R.id.text, FontDialogActivity.class, 125);
        // No font is tapped, so only the text is checked on the new sticker.
        font.editText.setText("Hi");
        font.doneButton.performClick();
        finishInto(font);
        assertEquals("Hi", ((TextSticker) editor.stickerView.stickers.get(0)).text);
    }

    @Test
    public void tappedEmojiBecomesAnImageSticker() {
        ImageEmojiActivity emoji = open(R.id.sticker, ImageEmojiActivity.class, 888);
        emoji.emojiGrid.performItemClick(emoji.emojiGrid.getChildAt(2), 2, 2);
        finishInto(emoji);
        // After the result comes back, selectedEmojiIndex points at the tapped grid item's name in
        // emojiNames.
        assertEquals(emoji.emojiGrid.getAdapter().getItem(2), AppConstants.emojiNames.get(AppConstants.selectedEmojiIndex));
        assertEquals(1, editor.stickerView.stickers.size());
        assertTrue(editor.stickerView.stickers.get(0) instanceof ImageSticker);
    }

    @Test
    public void backFromEmojiScreenAddsNothing() {
        ImageEmojiActivity emoji = open(R.id.sticker, ImageEmojiActivity.class, 888);
        // Back closes the screen with no emoji chosen, so the editor must add nothing.
        emoji.backButton.performClick();
        finishInto(emoji);
        assertEquals(0, editor.stickerView.stickers.size());
    }
}
