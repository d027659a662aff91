/*
 * Shows a three-column grid of JPEG and PNG images from shared storage, with a camera tile at
 * position 0, and lets the user pick up to maxNum of them in order. initData loads the images,
 * builds the adapter and handles taps. selected and cancel keep selectedNum and each bean's order
 * number in step with the adapter's selectedBean list. A camera capture becomes an
 * already-selected entry in onActivityResult, and the right-hand button returns selectedBean to
 * the host activity.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageSelectorFragment extends BaseFragment {

    /**
     * Result code passed to setResult in place of RESULT_OK when images are returned under the
     * "images" extra.
     */
    public static final int RESULT_IMAGE = 335;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private ImageSelectorAdapter selectorAdapter;
    private List<ImageSelector> selectorList = new ArrayList<>();

    private static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 122;
    /**
     * Count of selected images; it is also the order number given to the next selection, so it
     * must change with every add and removal.
     */
    private int selectedNum = 0;
    /**
     * Absolute path of the file the camera was asked to write, read back in onActivityResult.
     */
    private String origAbsPath;
    private Uri origUri;

    /**
     * Upper limit on selections, compared by equality with selectedNum before selecting or opening
     * the camera.
     */
    public int maxNum = 6;
    Unbinder unbinder;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected View getContentView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.fragment_image_selector, null);
    }

    @Override
    protected void initView() {
        rvImage.setLayoutManager(new GridLayoutManager(getMContext(), 3));
        rvImage.addItemDecoration(new GridDividerItemDecoration(getMContext(), R.drawable.divider_line));

        llLeft.setOnClickListener(v -> {
            getMContext().finish();
        });

        tvRight.setOnClickListener(v -> {

            //判断是否已经选中了图片，返回选中的图片
            if(selectorAdapter.selectedBean.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("images", (Serializable) selectorAdapter.selectedBean);
                getMContext().setResult(RESULT_IMAGE, intent);
                getMContext().finish();
            }
        });
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initData() {
        selectorList.addAll(getAllPics());
        // Inserted after loading so the empty bean sits at index 0, which the click listener
        // treats as the camera tile; real images start at index 1.
        selectorList.add(0, new ImageSelector());// 让第一个图标为拍照的对象
        selectorAdapter = new ImageSelectorAdapter(getMContext(), selectorList);
        rvImage.setAdapter(selectorAdapter);

        selectorAdapter.setOnItemClickListener(pos -> {
            if (pos == 0) {
                //判断是否选择图片已经到达上限
                if (selectedNum == maxNum) {
                    ToastUtils.showToast(getMContext(), "\u6700\u591a\u9009\u62e9" + maxNum + "\u5f20");
                    return;
                }

                startTakePhoto();
                return;
            }

            ImageSelector bean = selectorList.get(pos);

            //点击已选中的图片则取消选择
            if (bean.isSelected) {
                cancel(bean);
            } else {
                //判断是否选择图片已经到达上限
                if (selectedNum == maxNum) {
                    ToastUtils.showToast(getMContext(), "\u6700\u591a\u9009\u62e9" + maxNum + "\u5f20");
                    return;
                }

                selected(bean);
                // Only this cell is refreshed because adding a selection changes no other bean's
                // order number, unlike cancel.
                selectorAdapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are set here on the view returned by the base class and cleared by
        // unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private List<ImageSelector> getAllPics() {
        List<ImageSelector> fileList = new ArrayList<>();

        // Only the row id and file path are read, and rows come back with the highest ids first.
        String[] proj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        //只查询 IMAGE/JPEG 和 IMAGE/PNG
        Cursor cursor = getMContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                proj, MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media._ID + " DESC");
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            //判断文件是否存在
            File f = new File(path);
            if (f.exists()) {
                ImageSelector bean = new ImageSelector();
                bean.filePath = path;
                bean.img_type = 0;
                fileList.add(bean);
            }

        }
        cursor.close();
        return fileList;
    }

    /**
     * Appends the bean and numbers it with the new count; for example, picking a third image makes
     * selectedNum 3 and bean.selectedNum 3.
     */
    private void selected(ImageSelector bean) {
        selectedNum++;
        selectorAdapter.selectedBean.add(bean);
        bean.isSelected = true;
        bean.selectedNum = selectedNum;
    }

    /**
     * Removes a bean and closes the gap in numbering, because every selected bean numbered above
     * it moves down by one. With picks numbered 1, 2 and 3, cancelling 2 leaves the others as 1
     * and 2, so the whole list is refreshed.
     */
    private void cancel(ImageSelector bean) {
        selectedNum--;
        for (int i = 0; i < selectorAdapter.selectedBean.size(); i++) {
            int number = bean.selectedNum;
            if (selectorAdapter.selectedBean.get(i).selectedNum > number) {
                selectorAdapter.selectedBean.get(i).selectedNum--;
            }
        }
        bean.isSelected = false;
        bean.selectedNum = -1;
        selectorAdapter.selectedBean.remove(bean);
        selectorAdapter.notifyDataSetChanged();
    }

    private void startTakePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Photos go into a fixed folder under external storage, which is created on first use.
            String picPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "chongdu" + File.separator +
                    "Image" + File.separator;
            File f = new File(picPath);
            if (!f.exists()) {
                f.mkdirs();// 目录不存在的情况下，创建目录。
            }
            String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            File ff = new File(picPath, name);
            // From Android N on, the camera is given a FileProvider content URI with this
            // authority, because file URIs cannot be shared with other apps there; older versions
            // get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                origUri = FileProvider.getUriForFile(getMContext(), "com.ralnezo.chongdu.fileProvider", ff);
            } else {
                origUri = Uri.fromFile(ff);
            }
            // Stored because with EXTRA_OUTPUT the camera may return no data intent, so this path
            // is the only record of where the photo went.
            origAbsPath = picPath + name;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
            startActivityForResult(intent, REQUEST_CODE_GETIMAGE_BYCAMERA);

        } else {
            ToastUtils.showToast(getMContext(), "\u672a\u68c0\u6d4b\u5230SD\u5361");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored and nothing is added.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (REQUEST_CODE_GETIMAGE_BYCAMERA == requestCode && !TextUtils.isEmpty(origAbsPath)) {
            selectedNum++;
            ImageSelector bean = new ImageSelector();
            bean.filePath = origAbsPath;
            bean.isSelected = true;
            bean.selectedNum = selectedNum;
            bean.img_type = 0;

            selectorAdapter.selectedBean.add(bean);
            // Inserted at index 1, just after the camera tile, so the new photo shows first among
            // the images and already selected.
            selectorList.add(1, bean);
            selectorAdapter.notifyDataSetChanged();
        }
    }
}
