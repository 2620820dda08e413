/*
 * Hands the whole current text to SelectSongActivity.filterSongs after each edit; the other two
 * TextWatcher callbacks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import photo.video.memory.maker.editor.mixer.ui.activity.SelectSongActivity;

/**
 * Filters the song list by the typed text as it changes.
 */
public class SongSearchWatcher implements TextWatcher {

    public final SelectSongActivity activity;

    public SongSearchWatcher(SelectSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change, including clearing the field, which passes "".
        activity.filterSongs(editable.toString());
    }
}
