/*
 * Runnable that holds a MainEditActivity.SaveImageTask and uses that task's editor activity as its
 * context. When run, it shows a long toast naming the save folder and then opens
 * ShareImageActivity.
 */
package app.blur.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.MainEditActivity;
import com.auto.blur.background.activity.ShareImageActivity;

public class ShareImageRunnable implements Runnable {

    public final MainEditActivity.SaveImageTask task;
    public ShareImageRunnable(MainEditActivity.SaveImageTask task) {
        this.task=task;
    }
    @SuppressLint("CheckResult")
    @Override
    public void run() {

        // The text is plain concatenation, so no space is added between the save_name string and
        // "Folder".
        Toast.makeText(task.editor.getApplicationContext(), "Your Image is stored in "+task.editor.getResources().getString(R.string.save_name)+"Folder", Toast.LENGTH_LONG)
                .show();

        // The intent carries no extras.
        Intent intent = new Intent(task.editor, ShareImageActivity.class);
        task.editor.startActivity(intent);


    }

}
