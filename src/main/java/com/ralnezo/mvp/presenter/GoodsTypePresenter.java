/*
 * Loads product categories from the server and keeps them in a local SQLite table through
 * SQLiteDbHelper. getGoodsType fetches the list through a callback. setGoodsTypes stores a list
 * plus each entry's direct child list and reads the table back. The two getGoodsTypes overloads
 * either clear the table or query it by parent, level and remark. The database methods return
 * their results directly, show and close loading within the same call, and report in finally, so
 * the view hears back even when a database call throws.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.GoodsType;
import com.ralnezo.mvp.biz.GoodsTypeBiz;
import com.ralnezo.mvp.iface.IGoodsTypeView;
import com.ralnezo.utils.SQLiteDbHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类别
 */
public class GoodsTypePresenter extends BasePresenter<IGoodsTypeView, LifecycleProvider> {
    private final String TAG = "GoodsTypePresenter";

    public GoodsTypePresenter(IGoodsTypeView view, LifecycleProvider activity) {
        super(view, activity);
    }

    public void getGoodsType(final Context context) {
        if (getView() != null) getView().showLoading();
        // Tag resolves to "GoodsTypePresentergetFirstGoodsType"; the list reaches showResult
        // unconverted.
        HttpRxCallback callback = new HttpRxCallback(TAG + "getFirstGoodsType") {
            @Override
            public void onSuccess(Object... results) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showResult((List) results[0]);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(msg);
                    if (601 == code || 40490 == code) {
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                    }
                }
            }

            @Override
            public void onCancel() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };
        new GoodsTypeBiz().goodsTypeQuery(getActivity(), callback, context);
    }

    /**
     * 数据插入数据库
     *
     * @param context   上下文
     * @param goodTypes 数据集合
     */
    public void setGoodsTypes(final Context context, final List<GoodsType> goodTypes) {
        if (getView() != null) getView().showLoading();
        SQLiteDbHelper dbHelper = new SQLiteDbHelper(context);
        // Starts as an empty list, so if an insert throws, the finally block hands the view []
        // rather than null before the exception propagates.
        List<GoodsType> result = new ArrayList<GoodsType>();
        try {
            dbHelper.insertGoodsTypes(goodTypes);
            // The loop descends one level only: each top entry's childProductTypeList is inserted,
            // but those children's own lists are not visited here.
            for (int i = 0; i < goodTypes.size(); i++) {
                if (goodTypes.get(i).childProductTypeList != null &&
                        goodTypes.get(i).childProductTypeList.size() > 0) {//二级类别判断
                    dbHelper.insertGoodsTypes(goodTypes.get(i).childProductTypeList);
                }
            }
            // The result is read from the table, not taken from goodTypes, so the view sees what
            // the database holds after the inserts.
            result = dbHelper.queryGoodsTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                getView().showSecondOtherPetResult(result);
            }
        }
    }

    /**
     * 清空商品类别表
     *
     * @param context 上下文
     */
    public void getGoodsTypes(final Context context) {
        if (getView() != null) getView().showLoading();
        SQLiteDbHelper dbHelper = new SQLiteDbHelper(context);
        try {
            dbHelper.clearGoodsTypeTable();//清空表数据
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                // After clearing, the view is handed null, so showSecondOtherPetResult must accept
                // null.
                getView().showSecondOtherPetResult(null);
            }
        }
    }

    /**
     * 查数据库-二级三级类别
     *
     * @param context  上下文
     * @param parentId 父级
     * @param level    级别
     */
    public void getGoodsTypes(final Context context, final int parentId, int level, String remark) {
        if (getView() != null) getView().showLoading();
        List<GoodsType> result = null;
        SQLiteDbHelper dbHelper = new SQLiteDbHelper(context);
        try {
            // result stays null if the query throws, and showSecondResult then receives null
            // before the exception propagates.
            result = dbHelper.queryGoodsTypes(parentId, level, remark);
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                getView().showSecondResult(result);
            }
        }
    }
}
