package app.sheet;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's bottom sheets: the shown dialog and the confirm hook. */
public class BaseSheetFragment extends BottomSheetDialogFragment {
    public Dialog sheetDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sheetDialog = super.onCreateDialog(savedInstanceState);
        return sheetDialog;
    }

    /** Runs when the sheet's confirm control is tapped, before the sheet closes. */
    public void onConfirm() {
    }

    /** Marks an object that a sheet reports to. */
    public interface Callback {
    }
}
