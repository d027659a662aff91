/*
 * Tag picker over AdoptPetTeZhenEntity items that allows at most three selections. Each bind first
 * paints the tag in the unselected colours, then switches to the selected colours if its id is in
 * the current selection. A tap toggles the id in map, repaints only that tag and notifies the
 * optional SelectListener. A fourth pick is refused with a toast and changes nothing. Selection
 * order is kept by the LinkedHashMap and exposed through getSelectedList.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptPetTeZhenEntity;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PetAdoptTeZhenAdapter extends BaseQuickAdapter<AdoptPetTeZhenEntity, BaseViewHolder> {

    /**
     * Holds the current selection. setMap replaces it by reference, so a map passed in is shared
     * with the caller and later taps change it.
     */
    private LinkedHashMap<String,AdoptPetTeZhenEntity> map = new LinkedHashMap<>();
    private SelectListener selectListener;
    private List<AdoptPetTeZhenEntity> selectedList = new ArrayList<>();
    public PetAdoptTeZhenAdapter(@Nullable List<AdoptPetTeZhenEntity> data) {
        super(R.layout.item_pet_adopt_status,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdoptPetTeZhenEntity item) {
        SuperTextView tv_item=helper.getView(R.id.tv_item);
        tv_item.setText(item.getName());
        tv_item.setSolid(Color.parseColor("#FFFFFF"));
        tv_item.setStrokeColor(Color.parseColor("#D3D0D1"));
        tv_item.setTextColor(Color.parseColor("#333333"));
        // Each getSelectedList call rebuilds the list from map, and this check and loop call it
        // several times per bound row. Matching uses the ids' equals, so a selected entity with a
        // null id throws here.
        if(getSelectedList()!=null&&getSelectedList().size()>0){//判断之前时候选中过
            for(int i=0;i<getSelectedList().size();i++){
               if(getSelectedList().get(i).getId().equals(item.getId())){
                   tv_item.setSolid(Color.parseColor("#DAF4F2"));
                   tv_item.setStrokeColor(Color.parseColor("#1BBBAF"));
                   tv_item.setTextColor(Color.parseColor("#1BBBAF"));
               }
            }
        }
        tv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(map.containsKey(item.getId())){
                   map.remove(item.getId());
                   // Only this tag is repainted; other rows keep their colours until they are
                   // bound again.
                   tv_item.setSolid(Color.parseColor("#FFFFFF"));
                   tv_item.setStrokeColor(Color.parseColor("#D3D0D1"));
                   tv_item.setTextColor(Color.parseColor("#333333"));
                   if (selectListener!=null)
                       selectListener.onSelectChange();
               }else{
                   // With three ids already in map, a fourth tap shows the toast and returns
                   // before map or the tag's colours change. Deselecting is not limited.
                   if(map.size()>=3){
                       ToastUtils.showToast(mContext,"最多选择三个标签");
                       return;
                   }else {
                       map.put(item.getId(), item);

                       tv_item.setSolid(Color.parseColor("#DAF4F2"));
                       tv_item.setStrokeColor(Color.parseColor("#1BBBAF"));
                       tv_item.setTextColor(Color.parseColor("#1BBBAF"));
                       if (selectListener != null)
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

    public List<AdoptPetTeZhenEntity> getSelectedList(){
        // The same list instance is cleared and refilled on every call, including the calls made
        // inside convert, so a caller holding it sees it rewritten whenever rows are bound.
        selectedList.clear();
        for (Map.Entry<String,AdoptPetTeZhenEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    public LinkedHashMap<String,AdoptPetTeZhenEntity> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String,AdoptPetTeZhenEntity> map) {
        this.map = map;
    }
    public void delMap(){
        selectedList.clear();
        map.clear();
    }
}
