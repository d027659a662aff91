// Stand-in for Easemob EaseIMKit 3.9.x: the kit's fragment base, which keeps its activity.
package com.hyphenate.easeui.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class EaseBaseFragment extends Fragment {
    public Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    /** A view id by its name in the app's resources (the kit's layouts name theirs), or a new id. */
    public static int idNamed(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
