package app.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Sets the layout of getLayoutId(), then calls initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout exists from here on, so initView can find its views, and initData runs before
        // any listener can fire.
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }
}
