/*
 * A single view callback that receives the WaterMarkEntity parsed by WaterMarkBiz.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.WaterMarkEntity;

public interface IWaterMark extends IBaseView {


    void waterMark(WaterMarkEntity data);


}
