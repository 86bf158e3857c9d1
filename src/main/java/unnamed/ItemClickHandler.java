/*
 * Click listener of an alert dialog's list: reports the clicked position to the parameters' click
 * listener and, unless the list is single-choice, dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController alert;

    public ItemClickHandler(AlertController.AlertParams params, AlertController alert) {
        this.params = params;
        this.alert = alert;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        params.mOnClickListener.onClick(alert.mDialog, position);
        if (!params.mIsSingleChoice) {
            alert.mDialog.dismiss();
        }
    }
}
