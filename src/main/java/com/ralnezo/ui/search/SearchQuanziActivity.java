/*
 * Search entry screen for circles, built like SearchGoodsActivity but passing 2 to every
 * SearchHotPresenter call and sending terms to SearchQuanziResultActivity under the "content"
 * extra. Hot terms and history fill two flow layouts as tappable tags, and a QuanziPresenter loads
 * recommended entries into a RecyclerView whose adapter shares recommendList. The back icon and
 * the cancel text both finish the screen. Returning from any search result clears the search box.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.adapter.QuanziRecommendAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotBean;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.SearchBean;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.ISearchHotView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.SearchHotPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyInputFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchQuanziActivity extends BaseFragmentActivity implements IQuanziView, ISearchHotView {

  /**
   * Request code shared by every result launch; onActivityResult matches it to empty the box.
   */
  private static final int REQ_SEARCH = 222;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_search_cancel)
  TextView tvSearchCancel;
  @BindView(R.id.tv_delete_history)
  TextView tvDeleteHistory;
  @BindView(R.id.rv_quanzi)
  RecyclerView rvQuanzi;
  @BindView(R.id.rl_history)
  RelativeLayout rlHistory;
  @BindView(R.id.fl_search_history)
  FlowLayout flSearchHistory;
  @BindView(R.id.fl_search_find)
  FlowLayout flSearchFind;
  @BindView(R.id.search_et)
  EditText et_search;
  @BindView(R.id.search_layout_hotpoint)
  LinearLayout layout_hotpoint;
  @BindView(R.id.search_layout_think)
  LinearLayout layout_think;
  /**
   * Created in initData; listeners set up in initView read it, so they depend on initData having
   * run before any input.
   */
  private SearchHotPresenter hotPresenter;
  private String TAG = "SearchGoodsActivity";
  Disposable disposable = null;
  private FragmentPagerAdapter mAdapter;
  private List<Fragment> mFragments;
  private List<String> list = new ArrayList<>();
  private String[] strings = {"圈子", "用户"};
  private QuanziPresenter quanziPresenter;
  /**
   * Shared with the adapter built in initView, so appending here and notifying the adapter is how
   * new rows appear.
   */
  private List<QuanziRecommend> recommendList = new ArrayList<>();
  private QuanziRecommendAdapter adapter;
  /**
   * Turns text into a SearchBean stream; for null or empty text it emits one new, empty SearchBean
   * and completes, skipping both calls if the emitter is already disposed.
   */
  private Function<CharSequence, ObservableSource<SearchBean>> function = new Function<CharSequence, ObservableSource<SearchBean>>() {
    @Override
    public ObservableSource<SearchBean> apply(CharSequence sequence) throws Exception {
      if (TextUtils.isEmpty(sequence)) {
        //空输入时发出一个空结果
        return Observable.create(new ObservableOnSubscribe<SearchBean>() {
          @Override
          public void subscribe(ObservableEmitter<SearchBean> emitter) throws Exception {
            if (!emitter.isDisposed()) {
              emitter.onNext(new SearchBean());
              emitter.onComplete();
            }
          }
        });
      }
      sequence.length();
      return null;
    }
  };

  @Override
  protected int getContentViewId() {
    return R.layout.activity_search_quanzi;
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
    rlHistory.setVisibility(View.GONE);
    ivBack.setOnClickListener(v->{
      finish();
    });
    tvSearchCancel.setOnClickListener(view -> SearchQuanziActivity.this.finish());
    // MyInputFilter runs first, then a LengthFilter keeps at most 30 characters, cutting longer
    // pastes.
    et_search.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
    et_search.setOnEditorActionListener((v, actionId, event) -> {
      // Only IME_ACTION_SEARCH is consumed; other actions return false so the view handles them as
      // usual.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        //隐藏键盘
        InputMethodManager mInputMethodManager = (InputMethodManager) et_search.getContext().
            getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Blank input hides the keyboard and consumes the action but launches nothing and saves no
        // history.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
          //请求搜索数据
          Intent intent = new Intent(SearchQuanziActivity.this, SearchQuanziResultActivity.class);
          intent.putExtra("content", et_search.getText().toString());
          startActivityForResult(intent, REQ_SEARCH);
          // Saved after the launch with the same text that went into the extra.
          hotPresenter.setHistory(SearchQuanziActivity.this, et_search.getText().toString(), 2);
        }
        return true;
      }
      return false;
    });

    // Clears history via the presenter, then empties and hides the block at once.
    tvDeleteHistory.setOnClickListener(v -> {
      hotPresenter.clearHistory(SearchQuanziActivity.this, 2);
      flSearchHistory.removeAllViews();
      rlHistory.setVisibility(View.GONE);
    });
    rvQuanzi.setLayoutManager(new LinearLayoutManager(this));
    // The adapter wraps recommendList itself, which showRecommendResult later fills.
    adapter = new QuanziRecommendAdapter(this, recommendList);
    rvQuanzi.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    hotPresenter = new SearchHotPresenter(this, this);
    hotPresenter.getHotList(this, 2);
    hotPresenter.getHistory(this, 2);

    // Circle recommendations are requested separately from hot terms and history, through their
    // own presenter.
    quanziPresenter = new QuanziPresenter(this, this);
    quanziPresenter.getQuanziRecommend(this);
  }

  @Override
  protected void initEvents() {
  }

  /**
   * Adds two RxBinding subscriptions on the search box that log and toast the same message,
   * passing each Disposable to addDisposable from the base class.
   */
  private void editorActions() {
    Disposable disposable;
    disposable = RxTextView.editorActions(et_search).subscribe(integer -> {
      LogUtils.e("rx_binding_test", "editorActions:输入完毕，点击回车:");
      Toast.makeText(SearchQuanziActivity.this, "输入完毕，点击回车", Toast.LENGTH_SHORT).show();

    });
    addDisposable(disposable);
    disposable = RxTextView.editorActionEvents(et_search).subscribe(event -> {
      KeyEvent keyEvent = event.keyEvent();
      // Filters to Enter key-up, so pressing and releasing Enter shows one toast, not two.
      if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {

        LogUtils.e("rx_binding_test", "editorActionEvents:输入完毕，点击回车:" + event.keyEvent());
        Toast.makeText(SearchQuanziActivity.this, "输入完毕，点击回车", Toast.LENGTH_SHORT).show();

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
  public void showResult(int type) {

  }

  @Override
  public void showHotResult(List<HotBean> list) {
    flSearchFind.removeAllViews();
    showSearchResult(list);
  }

  @Override
  public void showHistoryResult(List<String> list) {
    flSearchHistory.removeAllViews();
    showSearchHistory(list);
  }


  @Override
  protected void onStart() {
    super.onStart();
  }

  /**
   * Switches from the hot-term block to the suggestion block by flipping both visibilities.
   */
  private void openThinklayout() {
    layout_think.setVisibility(View.VISIBLE);
    layout_hotpoint.setVisibility(View.GONE);
  }


  /**
   * 展示热门搜索
   *
   * @param list 热门搜索
   */
  private void showSearchResult(List<HotBean> list) {
    // Appends one tag per hot term; showHotResult clears the layout before calling this.
    for (int i = 0; i < list.size(); i++) {
      flSearchFind.addView(addView1(list.get(i).name));
    }
  }

  /**
   * 展示搜索历史
   *
   * @param list 搜索历史
   */
  private void showSearchHistory(List<String> list) {
    for (int i = 0; i < list.size(); i++) {
      flSearchHistory.addView(addView(list.get(i)));
      // Inside the loop, so only a non-empty list reveals the history block.
      rlHistory.setVisibility(View.VISIBLE);
    }
  }

  /**
   * History taps relaunch the search with the tag text but leave history unchanged, unlike
   * addView1.
   */
  private View addView(String text) {
    View view = View.inflate(this, R.layout.item_search_history, null);
    TextView textView = view.findViewById(R.id.tv_name);
    textView.setText(text);
    textView.setOnClickListener(v -> {
      Intent intent = new Intent(SearchQuanziActivity.this, SearchQuanziResultActivity.class);
      intent.putExtra("content", textView.getText().toString());
      startActivityForResult(intent, REQ_SEARCH);
    });
    return view;
  }

  private View addView1(String text) {
    View view = View.inflate(this, R.layout.item_search_history, null);
    TextView textView = view.findViewById(R.id.tv_name);
    textView.setText(text);
    textView.setOnClickListener(v -> {
      // Hot-term taps update history with the captured term before the result screen opens.
      hotPresenter.updateHistory(SearchQuanziActivity.this, text, 2);
      Intent intent = new Intent(SearchQuanziActivity.this, SearchQuanziResultActivity.class);
      intent.putExtra("content", textView.getText().toString());
      startActivityForResult(intent, REQ_SEARCH);
    });
    return view;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs for any result code, so even a cancelled search empties the box.
    if (requestCode == REQ_SEARCH) {
      et_search.setText("");
    }
  }

  @Override
  public void showResult(Mements mements) {

  }

  @Override
  public void showResult(List<Mements> mementsList) {

  }

  @Override
  public void showRecommendResult(List<QuanziRecommend> list) {
    // Appends without clearing, so two calls of three items each leave six rows.
    recommendList.addAll(list);
    adapter.notifyDataSetChanged();
  }
}
