/*
 * A bare native screen with one tappable line of text. Tapping it returns an Intent carrying a
 * "respond" string to whichever activity launched it, then closes the screen.
 */
package com.dalvonor.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativePageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout baseView = new FrameLayout(this);
        TextView tv = new TextView(this);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(30);
        tv.setText("点击我将返回 并携带参数返回");
        // The text view fills the width and is 300 pixels tall.
        baseView.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将信息返回给uni-app
                Intent intent = new Intent();
                intent.putExtra("respond", "我是原生页面");
                // 携带数据返回uni-app页面
                setResult(KqUniFusedPayApi.REQUEST_CODE, intent);
                // After finish, the launcher's onActivityResult gets resultCode 1000
                // (KqUniFusedPayApi.REQUEST_CODE) together with the Intent holding the respond
                // extra.
                finish();
            }
        });
        setContentView(baseView);
    }
}
