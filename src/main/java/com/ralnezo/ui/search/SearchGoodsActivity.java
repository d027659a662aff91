/*
 * Search entry screen for goods: it shows hot search terms and saved history as tappable tags in
 * two flow layouts, and sends a chosen or typed term to SearchResultV2Activity under the "content"
 * extra. SearchHotPresenter loads both lists, and showHotResult and showHistoryResult clear the
 * matching layout before refilling it. Submitting from the keyboard or tapping a hot tag also
 * records the term through the presenter, and every presenter call here passes 1 as its last
 * argument. When a launched result screen returns, the search box is emptied.
 */
package com.ralnezo.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotBean;
import com.ralnezo.entity.SearchBean;
import com.ralnezo.mvp.iface.ISearchHotView;
import com.ralnezo.mvp.iface.ISearchView;
import com.ralnezo.mvp.presenter.SearchHotPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyInputFilter;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 搜索页
 */
public class SearchGoodsActivity extends BaseActivity implements ISearchView, ISearchHotView {

  /**
   * Request code for every result screen started here; onActivityResult matches it to clear the
   * box.
   */
  private static final int REQ_SEARCH = 222;
  @BindView(R.id.tv_search_cancel)
  TextView tvSearchCancel;

  @BindView(R.id.img_delete_history)
  ImageView imgDeleteHistory;
  @BindView(R.id.rl_history)
  RelativeLayout rlHistory;
  @BindView(R.id.fl_search_history)
  FlowLayout flSearchHistory;
  @BindView(R.id.fl_search_find)
  FlowLayout flSearchFind;
  @BindView(R.id.et_search)
  EditText etSearch;


  /**
   * Created in initData; the click and editor listeners set in initView read it, so they rely on
   * initData having run before the user acts.
   */
  private SearchHotPresenter hotPresenter;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_search_goods;
  }

  @Override
  protected void initImageLoad() {

  }

  @Override
  protected void initBundleData() {
    editorActions();
  }

  @Override
  protected void initView() {
    // The history block starts hidden and only becomes visible once showSearchHistory adds at
    // least one entry.
    rlHistory.setVisibility(View.GONE);
    tvSearchCancel.setOnClickListener(view -> SearchGoodsActivity.this.finish());
    // MyInputFilter runs first, then input is capped at 30 characters, so pasting 40 characters
    // keeps only the first 30.
    etSearch.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      // Only the IME search action is consumed; other actions return false so default handling
      // goes on.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        //隐藏键盘
        InputMethodManager mInputMethodManager = (InputMethodManager) etSearch.getContext().
            getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Empty text still hides the keyboard and consumes the action, but starts no search and
        // records nothing.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
          //请求搜索数据
          Intent intent = new Intent(SearchGoodsActivity.this, SearchResultV2Activity.class);
          intent.putExtra("content", etSearch.getText().toString());
          startActivityForResult(intent, REQ_SEARCH);

          // Recorded after the result screen is started, using the same text that was sent in the
          // extra.
          hotPresenter.setHistory(SearchGoodsActivity.this, etSearch.getText().toString(),1);
        }
        return true;
      }
      return false;
    });

    // Clears stored history through the presenter, then empties and hides the on-screen block at
    // once.
    imgDeleteHistory.setOnClickListener(v -> {
      hotPresenter.clearHistory(SearchGoodsActivity.this, 1);
      flSearchHistory.removeAllViews();
      rlHistory.setVisibility(View.GONE);
    });
  }

  @Override
  protected void initData() {
    hotPresenter = new SearchHotPresenter(this,this);
    hotPresenter.getHotList(this,1);
    hotPresenter.getHistory(this,1);
  }

  @Override
  protected void initEvents() {
  }

  /**
   * Subscribes to two RxBinding editor streams on the search box, each logging and toasting the
   * same message, and hands each Disposable to addDisposable from the base class.
   */
  private void editorActions() {
    Disposable disposable;
    disposable = RxTextView.editorActions(etSearch).subscribe(integer -> {
      LogUtils.e("rx_binding_test", "editorActions:输入完毕，点击回车:");
      Toast.makeText(SearchGoodsActivity.this, "输入完毕，点击回车", Toast.LENGTH_SHORT).show();

    });
    addDisposable(disposable);
    disposable = RxTextView.editorActionEvents(etSearch).subscribe(event -> {
      KeyEvent keyEvent = event.keyEvent();
      // Only Enter key-up passes, so one press and release of Enter gives a single toast.
      if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {

        LogUtils.e("rx_binding_test", "editorActionEvents:输入完毕，点击回车:" + event.keyEvent());
        Toast.makeText(SearchGoodsActivity.this, "输入完毕，点击回车", Toast.LENGTH_SHORT).show();

      }
    });
    addDisposable(disposable);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void closeLoading() {

  }

  @Override
  public void showToast(String msg) {

  }

  @Override
  public void showResult(SearchBean bean) {

  }

  @Override
  public void showResult(int type) {

  }

  @Override
  public void showHotResult(List<HotBean> list) {
    // Removing old tags first means repeated results replace rather than append.
    flSearchFind.removeAllViews();
    showSearchResult(list);
  }

  @Override
  public void showHistoryResult(List<String> list) {
    flSearchHistory.removeAllViews();
    showSearchHistory(list);
  }


  /**
   * 展示热门搜索
   * @param list 热门搜索
   */
  private void showSearchResult(List<HotBean> list) {
    if (list==null){
      return;
    }
    for (int i = 0; i < list.size(); i++) {
      flSearchFind.addView(addView1(list.get(i).name));
    }
  }

  /**
   * 展示搜索历史
   * @param list 搜索历史
   */
  private void showSearchHistory(List<String> list) {
    if (list==null){
      return;
    }

    for (int i = 0; i < list.size(); i++) {
      flSearchHistory.addView(addView(list.get(i)));
      // Set inside the loop, so an empty list leaves the block hidden while one or more entries
      // reveal it.
      rlHistory.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds one history tag; tapping it reopens the result screen with that text but does not
   * update history, unlike addView1.
   */
  private View addView(String text) {
    View view = View.inflate(this, R.layout.item_search_history, null);
    TextView textView = view.findViewById(R.id.tv_name);
    textView.setText(text);
    textView.setOnClickListener(v -> {
      Intent intent = new Intent(SearchGoodsActivity.this, SearchResultV2Activity.class);
      intent.putExtra("content",textView.getText().toString());
      startActivityForResult(intent,REQ_SEARCH);
    });
    return view;
  }

  private View addView1(String text) {
    View view = View.inflate(this, R.layout.item_search_hot, null);
    TextView textView = view.findViewById(R.id.tv_name);
    textView.setText(text);
    textView.setOnClickListener(v -> {
      // Hot-term taps update history with the captured text before the result screen starts.
      hotPresenter.updateHistory(SearchGoodsActivity.this,text,1);
      Intent intent = new Intent(SearchGoodsActivity.this, SearchResultV2Activity.class);
      intent.putExtra("content",textView.getText().toString());
      startActivityForResult(intent,REQ_SEARCH);
    });
    return view;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The box is cleared for any result code, including a cancelled result screen.
    if (requestCode == REQ_SEARCH){
      etSearch.setText("");
    }
  }
}
