/*
 * Shows filter options as toggle chips and tracks which ones are selected. Selection lives in a
 * LinkedHashMap keyed by option id: convert colors each chip from map membership, and a tap adds
 * or removes the id, reports the new selection to the SelectListener and redraws every row.
 * getSelectedList rebuilds its list from the map in the order options were first selected.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchResultFilterEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreAuthFilterAdapter2 extends BaseQuickAdapter<SearchResultFilterEntity, BaseViewHolder> {

    @BindView(R.id.tv_pet)
    SuperTextView tvPet;
    private SelectListener selectListener;

    /**
     * Keyed by getId(), so options sharing an id are selected and unselected together, with the
     * last one tapped stored as the value.
     */
    private LinkedHashMap<String, SearchResultFilterEntity> map = new LinkedHashMap<>();
    private List<SearchResultFilterEntity> selectedList = new ArrayList<>();

    public StoreAuthFilterAdapter2(List<SearchResultFilterEntity> data) {
        super(R.layout.item_store_auth_type, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultFilterEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvPet.setText(item.getName());
        if(map.containsKey(item.getId())){//选中
            tvPet.setTextColor(Color.parseColor("#ffffff"));
            tvPet.setSolid(Color.parseColor("#1BBBAF"));
        }else{//未选中
            tvPet.setTextColor(Color.parseColor("#999999"));
            tvPet.setSolid(Color.parseColor("#F7F7F7"));
        }
        tvPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(item.getId())){
                    map.remove(item.getId());
                    if(selectListener != null){
                        selectListener.onSelectChange(getSelectedList());
                    }
                }else{
                    map.put(item.getId(), item);
                    if(selectListener != null){
                        selectListener.onSelectChange(getSelectedList());
                    }
                }
                // A full refresh is needed because chip colors are only set in convert.
                notifyDataSetChanged();
            }
        });

    }

    public void setSelectListener(SelectListener listener){
        this.selectListener = listener;
    }

    public interface SelectListener{
        void onSelectChange(List<SearchResultFilterEntity> list);
    }

    /**
     * Returns the same list instance each time, cleared and refilled, so a list held from an
     * earlier call changes when this is called again.
     */
    public List<SearchResultFilterEntity> getSelectedList(){
        selectedList.clear();
        for(Map.Entry<String, SearchResultFilterEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    public LinkedHashMap<String, SearchResultFilterEntity> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, SearchResultFilterEntity> map) {
        this.map = map;
    }

    /**
     * Clears the selection without calling the listener or notifying the adapter, so chips keep
     * their selected colors until the next rebind.
     */
    public void delMap() {
        this.selectedList.clear();
        this.map.clear();
    }
}
