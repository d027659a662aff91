/*
 * Search entry screen that keeps a history of product searches. Pressing search on the keyboard
 * opens SearchProductResultActivity with the typed text and adds the text to an in-memory list,
 * which is then written whole to Hawk under PRODUCT_SEARCH. onResume reloads that stored list and
 * rebuilds one tappable chip per term. The delete icon clears the chips, the storage and the list
 * together.
 */
package com.ralnezo.ui.search.product;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nex3z.flowlayout.FlowLayout;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseActivity {


    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;

    @BindView(R.id.fl_search_history)
    FlowLayout flSearchHistory;
    /**
     * In-memory copy of the stored history. It becomes null in onResume when nothing is stored,
     * which the search handler checks for.
     */
    public List<String> searchList = new ArrayList<>();


    @BindView(R.id.et_search)
    EditText etSearch;
    public static final String PRODUCT_SEARCH = "PRODUCT_SEARCH";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        rlHistory.setVisibility(View.GONE);
        // Input runs through MyInputFilter and is capped at 30 characters.
        etSearch.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = etSearch.getText().toString();
                // Blank input shows a toast and opens nothing.
                if (!MyUtil.checkIsNotNull(search)){
                    ToastUtils.showToast(this,"请输入搜索内容");
                    return false;
                }
                //点开了搜索按钮,跳转到商品
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Intent intent = new Intent(this, SearchProductResultActivity.class);
                intent.putExtra("content",search);
                startActivity(intent);
                if (searchList == null) {
                    searchList = new ArrayList<>();
                }
                // A term already in the history returns before it is added, so each term is kept
                // once in first-searched order. The result screen has still been opened at that
                // point.
                if (searchList.size() > 0) {
                    for (int i = 0; i < searchList.size(); i++) {
                        if (searchList.get(i).equals(search)) {
                            return false;
                        }
                    }
                }
                searchList.add(search);
                // The whole list is written back on every new term, so storage always matches
                // memory.
                Hawk.put(PRODUCT_SEARCH, searchList);
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_search_cancel, R.id.iv_back, R.id.img_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //回退操作
                finish();
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.img_delete_history:
                //删除历史记录
                flSearchHistory.removeAllViews();
                rlHistory.setVisibility(View.GONE);
                // Storage and memory are both cleared, so the next onResume has nothing to show.
                Hawk.delete(PRODUCT_SEARCH);
                searchList = new ArrayList<>();
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a term saved just before opening the results shows up on
        // return. An empty history leaves the section as initView or the delete action left it.
        searchList = Hawk.get(PRODUCT_SEARCH);
        if (searchList != null && searchList.size() > 0) {
            //把最近的搜索记录放到里面
            flSearchHistory.removeAllViews();
            rlHistory.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchList.size(); i++) {
                flSearchHistory.addView(addView(searchList.get(i)));
            }
        }
    }

    /**
     * Tapping the chip searches its text again but does not change the stored history.
     */
    private View addView(String text) {
        View v = View.inflate(this, R.layout.item_search_history, null);
        TextView textView = v.findViewById(R.id.tv_name);
        textView.setText(text);
        textView.setOnClickListener(clicked -> {
            //跳转到搜索结果界面
            Intent intent = new Intent(this, SearchProductResultActivity.class);
            intent.putExtra("content",textView.getText().toString());
            startActivity(intent);
        });
        return v;
    }
}
