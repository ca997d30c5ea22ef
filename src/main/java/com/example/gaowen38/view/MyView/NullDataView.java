/*
 * An empty-state panel with a message and one button, filled from the null-data layout when built
 * outside the layout editor. After inflation it looks up both child views and wires the button to
 * an optional OnOkClickListener. The update methods restyle the text or the button from resource
 * ids, with sizes passed through DisplayUtils.getAdaptValue and applied in pixels.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.R;

public class NullDataView extends CRelativeLayout
{

    private final String TAG = NullDataView.class.getSimpleName();
    private Context mContext;
    private TextView tvNameView;
    private Button btnOkView;

    private OnOkClickListener okClickListener;

    public interface OnOkClickListener
    {
        void onOkClick();
    }

    public NullDataView(Context context)
    {
        super(context);
        init(context);
    }

    public NullDataView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context)
    {
        this.mContext = context;
        if (isInEditMode())
        {
            return;
        }

        inflateLayout();
        initView();
        initViewListener();
    }

    private void inflateLayout()
    {
        try
        {
            // Inflates into this view, so the children are found with this view's findViewById; an
            // inflation error is only printed.
            LayoutInflater.from(getContext()).inflate(R.layout.lv_null_data, this, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void initView()
    {
        tvNameView = findViewById(R.id.tv_null_data_name_view);
        btnOkView = findViewById(R.id.btn_null_data_ok_view);
    }

    private void initViewListener()
    {
        btnOkView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is read at click time, so setOnOkClickListener may be called before
                // or after construction. A press with no listener set does nothing.
                if(okClickListener != null)
                {
                    okClickListener.onOkClick();
                }
            }
        });
    }

    /**
     * nameRes is a string resource and textcolor a color resource; textsize goes through
     * getAdaptValue and the result is used as pixels. Nothing happens if the text view was not
     * found, as in the layout editor.
     */
    public void updateViewByTextView(final int nameRes, final int textsize, final int textcolor)
    {
        if(tvNameView != null)
        {
            tvNameView.setText(getResources().getString(nameRes));
            tvNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getAdaptValue(textsize));
            tvNameView.setTextColor(getResources().getColor(textcolor));
        }
    }

    public void updateViewByButton(final int nameRes, final int textsize, final int textcolor, int hotSrc)
    {
        if(btnOkView != null)
        {
            btnOkView.setText(getResources().getString(nameRes));
            btnOkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getAdaptValue(textsize));
            btnOkView.setTextColor(getResources().getColor(textcolor));
            btnOkView.setBackgroundResource(hotSrc);
        }
    }

    public void updateViewByImageView(int imgRes)
    {}

    public void setOnOkClickListener(OnOkClickListener okClickListener)
    {
        this.okClickListener = okClickListener;
    }

}
