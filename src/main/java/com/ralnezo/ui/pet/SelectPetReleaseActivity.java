/*
 * Opens the pet release flow: the user picks cat or dog, which prepares the shared static
 * AddPetV2Entity and starts ReleasePetFirstActivity for a result. When that screen returns
 * RESULT_OK, this one clears the entity and closes too.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.utils.LogUtils;

public class SelectPetReleaseActivity extends BaseActivity {

    /**
     * The field is static, so it outlives this screen and other classes can reach it. It is
     * created on demand, and set back to null after a successful return and in onDestroy.
     */
    public static com.ralnezo.entity.AddPetV2Entity addPetV2Entity;

    /**
     * 2<<7 is 256, the request code used for the release screen's result.
     */
    public final static int FINISH = 2<<7;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_dog)
    TextView tvDog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_pet_release;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("选择发布");
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_back, R.id.tv_cat, R.id.tv_dog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_cat:
                // Cat passes type 1 and sets send type 0, while dog below passes type 2 and sets
                // send type 1. An existing entity is kept and only its send type is overwritten.
                Intent catIntent = new Intent(SelectPetReleaseActivity.this, ReleasePetFirstActivity.class);
                catIntent.putExtra("type", 1);
                if (addPetV2Entity == null){
                    addPetV2Entity = new com.ralnezo.entity.AddPetV2Entity();
                }
                addPetV2Entity.setSendType(0);

                startActivityForResult(catIntent, FINISH);
                break;
            case R.id.tv_dog:
                Intent dogIntent = new Intent(SelectPetReleaseActivity.this, ReleasePetFirstActivity.class);
                dogIntent.putExtra("type", 2);
                if (addPetV2Entity == null){
                    addPetV2Entity = new com.ralnezo.entity.AddPetV2Entity();
                }
                addPetV2Entity.setSendType(1);

                startActivityForResult(dogIntent, FINISH);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or other result leaves both the entity and this screen in place, so a second
        // pick reuses the same entity.
        if ((resultCode == RESULT_OK) && requestCode == FINISH){
            addPetV2Entity = null;
            finish();
            LogUtils.d("yang", " addPetV2Entity = null");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addPetV2Entity = null;
    }
}
