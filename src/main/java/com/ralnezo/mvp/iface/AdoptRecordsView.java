/*
 * Declares two list callbacks, one for AdoptRecordPetEntity and one for AdoptRecordFindEntity,
 * plus adoptRecordAdd, which passes no data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptRecordFindEntity;
import com.ralnezo.entity.AdoptRecordPetEntity;

import java.util.List;

public interface AdoptRecordsView extends IBaseView {
    void adoptRecordPetList(List<AdoptRecordPetEntity> data);

    void adoptRecordFindList(List<AdoptRecordFindEntity> data);

    void adoptRecordAdd();
}
