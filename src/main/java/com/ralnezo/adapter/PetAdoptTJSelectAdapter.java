/*
 * Multi-select list of PetAdoptTJEntity rows: each row shows the item's name and a checkbox whose
 * state mirrors whether the item's id is in map. A tap on the row is forwarded to the checkbox,
 * and the checkbox click toggles the id in map and notifies the optional SelectListener. Because
 * map is a LinkedHashMap, getSelectedList returns the selection in the order items were picked.
 * setMap lets a caller restore an earlier selection and delMap empties it.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetAdoptTJEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PetAdoptTJSelectAdapter extends BaseQuickAdapter<PetAdoptTJEntity, BaseViewHolder> {

    /**
     * Keyed by entity id, so two entries that share an id count as one selection.
     */
    private LinkedHashMap<String,PetAdoptTJEntity> map = new LinkedHashMap<>();
    private SelectListener selectListener;
    private List<PetAdoptTJEntity> selectedList = new ArrayList<>();

    public PetAdoptTJSelectAdapter(@Nullable List<PetAdoptTJEntity> data) {
        super(R.layout.item_pet_adopt_tj,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetAdoptTJEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        CheckBox cb = helper.getView(R.id.cb);
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        tv_name.setText(item.getName());
        // This is set from map on every bind because rows are recycled. A click toggles the
        // checkbox before its listener runs, and the listener then updates map to match.
        cb.setChecked(map.containsKey(item.getId()));
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb.performClick();
            }
        });
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(item.getId())) {
                    map.remove(item.getId());
                    if (selectListener!=null) {
                        selectListener.onSelectChange();
                    }
                } else {
                    map.put(item.getId(), item);
                    if (selectListener!=null) {
                        selectListener.onSelectChange();
                    }
                }
            }
        });
    }

    /*
     * 回调接口
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onSelectChange();
    }

    public List<PetAdoptTJEntity> getSelectedList(){
        // The same list instance is cleared and refilled from map on each call, so a list held
        // from an earlier call is rewritten by the next call and emptied by delMap.
        selectedList.clear();
        for (Map.Entry<String,PetAdoptTJEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    public LinkedHashMap<String,PetAdoptTJEntity> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String,PetAdoptTJEntity> map) {
        this.map = map;
    }
    public void delMap(){
        selectedList.clear();
        map.clear();
    }
}
