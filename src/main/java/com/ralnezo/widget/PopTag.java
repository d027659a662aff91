/*
 * A bottom popup that lets the user pick at most two tags and hands them to a listener on confirm.
 * Tags come from typing into an input box and pressing Enter, or from tapping chips built from a
 * history list. tabList holds the chosen tags in order and is mirrored by two slot views, tvTab1
 * and tvTab2, and the input box is hidden whenever two tags are held. Long-pressing a slot removes
 * its tag. Long-pressing a history chip that is not in use asks the listener to delete it by id,
 * and cancel just dismisses.
 */
package com.ralnezo.widget;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TagBean;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopTag extends BasePopupWindow implements View.OnClickListener {

    public Activity context;
    private EditText etTab;
    private FlowLayout flowLayout;
    private TextView tvTab1;
    private TextView tvTab2;

    /**
     * Chosen tags in slot order, with zero, one or two entries; index 0 backs tvTab1 and index 1
     * backs tvTab2.
     */
    private List<String> tabList = new ArrayList<>();

    onTagListener onTagAdded;


    public void setOnTagAdded(onTagListener onTagAdded) {
        this.onTagAdded = onTagAdded;
    }

    /**
     * Non-empty tabContent1 and tabContent2 preseed tabList before initView runs so the slots can
     * show them; if only tabContent2 is non-empty, it lands in the first slot.
     */
    public PopTag(Activity context, List<TagBean> list, String tabContent1, String tabContent2) {
        super(context);
        setContentView(R.layout.pop_tag);

        this.context = context;
        if (!TextUtils.isEmpty(tabContent1)) {
            tabList.add(tabContent1);
        }
        if (!TextUtils.isEmpty(tabContent2)) {
            tabList.add(tabContent2);
        }
        setPopupGravity(Gravity.BOTTOM);


        initView(list);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView(List<TagBean> list) {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        etTab = findViewById(R.id.et_tab);
        // Typed text passes MyInputFilter and is capped at six characters.
        etTab.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(6)});
        tvTab1 = findViewById(R.id.tv_tab1);
        tvTab2 = findViewById(R.id.tv_tab2);
        flowLayout = findViewById(R.id.fl_tab_history);

        // Mirror the preseeded tags into the slots; with two tags no slot is free, so the input
        // box is hidden.
        if (tabList.size() == 1) {
            tvTab1.setVisibility(View.VISIBLE);
            tvTab1.setText(tabList.get(0));
        } else if (tabList.size() == 2) {
            tvTab1.setVisibility(View.VISIBLE);
            tvTab1.setText(tabList.get(0));
            tvTab2.setVisibility(View.VISIBLE);
            tvTab2.setText(tabList.get(1));
            etTab.setVisibility(View.GONE);
        }

        etTab.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press adds a tag once. Blank
                // input or a duplicate of the first tag returns false and leaves the text in the
                // box, while a successful add clears it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    closeKeyboard();
                    if (TextUtils.isEmpty(etTab.getText().toString().trim())) {
                        return false;
                    }
                    String tabText = etTab.getText().toString().trim();
                    if (tabList.size() == 0) {
                        tvTab1.setVisibility(View.VISIBLE);
                        tvTab1.setText(tabText);
                        tabList.add(tabText);
                    } else if (tabList.size() == 1) {
                        if (tabText.equals(tabList.get(0))) {
                            ToastUtils.showToast(context, "已添加相同标签");
                            return false;
                        }
                        tvTab2.setVisibility(View.VISIBLE);
                        tvTab2.setText(tabText);
                        tabList.add(tabText);

                        etTab.setVisibility(View.GONE);
                    }
                    etTab.setText("");
                    return true;
                }
                return false;
            }
        });

        // If a second tag exists it moves into tvTab1 and tvTab2 hides; otherwise tvTab1 hides.
        // Either way a slot frees up, so the input box returns. For example, [A, B] becomes [B],
        // with B shown in tvTab1.
        tvTab1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (tabList.size() > 1) {
                    tvTab1.setText(tabList.get(1));
                    tvTab2.setText("");
                    tvTab2.setVisibility(View.GONE);
                } else {
                    tvTab1.setText("");
                    tvTab1.setVisibility(View.GONE);
                }
                tabList.remove(0);
                etTab.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // The second slot is visible only while tabList has two entries, so index 1 exists when
        // this runs.
        tvTab2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tvTab2.setText("");
                tvTab2.setVisibility(View.GONE);
                tabList.remove(1);
                etTab.setVisibility(View.VISIBLE);
                return false;
            }
        });

        showTabHistory(list);
    }

    private void showTabHistory(List<TagBean> list) {
        // set tracks chip texts already placed, so a repeated history content appears once, and
        // the first TagBean with that text supplies the shown chip's id.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setPadding(20, 5, 20, 5);
            textView.setText(list.get(i).content);
            textView.setTextSize(15);
            // The TagBean id is stored as the view tag and read back as an Integer when the chip
            // is long-pressed.
            textView.setTag(list.get(i).id);
            textView.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            textView.setBackgroundResource(R.drawable.radius_line_35px_bg);

            if (set.add(textView.getText().toString())) {
                flowLayout.addView(textView);
            }
            textView.setOnClickListener(v -> {

                // A tap fills the first free slot, as the Enter path does; with two tags held, the
                // tap does nothing.
                if (tabList.size() == 0) {
                    tvTab1.setVisibility(View.VISIBLE);
                    tvTab1.setText(textView.getText().toString());
                    tabList.add(textView.getText().toString());
                    ToastUtils.showToast(context, "长按可删除");
                } else if (tabList.size() == 1) {
                    if (textView.getText().toString().equals(tabList.get(0))) {
                        ToastUtils.showToast(context, "已添加相同标签");
                        return;
                    }

                    tvTab2.setVisibility(View.VISIBLE);
                    tvTab2.setText(textView.getText().toString());

                    tabList.add(textView.getText().toString());
                    etTab.setVisibility(View.GONE);
                }
            });

            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A chip whose text matches a chosen tag is not deleted, and its long press is
                    // consumed. Otherwise onTagDel receives the chip's id, and the chip itself
                    // stays in the layout here.
                    if (tabList.size() == 1 && textView.getText().equals(tabList.get(0))) {
                        ToastUtils.showToast(context, "该标签已使用");
                        return true;
                    }

                    if (tabList.size() == 2 && (textView.getText().equals(tabList.get(0)) ||
                            textView.getText().equals(tabList.get(1)))) {
                        ToastUtils.showToast(context, "该标签已使用");
                        return true;
                    }

                    // 删除一个历史标签
                    onTagAdded.onTagDel((Integer) textView.getTag());

                    return true;
                }
            });
        }
    }


    // 关闭键盘事件
    private void closeKeyboard() {
        // peekDecorView gives null when the window has no decor yet; in that case there is nothing
        // to hide the keyboard from.
        View view = context.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener receives the live tabList itself, not a copy, before the popup
                // dismisses.
                if (onTagAdded != null) {
                    onTagAdded.onTagAdded(tabList);
                }
                dismiss();
                break;
        }
    }

    /**
     * onTagAdded receives the final chosen tags on confirm, and onTagDel receives the id of a
     * history tag to delete.
     */
    public interface onTagListener {
        void onTagAdded(List<String> tabList);

        void onTagDel(int id);
    }
}
