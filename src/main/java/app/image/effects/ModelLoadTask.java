/*
 * Loads the segmentation model on an AsyncTask background thread, returning true at once if
 * PersonSegmenter already holds a model, else the result of loading it.
 */
package app.image.effects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

public class ModelLoadTask extends AsyncTask<Void, Void, Boolean> {

    @SuppressLint("StaticFieldLeak")
    public Context context;


    public ModelLoadTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Boolean doInBackground(Void... voids) {

        if (PersonSegmenter.isModelLoaded())
            return true;

        return PersonSegmenter.loadModel(context);
    }
}
