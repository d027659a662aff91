/*
 * Shows chosen image paths as tiles, with one extra "add" tile at the end while fewer than the
 * maximum are chosen. getItemCount and isShowAddItem work together: the count grows by one only
 * below the maximum, and the add tile is whichever position equals list.size(). Binding shows or
 * hides views of one shared item layout by type, loads pictures with Glide, opens a preview screen
 * on tap and removes paths from the caller's list on delete. Drag moves go to the owner's move
 * listener, and a full refresh after the drag re-binds the positions that the click lambdas
 * capture.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;
import com.ralnezo.location.MyLocationManager;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.widget.drag.ItemTouchListener;

import java.io.Serializable;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchListener {
    private final int HEAD = 0;
    private final int WORD = 1;
    private final int CITY = 2;

    private Context context;
    private List<String> list;
    private AddImageItemClickListener onItemClickListener;
    private RemoveImageItemClickListener onItemDelete;
    private OnItemMoveListener onItemMove;
    private AdapterView.OnItemClickListener itemClickListener;
    View.OnTouchListener touch;
    private AddViewHolder addViewHolder;
    private boolean ex = true;
    private boolean permissionGranted = false;
    private MyLocationManager manager = null;
    private TaziApplication application = null;
    /**
     * Upper bound on chosen images; once the list holds this many, no add tile is shown. Every
     * constructor overwrites this default.
     */
    private int selectMax = 6;
    private static final String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET"};
    private static final int PERMISSION_CODES = 1002;
    /**
     * 类型 拍照
     */
    private final int TYPE_CAMERA = 0;
    /**
     * 类型 照片
     */
    private final int TYPE_PICTURE = 1;
    /**
     * When true, the label tvMain is shown on the first tile if its path is non-empty.
     */
    private boolean isAd = false;
    /**
     * Item layout inflated for both view types; only the four-argument constructor with an int
     * layout changes it.
     */
    private int layout = R.layout.item_release_photo_default;

    public void setOnItemClickListener(AddImageItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDelete(RemoveImageItemClickListener onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    public void setOnItemMove(OnItemMoveListener onItemMove) {
        this.onItemMove = onItemMove;
    }

    /**
     * Swaps in a new backing list and redraws everything, so the add tile is worked out again from
     * the new size.
     */
    public void notifyDataSetChanged(List<String> list) {
        this.list = list;
        super.notifyDataSetChanged();
    }

    /**
     * The list is not reordered here; only the registered listener can do that, and the move
     * animation is posted only when one is set. Returns true in every case, with or without a
     * listener.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (onItemMove != null) {
            onItemMove.onItemMove(fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Full rebind after a drag so each holder's click lambdas, which capture the position at bind
     * time, get the new positions.
     */
    @Override
    public void onMoveEnd() {
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return list;
    }

    public AddImageAdapter(Context context, List<String> list, int max) {
        this.context = context;
        this.list = list;
        this.selectMax = max;
        // Casting the application context needs the app's Application class to be TaziApplication,
        // or this throws ClassCastException.
        application = (TaziApplication) context.getApplicationContext();
    }

    public AddImageAdapter(Context context, List<String> list, int max, int layout) {
        this.context = context;
        this.list = list;
        this.selectMax = max;
        this.layout = layout;
        application = (TaziApplication) context.getApplicationContext();
    }

    public AddImageAdapter(Context context, List<String> list, int max, boolean isAd) {
        this.context = context;
        this.list = list;
        this.selectMax = max;
        this.isAd = isAd;
        application = (TaziApplication) context.getApplicationContext();
    }


    /**
     * Example with selectMax 6: four paths give 5 items (4 pictures plus the add tile), six paths
     * give 6 items and no add tile.
     */
    @Override
    public int getItemCount() {

        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 是否为末尾的添加项
     */
    private boolean isShowAddItem(int position) {
        // Both branches give list.size(), so the add tile is the position just past the last
        // picture (four paths put it at position 4). When the list is full, no position reaches
        // that index, so every item is a picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 加载布局并创建holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both view types use the same layout; onBindViewHolder hides whichever views the type
        // does not need.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new AddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        AddViewHolder holder = (AddViewHolder) viewholder;
        addViewHolder = holder;

        final int viewType = addViewHolder.getItemViewType();
        if (viewType == TYPE_CAMERA) {
            addViewHolder.rlAdd.setVisibility(View.VISIBLE);
            addViewHolder.ivPhoto.setVisibility(View.GONE);
            addViewHolder.ivPhoto_del.setVisibility(View.GONE);
            addViewHolder.rlAdd.setOnClickListener(view -> {
                LogUtils.i("AddImageAdapter", "iv_photo.setOnClickListener");
                // Reads the layout position at click time. The click listener must be set before
                // the add tile is tapped, because it is called without a null check.
                onItemClickListener.onItemClick(viewholder.itemView, viewholder.getLayoutPosition());
            });
        } else if (viewType == TYPE_PICTURE) {
            addViewHolder.ivPhoto.setVisibility(View.VISIBLE);
            addViewHolder.rlAdd.setVisibility(View.GONE);
            addViewHolder.ivPhoto_del.setVisibility(View.VISIBLE);
            addViewHolder.ivPhoto_del.setOnClickListener(view -> {
                // The position is read at click time so the removal hits the current index even
                // after earlier deletions; NO_POSITION comes back while the holder is being
                // removed or before layout, and the tap is then ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                list.remove(adapterPosition);
                // A full refresh rather than an item removal lets getItemCount add the add tile
                // back once the list drops below selectMax, and re-binds every position.
                notifyDataSetChanged();
                if (onItemDelete != null)
                    onItemDelete.onItemDelete(position);
            });

            // Caches both the source and the transformed image on disk, and shows the grey default
            // image while loading and on failure.
            Glide.with(context).load(list.get(position)).placeholder(R.mipmap.img_default_grey2).
                    diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_grey2).into(addViewHolder.ivPhoto);
            if (isAd && position == 0 && !TextUtils.isEmpty(list.get(position))) {
                addViewHolder.tvMain.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE instead of GONE keeps the label's space, so picture tiles keep the
                // same layout.
                addViewHolder.tvMain.setVisibility(View.INVISIBLE);
            }

            addViewHolder.ivPhoto.setOnClickListener(view -> {
                Intent intent = new Intent(context, PreviewPicActivity.class);
                // The cast needs the caller's List implementation to be Serializable (ArrayList
                // is); currentPosition lets the preview open on the tapped picture.
                intent.putExtra("urls", (Serializable) list);
                intent.putExtra("currentPosition", position);
                context.startActivity(intent);
            });
        } else if (viewType == TYPE_CAMERA) {
            LogUtils.i("AddImageAdapter", "ItemViewType=TYPE_CAMERA");
        } else if (viewType == TYPE_PICTURE) {
            LogUtils.i("AddImageAdapter", "ItemViewType=TYPE_PICTURE");
        } else {
            LogUtils.i("AddImageAdapter", "ItemViewType=?");
        }
    }


    /**
     * Looks up four views by id once per inflated item; both view types share this holder.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPhoto;
        public ImageView ivPhoto_del;
        TextView tvMain;
        public RelativeLayout rlAdd;

        public AddViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.item_release_iv_add_photo);
            ivPhoto_del = itemView.findViewById(R.id.item_release_iv_del);
            tvMain = itemView.findViewById(R.id.tv_main);
            rlAdd = itemView.findViewById(R.id.rl_add_photo);
        }
    }

    /**
     * Called when the add tile is tapped, with its layout position.
     */
    public interface AddImageItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Called after a path has been removed from the list.
     */
    public interface RemoveImageItemClickListener {
        void onItemDelete(int position);
    }

    /**
     * Receives drag moves; the list changes only if the implementation reorders it.
     */
    public interface OnItemMoveListener {
        void onItemMove(int formPosition, int toPosition);
    }
}
