package com.ralnezo.utils.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的通信 Service
 */
public class MyJGService extends JCommonService {
}
