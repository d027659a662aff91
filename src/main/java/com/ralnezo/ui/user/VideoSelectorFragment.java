/*
 * Lists the device's videos from MediaStore, newest modified first, in a three-column grid whose
 * first cell opens RecordVideoActivity; tapping another cell toggles its selection, up to maxNum.
 * The right button sends the first selected video to VideoTrimmerActivity. Either the recorded
 * path or the trimmed path is returned to the host activity as an "images" list, with isVideo true
 * and result code RESULT_IMAGE, and the host then finishes. selectedNum and the adapter's
 * selectedBean list are shared state that selected, cancel and onActivityResult keep in step. Each
 * selected bean carries its one-based order in the selection.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnezo.adapter.ImageSelectorAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.GridDividerItemDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoSelectorFragment extends BaseFragment {
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private List<ImageSelector> selectorList = new ArrayList<>();
    private ImageSelectorAdapter selectorAdapter;

    /**
     * Kept equal to the size of selectorAdapter.selectedBean; compared with maxNum before each new
     * selection or recording.
     */
    private int selectedNum = 0;//已选的个数
    private int maxNum = 1;
    private static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 0x7A;
    private static final int REQUEST_TRIMMER = 0x142;
    /**
     * Result code handed to the host activity in place of RESULT_OK; it is public so callers can
     * match it.
     */
    public static final int RESULT_IMAGE = 0x14F;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_image_selector, null);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        rvImage.setLayoutManager(new GridLayoutManager(getMContext(), 3));
        rvImage.addItemDecoration(new GridDividerItemDecoration(getMContext(), R.drawable.divider_line));
        llLeft.setOnClickListener(v -> getMContext().finish());
        // With nothing selected the button does nothing; otherwise only the first selected video
        // is sent for trimming.
        tvRight.setOnClickListener(v -> {
            if (selectorAdapter.selectedBean.size() > 0) {
                Intent intent = new Intent(getMContext(), VideoTrimmerActivity.class);
                intent.putExtra("videoPath", selectorAdapter.selectedBean.get(0).filePath);
                startActivityForResult(intent, REQUEST_TRIMMER);
            }
        });
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initData() {
        // Videos are added first and a blank ImageSelector is then inserted at index 0 for the
        // camera cell. List index therefore equals adapter position, and video i sits at position
        // i + 1.
        selectorList.addAll(getAllVedio());
        selectorList.add(0, new ImageSelector());
        selectorAdapter = new ImageSelectorAdapter(getMContext(), selectorList);
        selectorAdapter.isVideo = true;
        rvImage.setAdapter(selectorAdapter);
        selectorAdapter.setOnItemClickListener(position -> {
            if (position == 0) {
                // With maxNum 1, once a video is selected, recording is refused until it is
                // deselected.
                if (selectedNum == maxNum) {
                    ToastUtils.showToast(getMContext(), "最多选择" + maxNum + "个");
                    return;
                }
                startActivityForResult(new Intent(getMContext(), RecordVideoActivity.class), REQUEST_CODE_GETIMAGE_BYCAMERA);
            } else {
                ImageSelector imageSelectorBean = selectorList.get(position);
                // Tapping a selected video deselects it; tapping an unselected one selects it if
                // there is room. Only the tapped row is redrawn on select, but cancel redraws
                // everything because other beans' numbers can shift.
                if (imageSelectorBean.isSelected) {
                    cancel(imageSelectorBean);
                } else {
                    if (selectedNum == maxNum) {
                        ToastUtils.showToast(getMContext(), "最多选择" + maxNum + "个");
                        return;
                    }
                    selected(imageSelectorBean);
                    selectorAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<ImageSelector> getAllVedio() {
        List<ImageSelector> videoMediaList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = getMContext().getContentResolver();
        // Only the file path (DATA) and _ID columns are asked for; a null cursor yields an empty
        // list.
        Cursor cursor = cr.query(uri, new String[]{MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media._ID},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 视频文件绝对路径
                String fpath_media = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                File file_media = new File(fpath_media);
                // Rows whose file no longer exists on disk are skipped.
                if (!file_media.exists()) {
                    continue;
                }
                ImageSelector media = new ImageSelector();
                media.filePath = fpath_media;
                // Every entry built here is marked with img_type 1, as is the recorded video in
                // onActivityResult.
                media.img_type = 1;
                videoMediaList.add(media);
            }
            cursor.close();
        }
        return videoMediaList;
    }

    private void selected(ImageSelector bean) {
        // The count is raised before it is stored, so the first selection gets number 1.
        selectedNum++;
        selectorAdapter.selectedBean.add(bean);
        bean.isSelected = true;
        bean.selectedNum = selectedNum;
    }

    /**
     * Closes the gap in the numbering: with beans numbered 1, 2 and 3, cancelling 2 turns 3 into
     * 2, and the cancelled bean gets -1.
     */
    private void cancel(ImageSelector bean) {
        selectedNum--;
        for (int i = 0; i < selectorAdapter.selectedBean.size(); i++) {
            if (bean.selectedNum < selectorAdapter.selectedBean.get(i).selectedNum) {
                selectorAdapter.selectedBean.get(i).selectedNum--;
            }
        }
        bean.isSelected = false;
        bean.selectedNum = -1;
        selectorAdapter.selectedBean.remove(bean);
        selectorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled recording or trim, is ignored, and
        // the selection stays as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A recorded video is appended as a selected bean and returned at once without trimming.
        // Recording is allowed only below maxNum, so with maxNum 1 the list holds just this video.
        if (requestCode == REQUEST_CODE_GETIMAGE_BYCAMERA) {
            selectedNum++;
            ImageSelector bean = new ImageSelector();
            String path = data.getStringExtra("path");
            bean.filePath = path;
            bean.isSelected = true;
            bean.selectedNum = selectedNum;
            bean.img_type = 1;
            selectorAdapter.selectedBean.add(bean);
            Intent intent = new Intent();
            // The cast needs selectedBean's runtime list class to implement Serializable.
            intent.putExtra("images", (Serializable) selectorAdapter.selectedBean);
            intent.putExtra("isVideo", true);
            getMContext().setResult(RESULT_IMAGE, intent);
            getMContext().finish();
        } else if (requestCode == REQUEST_TRIMMER) {
            Intent intent = new Intent();
            List<ImageSelector> lis = selectorAdapter.selectedBean;
            lis.get(0).filePath = data.getStringExtra("filePath");
            intent.putExtra("images", (Serializable) lis);
            intent.putExtra("isVideo", true);
            getMContext().setResult(RESULT_IMAGE, intent);
            getMContext().finish();
        }
    }
}
