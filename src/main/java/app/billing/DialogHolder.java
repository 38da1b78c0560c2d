package app.billing;

import android.app.Dialog;

import com.tornevo.core.model.AllRecordModel;

/** A record-picking dialog: the screen that shows it decides what picking a record does. */
public abstract class DialogHolder {
    public Dialog dialog;

    public abstract void selectRecord(AllRecordModel record);
}
