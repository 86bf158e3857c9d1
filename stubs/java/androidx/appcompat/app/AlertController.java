/*
 * Stand-in for AppCompat's AlertController and its AlertParams: the fields of an alert dialog that
 * the app's dialog builder fills in.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AlertController {
    public final DialogInterface mDialog;
    public View mCustomTitleView;
    public CharSequence mTitle;
    public TextView mTitleView;
    public Drawable mIcon;
    public ImageView mIconView;
    public int mListLayout;
    public int mSingleChoiceItemLayout;
    public int mListItemLayout;
    public ListAdapter mAdapter;
    public int mCheckedItem = -1;
    public ListView mListView;

    public AlertController(DialogInterface dialog) {
        this.mDialog = dialog;
    }

    /** What an AlertDialog.Builder collects before it builds the dialog. */
    public static class AlertParams {
        public final Context mContext;
        public final LayoutInflater mInflater;
        public View mCustomTitleView;
        public CharSequence mTitle;
        public Drawable mIcon;
        public ListAdapter mAdapter;
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnKeyListener mOnKeyListener;

        public AlertParams(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }
    }

    /** The list of a dialog, which recycles its item views. */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }
    }

    /** An adapter whose items show their checked state. */
    public static class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
        public CheckedItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
            super(context, resource, textViewResourceId, objects);
        }
    }
}
