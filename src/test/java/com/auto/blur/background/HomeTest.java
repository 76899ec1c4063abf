/*
 * Covers MainActivity and the screens it leads to. home() swaps the AsyncTask executor for a
 * paused one and waits until both side image views have drawables, so background work runs only
 * when a test calls bg.runAll. Tests check tile visibility and model loading, and each tile's
 * route to GalleryActivity with its "blur" extra or to the creations grid. They also check the
 * permission request when permissions are missing, the side image links, back both online and
 * offline, and the log lines written by the messaging service. next() consumes the queue of
 * started activities, so a second call returning null proves nothing else was started.
 */
package com.auto.blur.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.blur.editor.core.data.AppConstants;
import app.blur.utils.ExtraKeys;
import app.image.effects.PersonSegmenter;

import com.auto.blur.background.activity.CustomAdActivity;
import com.auto.blur.background.activity.GalleryActivity;
import com.auto.blur.background.activity.Gallery_GridActivity;
import com.auto.blur.background.activity.MainActivity;
import com.auto.blur.background.activity.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home: start, tiles, side images, exit screen, push message. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own paused executor.
     */
    private final PausedExecutorService bg = new PausedExecutorService();

    /** Waits for the side images too, so that no load is still under way when the test ends. */
    private MainActivity home() throws InterruptedException {
        // Must happen before the activity is built, so that tasks started during setup queue on
        // bg.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reuses the polling wait from CreationsTest, up to 5 s per view.
        CreationsTest.loaded(a.adOneView);
        CreationsTest.loaded(a.adTwoView);
        return a;
    }

    private static Intent next(android.app.Activity a) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // starts in order.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsTilesAndSideImagesAndLoadsTheModel() throws Exception {
        // Clearing the static model first means a loaded model at the end can only come from this
        // activity.
        PersonSegmenter.model = null;
        MainActivity a = home();
        for (View tile : new View[]{a.cameraLayout, a.galleryLayout, a.editorLayout, a.creationLayout}) {
            assertTrue(tile.isShown());
        }
        assertTrue(a.adOneView.isShown() && a.adTwoView.isShown());
        assertNotNull(a.adOneView.getDrawable());
        assertNotNull(a.adTwoView.getDrawable());
        // The model load waits on bg; it is run here, and the main looper is then idled to deliver
        // its result.
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PersonSegmenter.isModelLoaded());
    }

    @Test
    public void tilesWithPermissionsOpenTheirScreens() throws Exception {
        // Granting every permission MainActivity lists lets the tiles open their screens without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        MainActivity a = home();
        View[] tiles = {a.cameraLayout, a.galleryLayout, a.editorLayout};
        // Expected blur extra by tile index: camera gives manual, gallery gives auto, editor gives
        // editor.
        String[] blur = {"manual", "auto", "editor"};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent intent = next(a);
            assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
            // maxCount travels as the string "1", not as an int.
            assertEquals("1", intent.getStringExtra(ExtraKeys.maxCount));
            assertEquals(blur[i], intent.getStringExtra("blur"));
        }
        a.creationLayout.performClick();
        assertEquals(Gallery_GridActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void tileWithoutPermissionsRequestsThemAndOpensNothing() throws Exception {
        // No permissions are granted here, so tapping the camera tile asks for them.
        MainActivity a = home();
        a.cameraLayout.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Request code 100, asking for two permissions.
        assertEquals(100, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // The only start is the platform's permission screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
        assertNull(next(a));
    }

    @Test
    public void sideImagesOpenTheirLinks() throws Exception {
        MainActivity a = home();
        a.adOneView.performClick();
        Intent policy = next(a);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AppConstants.POLICY_LINK, policy.getDataString());
        a.adTwoView.performClick();
        assertEquals(AppConstants.RATE_LINK, next(a).getDataString());
    }

    @Test
    public void backOnlineOpensTheExitScreenWhoseHomeGoesBack() throws Exception {
        MainActivity a = home();
        // With the default network left in place, back finishes home and starts the exit screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Intent exit = next(a);
        assertEquals(CustomAdActivity.class.getName(), exit.getComponent().getClassName());

        CustomAdActivity c = Robolectric.buildActivity(CustomAdActivity.class, exit).setup().get();
        // The exit screen shows its dialog during setup. Its positive button dismisses the dialog,
        // finishes the screen and starts home again.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(c.isFinishing());
        assertEquals(MainActivity.class.getName(), next(c).getComponent().getClassName());
    }

    @Test
    public void backOfflineSendsTheTaskBackAndOpensNothing() throws Exception {
        MainActivity a = home();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Offline, back finishes the activity and moves the task to the back instead of opening
        // the exit screen.
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertNull(next(a));
    }

    @Test
    public void pushMessageIsLogged() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender-1", Collections.singletonMap("k", "v"), "hello"));
        List<String> logs = new ArrayList<>();
        // Collects every message logged under the service's tag. Each of the three lines must
        // match exactly, for example the data map printed as {k=v}.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) {
            logs.add(item.msg);
        }
        assertTrue(logs.contains("From: sender-1"));
        assertTrue(logs.contains("Message data payload: {k=v}"));
        assertTrue(logs.contains("Message Notification Body: hello"));
    }
}
