/*
 * Manages a three-level pet-type tree for an IPetsTypeView, partly over the network but mostly in
 * a local SQLite store through SQLiteDbHelper. Two methods fetch types remotely through
 * PetsTypeBiz. The rest run synchronously on the caller's thread: each opens a new helper, writes
 * or reads the table, and then in a finally block closes loading and pushes either the full list
 * (showSecondOtherPetResult) or the selected list (showSelectedResult). Selection changes climb
 * the tree: a change may update its parent pid, which may in turn update the top-level ip, and
 * each such path ends with getSelectedPetTypes.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.entity.PetType;
import com.ralnezo.mvp.biz.PetsTypeBiz;
import com.ralnezo.mvp.iface.IPetsTypeView;
import com.ralnezo.utils.SQLiteDbHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class PetsTypePresenter extends BasePresenter<IPetsTypeView, LifecycleProvider> {
    private final String TAG = PetsTypePresenter.class.getSimpleName();


    public PetsTypePresenter(IPetsTypeView iPetTypeView, LifecycleProvider lifecycleProvider) {
        super(iPetTypeView, lifecycleProvider);
    }

    public void getPetsType(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Both remote queries use the same callback handling; only the biz method differs,
        // petsTypeQuery here and petsTypeAllQuery below.
        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "getFirstPetsType") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    // The raw List from the first argument goes unchecked to showResult.
                    List pets = (List) message[0];
                    ((IPetsTypeView) getView()).showResult(pets);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication petBathApplication = (TaziApplication) context.getApplicationContext();
                        petBathApplication.reLogin();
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

        new PetsTypeBiz().petsTypeQuery((LifecycleProvider) getActivity(), httpCallback, context);
    }


    public void getAllPetsType(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }

        HttpRxCallback httpCallback = new HttpRxCallback(TAG + "getFirstPetsType") {
            @Override
            public void onSuccess(Object... message) {
                if (getView() != null) {
                    getView().closeLoading();
                    List pets = (List) message[0];
                    ((IPetsTypeView) getView()).showResult(pets);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    if (601 == code || 40490 == code) {
                        TaziApplication petBathApplication = (TaziApplication) context.getApplicationContext();
                        petBathApplication.reLogin();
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
        // Results from this query reach the same showResult as those of getPetsType.
        new PetsTypeBiz().petsTypeAllQuery((LifecycleProvider) getActivity(), httpCallback, context);
    }


    /**
     * Stores a fetched tree in the local table level by level: first the top list, then each
     * item's children, then each child's own children, and finally reads back the whole table.
     * Items whose childPetTypeList is null or empty skip their subtree. datas starts as an empty
     * list, so if an insert throws, the view still receives an empty list in finally before the
     * exception propagates.
     */
    public void setPetTypes(Context context, List<PetType> resourcePetTypes ) {
        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> datas = new ArrayList<>();
        try {
            sqLiteDbHelper.insertPetTypes(resourcePetTypes);
            for (int i = 0; i < resourcePetTypes.size(); i++) {
                if (resourcePetTypes.get(i).childPetTypeList != null && resourcePetTypes.get(i).childPetTypeList.size() > 0) {
                    sqLiteDbHelper.insertPetTypes(resourcePetTypes.get(i).childPetTypeList);
                    for (int j = 0; j < resourcePetTypes.get(i).childPetTypeList.size(); j++) {
                        sqLiteDbHelper.insertPetTypes(resourcePetTypes.get(i).childPetTypeList.get(j).childPetTypeList);
                    }
                }
            }
            datas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(datas);
            }
        }
    }


    /**
     * Restores a saved selection. All choices are cleared first and then each given type's id is
     * marked selected, so ids not in datas end up unselected. Each id is narrowed to int for the
     * update. listDatas stays null if any step throws, and that null is what the view receives.
     */
    public void initPetTypes(Context context,List<PetType> datas) {

        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            sqLiteDbHelper.clearChoose();
            for (int i = 0; i < datas.size(); i++) {
                sqLiteDbHelper.updateIdPetTypes((int) datas.get(i).id, true);
            }
            listDatas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(listDatas);
            }
        }
    }



    /**
     * Empties the whole local pet-type table and then passes null to showSecondOtherPetResult, so
     * the view must accept a null list.
     */
    public void getPetTypes(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        try {
            sqLiteDbHelper.clearPetTypeTable();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(null);
            }
        }

    }


    /**
     * This overload only reads: it queries types by ip and pid and sends them to
     * showSelectedResult, or sends null if the query throws.
     */
    public void getPetTypes(Context context,String ip, int pid) {
        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
         List<PetType> listDatas = null;
        try {
            listDatas = sqLiteDbHelper.queryPetTypes(ip,pid);
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSelectedResult(listDatas);
            }
        }
    }


    /**
     * 根据第一级分类id，修改选择状态
     * @param id
     * @param isSelect
     */
    public void updateChoose(Context context,int id, boolean isSelect) {
        if (getView() != null) {
            getView().showLoading();
        }

        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            // The same id goes in turn to the ppid, pid and id update methods. No count check
            // follows, so no level above this one is touched.
            sqLiteDbHelper.updatePpidPetTypes(id, isSelect);
            sqLiteDbHelper.updatePidPetTypes(id, isSelect);
            sqLiteDbHelper.updateIdPetTypes(id, isSelect);
            listDatas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(listDatas);
            }
            // This runs after the full list is shown, and also when an update threw, so the
            // selected list is always refreshed last.
            getSelectedPetTypes(context);
        }

    }


    /**
     * 根据二级目录ID，修改选择状态
     *
     * @param ip
     * @param pid
     */
    public void updateLevel1Choose(Context context,int ip, int pid, int id, boolean isSelect) {
        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            // A middle-level change is applied by pid and by id. After the view refresh, the
            // counts decide whether the parent pid must follow.
            sqLiteDbHelper.updatePidPetTypes(id, isSelect);
            sqLiteDbHelper.updateIdPetTypes(id, isSelect);
            listDatas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(listDatas);
            }

            int countSub = 0;
            int count = 0;

            // Example: isSelect true with getCount 3 and getTotalCount 3 propagates to the parent.
            // isSelect false with getCount 2 and getTotalCount 3 also propagates. isSelect false
            // with getCount 1 and getTotalCount 3 only refreshes the selected list. These reads
            // sit in finally, so they run even if an update threw.
            countSub = sqLiteDbHelper.getTotalCount(pid);
            count = sqLiteDbHelper.getCount(pid);
            // 子项全部选中或刚好取消一项时，同步更新父级的选择状态
            if ((isSelect && count == countSub) || (!isSelect && count + 1 == countSub)) {
                updateIdChoose(context,ip, pid, isSelect);
            } else {
                getSelectedPetTypes(context);
            }
        }

    }

    /**
     * 根据二级目录ID，修改选择状态
     *
     * @param ip
     */
    private void updateIdChoose(Context context,int ip, int id, boolean isSelect) {
        // Callers pass pid as id, so the parent row is updated here, and the same count rule is
        // then applied one level higher using ip. Each method in the chain opens and closes its
        // own loading indicator, so one change can show it several times in a row.
        if (getView() != null) {
            getView().showLoading();
        }

        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            sqLiteDbHelper.updateIdPetTypes(id, isSelect);
            listDatas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(listDatas);
            }
            int countSub = 0;
            int count = 0;

            // The counts are now taken for ip, two levels above the original change.
            countSub = sqLiteDbHelper.getTotalCount(ip);
            count = sqLiteDbHelper.getCount(ip);
            if ((isSelect && count == countSub) || (!isSelect && count + 1 == countSub)) {
                updateIdChoose(context,ip, isSelect);
            } else {
                getSelectedPetTypes(context);
            }
        }

    }


    /**
     * 根据ID，修改选择状态
     *
     * @param id
     */
    private void updateIdChoose(Context context,int id, boolean isSelect) {
        // Ends the upward chain: it updates only the given row and refreshes the full list and
        // then the selected list, with no further count check.
        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            sqLiteDbHelper.updateIdPetTypes(id, isSelect);
            listDatas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(listDatas);
            }

            getSelectedPetTypes(context);
        }
    }


    /**
     * 根据三级目录ID，修改选择状态
     *
     * @param ip
     * @param pid
     */
    public void updateLeafChoose(Context context,int ip, int pid, int id, boolean isSelect) {
        if (getView() != null) {
            getView().showLoading();
        }

        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        try {
            // A leaf change updates only its own row.
            sqLiteDbHelper.updateIdPetTypes(id, isSelect);

        } finally {
            // Only loading is closed here. The full list is sent only by updateIdChoose when the
            // count rule fires; otherwise the view gets only the selected list.
            if (getView() != null) {
                getView().closeLoading();
            }
            int countSub = 0;
            int count = 0;
            countSub = sqLiteDbHelper.getTotalCount(pid);
            count = sqLiteDbHelper.getCount(pid);
            if ((isSelect && count == countSub) || (!isSelect && count + 1 == countSub)) {
                updateIdChoose(context,ip, pid, isSelect);
            } else {
                getSelectedPetTypes(context);
            }
        }
    }

    /**
     * 根据目录ID，取消或修改选择状态
     *
     * @param ip
     * @param pid
     */
    public void delChoose(Context context,int ip, int pid, int id, boolean isSelect) {
        if (getView() != null) {
            getView().showLoading();
        }
        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            // Unlike updateLeafChoose, the full list is re-queried and shown right after the
            // update.
            sqLiteDbHelper.updateIdPetTypes(id, isSelect);
            listDatas = sqLiteDbHelper.queryPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSecondOtherPetResult(listDatas);
            }
            int countSub = 0;
            int count = 0;
            // As in updateLeafChoose, the counts are taken for the parent pid.
            countSub = sqLiteDbHelper.getTotalCount(pid);
            count = sqLiteDbHelper.getCount(pid);
            if ((isSelect && count == countSub) || (!isSelect && count + 1 == countSub)) {
                updateIdChoose(context,ip, pid, isSelect);
            } else {
                getSelectedPetTypes(context);
            }
        }

    }





    /**
     * Reads the selected rows and sends them to showSelectedResult, or sends null if the query
     * throws. Every selection-change path above ends here.
     */
    public void getSelectedPetTypes(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }

        SQLiteDbHelper sqLiteDbHelper = new SQLiteDbHelper(context);
        List<PetType> listDatas = null;
        try {
            listDatas = sqLiteDbHelper.querySelectPetTypes();
        } finally {
            if (getView() != null) {
                getView().closeLoading();
                ((IPetsTypeView) getView()).showSelectedResult(listDatas);
            }
        }
    }


}
