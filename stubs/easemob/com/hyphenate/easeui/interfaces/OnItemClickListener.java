// Stand-in for Easemob EaseIMKit 3.9.x: a tap on a list row.
package com.hyphenate.easeui.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
