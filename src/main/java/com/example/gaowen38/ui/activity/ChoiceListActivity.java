/*
 * Shows a list of fixed text options; tapping one saves it and returns it to the caller.
 * Subclasses call showChoices from onCreate with a title, key, result code and items. choose
 * writes the picked value into the SharedPreferences file named key + ".db" under that key. It
 * then returns the value in the result Intent under the same key and finishes.
 */
package com.example.gaowen38.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

/**
 * 资料选择页（性别、民族、婚姻等）的公共部分：单选列表，选中项存入"key.db"，并以resultCode、key交回
 */
public class ChoiceListActivity extends MyBaseActivity {

    /**
     * Sets the content view itself, which replaces any layout a subclass set before calling it.
     */
    protected void showChoices(String title, final String key, final int resultCode, final String[] items) {
        setContentView(R.layout.activity_choice_list);
        ((TextView) findViewById(R.id.choice_list_title)).setText(title);
        findViewById(R.id.choice_list_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.choice_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter was built from, so items[position]
                // is exactly the tapped text.
                choose(key, resultCode, items[position]);
            }
        });
    }

    /**
     * UserMessageActivity启动时从"key.db"读取，返回时按resultCode取key
     */
    protected void choose(String key, int resultCode, String value) {
        // apply writes in the background. For example, key "gender" with value 女 is stored in the
        // file gender.db.
        getSharedPreferences(key + ".db", MODE_PRIVATE).edit().putString(key, value).apply();
        // The caller gets the value from the result Intent under the key. For example,
        // GenderActivity returns result code 110 with the extra "gender".
        setResult(resultCode, new Intent().putExtra(key, value));
        finish();
    }
}
