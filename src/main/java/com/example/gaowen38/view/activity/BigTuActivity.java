/*
 * Shows one image full size. It reads the "listdetail" extra, turns it into a string, splits that
 * on ';' and loads the first piece into big_img_imgs through GlideUtils.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigTuActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_tu);
        ButterKnife.bind(this);
        ImageView bignimgs = findViewById(R.id.big_img_imgs);
        Serializable listdetail = getIntent().getSerializableExtra("listdetail");
        String replace = listdetail.toString();
        String[] split = replace.split(";");
        List<String> beanList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            beanList.add(split[i]);
        }
        // Only the first entry is shown: for "a.jpg;b.jpg" that is "a.jpg", and a string with no
        // ';' is used whole.
        String s = beanList.get(0);
        GlideUtils.setImage(s, bignimgs);
    }

}
