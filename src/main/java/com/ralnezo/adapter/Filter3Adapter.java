/*
 * Shows a single-choice list of strings, one row each with a label and a checkbox. The row whose
 * position equals selectPos is checked and gets the accent text colour, and every other row is
 * unchecked in the general text colour. Tapping a row's content area stores that position in
 * selectPos. It then rebinds every row through notifyDataSetChanged, so the check mark moves, and
 * passes the position to the listener.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;

import java.util.ArrayList;
import java.util.List;

public class Filter3Adapter extends RecyclerView.Adapter<Filter3Adapter.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so the row count follows whatever that
     * list holds at bind time.
     */
    private List<String> list = new ArrayList<String>();
    private Context context;
    private final LayoutInflater layoutInflater;
    private Filter3Adapter.onItemClickListener onItemClickListener;
    /**
     * Defaults to 0, so the first row starts out selected. Changes made from outside appear only
     * after the rows are rebound.
     */
    public int selectPos = 0;

    public Filter3Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(Filter3Adapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Filter3Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_filter3, parent, false);

        //这里要注意，传入的参数是view，不是holder
        return new Filter3Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Filter3Adapter.ViewHolder holder, final int position) {
        // Example: with selectPos 0, tapping row 2 sets selectPos to 2. On the full rebind, row 0
        // takes the unchecked branch and row 2 the checked one.
        if (selectPos == position) {
            holder.tv.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            holder.checkbox.setChecked(true);
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.txtGeneral));
            holder.checkbox.setChecked(false);
        }
        holder.tv.setText(list.get(position));

        // The listener is called without a null check, so setOnItemClickListener must be called
        // before any row can be tapped.
        holder.llContent.setOnClickListener(v -> {
            selectPos = position;
            Filter3Adapter.this.notifyDataSetChanged();
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;
        @BindView(com.lsp.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, using the binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
