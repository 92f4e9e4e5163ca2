/*
 * Feedback screen: the user types text into a field and taps submit, which closes the screen when
 * the text is non-empty and otherwise shows a prompt; a back row just closes it.
 */
package com.talvebex.soundexpand.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.utils.getWindows;

public class yjfk extends Activity {

    private EditText edt;
    private Button submitButton;
    private LinearLayout backLayout;

    /**
     * Last submitted text; it is overwritten on each tap of submit.
     */
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructed with this activity before the layout is set.
        new getWindows(yjfk.this);
        setContentView(R.layout.yjfk_layout);

        edt = findViewById(R.id.yjfk_edt);
        submitButton = findViewById(R.id.yjfk_tj);
        backLayout = findViewById(R.id.yjfk_fh);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = edt.getText().toString();
                // Length check only: text made of spaces counts as content and closes the screen,
                // while an empty field keeps it open.
                if(content.length()>0){
                    Toast.makeText(yjfk.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(yjfk.this, "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
