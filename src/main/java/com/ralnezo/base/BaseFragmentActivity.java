package com.ralnezo.base;

/**
 * 承载 Fragment 的 Activity 基类，初始化流程与 {@link BaseActivity} 相同
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
