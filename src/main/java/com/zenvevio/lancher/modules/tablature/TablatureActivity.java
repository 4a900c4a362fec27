/*
 * Hosts a TablatureMusicFragment for the lesson passed to start, always with dest "student". start
 * puts the lesson id and uid in the intent. bindUI reads them back, with the id defaulting to 0,
 * and adds the fragment into R.id.frame. Activity results are forwarded to the fragment registered
 * under the tag "TablatureMusicFragment".
 */
package com.zenvevio.lancher.modules.tablature;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;

public class TablatureActivity extends ZmBaseActivity {

    private int lessonId;
    private String lessonUid = "";


    public static void start(Context context, int lessonId, String lessonUid){
        Intent intent = new Intent(context,TablatureActivity.class);
        intent.putExtra("lessonId",lessonId);
        intent.putExtra("lessonUid",lessonUid);
        context.startActivity(intent);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initFragment();
    }

    private void initFragment() {
        lessonId = getIntent().getIntExtra("lessonId",0);
        // getStringExtra returns null when the extra is absent, replacing the "" default.
        lessonUid = getIntent().getStringExtra("lessonUid");
        addFragment(R.id.frame,
                TablatureMusicFragment.newInstance(lessonId,lessonUid,"student"),false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // findFragmentByTag returns null when no fragment carries this tag, so forwarding depends
        // on addFragment having used exactly this tag.
        getSupportFragmentManager().findFragmentByTag("TablatureMusicFragment").onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public TablatureActivityPresenter newP() {
        return new TablatureActivityPresenter();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablature;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
