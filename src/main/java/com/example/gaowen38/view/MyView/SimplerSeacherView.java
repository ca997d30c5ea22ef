/*
 * A SearchView restyled for the app when it is inflated from XML. The two-argument constructor
 * sets a hint and shows the search field expanded instead of as an icon. It also restyles the
 * platform's internal text field, search icon and close button, which it finds by their android
 * resource names. The other constructors apply none of this styling.
 */
package com.example.gaowen38.view.MyView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import com.example.gaowen38.R;

@SuppressLint({"AppCompatCustomView", "ViewConstructor"})
public class SimplerSeacherView extends SearchView {
    private Paint mPaint;
    private Context context;

    public SimplerSeacherView(Context context) {
        super(context);
        this.context = context;
    }

    public SimplerSeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setQueryHint("发现你的兴趣");
        //是否设为默认打开搜索框模式,true 图片到输入框间有个间隔
        //false 直接在表现在输入框里
        //在搜索框内插入的图标是否显示
        setIconifiedByDefault(false);
        // These inner views have no public ids, so their ids are looked up by name at run time
        // with getIdentifier.
        EditText searchEditText = (EditText) findViewById(this.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        searchEditText.setHintTextColor(Color.parseColor("#3c3c3c"));
        // Without a unit, setTextSize takes scaled pixels, so this is 12sp.
        searchEditText.setTextSize(12);
        searchEditText.setBackgroundResource(R.color.white);
        int id_search_mag_icon = this.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        int id_search_close_btn = this.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView search_mag_icon = (ImageView) findViewById(id_search_mag_icon);
        ImageView search_close_btn = (ImageView) findViewById(id_search_close_btn);
        search_mag_icon.setImageResource(R.drawable.magnifyingglass);
        search_close_btn.setImageResource(R.drawable.shap_search_bg);
    }

    public SimplerSeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimplerSeacherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
