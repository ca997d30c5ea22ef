/*
 * Shows a read-only summary of an activity booking from six values passed in the launching intent:
 * name, start time, area, price, user name and user phone. The views are looked up with
 * findViewById in onCreate and filled once; the back icon finishes the screen.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class ClosingDetailsActivity extends MyBaseActivity{
    private TextView closingdetailsActivityname;
    private TextView closingdetailsTime;
    private TextView closingdetailsDizhi;
    private TextView closingdetailsPrice;
    private TextView closingdetailsName;
    private TextView closingdetailsPhone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closing_details);
        ButterKnife.bind(this);
        //返回上一级Finash
        ImageView closingdetails_fh = (ImageView) findViewById(R.id.closingdetails_fh);
        // Each lookup must match the layout's view type, or the cast throws when the screen opens.
        closingdetailsActivityname= (TextView) findViewById(R.id.closingdetails_activityname);
        closingdetailsTime= (TextView) findViewById(R.id.closingdetails_time);
        closingdetailsDizhi=(TextView) findViewById(R.id.closingdetails_dizhi);
        closingdetailsPrice=(TextView) findViewById(R.id.closingdetails_price);
        closingdetailsName=(TextView) findViewById(R.id.closingdetails_name);
        closingdetailsPhone=(TextView) findViewById(R.id.closingdetails_phone);

        closingdetails_fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing string extras come back null, and setText shows an empty view for them.
        Intent intent = getIntent();
        String getActivityName = intent.getStringExtra("getActivityName");
        String getActivityStartTime = intent.getStringExtra("getActivityStartTime");
        String getActivityArea = intent.getStringExtra("getActivityArea");
        // Falls back to 10000 when no price extra is present, and the screen then shows "10000.0".
        double getActivityPrice = intent.getDoubleExtra("getActivityPrice", 10000);
        String getUserName = intent.getStringExtra("getUserName");
        String getUserPhone = intent.getStringExtra("getUserPhone");
        closingdetailsActivityname.setText(getActivityName);
        closingdetailsTime.setText(getActivityStartTime);
        closingdetailsDizhi.setText(getActivityArea);
        // Converted with String.valueOf, so a price of 25 appears as "25.0".
        closingdetailsPrice.setText(String.valueOf(getActivityPrice));
        closingdetailsName.setText(getUserName);
        closingdetailsPhone.setText(getUserPhone);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
