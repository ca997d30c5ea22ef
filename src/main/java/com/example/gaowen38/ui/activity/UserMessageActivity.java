/*
 * Shows and edits a user's profile, with one label per field, by mixing values saved locally,
 * values returned from picker screens and values fetched from a server. onCreate binds the views,
 * registers this class as the click listener and fills several labels from separate
 * SharedPreferences files. onResume and the save button call initMineMessage, which runs an OkHttp
 * GET off the main thread, parses the reply with Gson into data_result and posts a message to
 * handler, which rewrites the labels on the main thread. Clicks start picker activities;
 * onActivityResult picks the label to update by the result code each picker returns. data_result
 * is shared by the network callback, the handler and the Child click.
 */
package com.example.gaowen38.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MineDataBean;
import com.example.gaowen38.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
*@描述        用户信息
**/
public class UserMessageActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mAge)
    TextView mAge;
    @BindView(R.id.Age)
    RelativeLayout Age;
    @BindView(R.id.mJiG)
    TextView mJiG;
    @BindView(R.id.jiG)
    RelativeLayout jiG;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.Name)
    RelativeLayout Name;
    @BindView(R.id.mCity)
    TextView mCity;
    @BindView(R.id.City)
    RelativeLayout City;
    @BindView(R.id.mMarriage)
    TextView mMarriage;
    @BindView(R.id.Marriage)
    RelativeLayout Marriage;
    @BindView(R.id.mChild)
    TextView mChild;
    @BindView(R.id.Child)
    RelativeLayout Child;
    @BindView(R.id.mTall)
    TextView mTall;
    @BindView(R.id.Tall)
    RelativeLayout Tall;
    @BindView(R.id.mHobby)
    TextView mHobby;
    @BindView(R.id.Hobby)
    RelativeLayout Hobby;
    @BindView(R.id.mJob)
    TextView mJob;
    @BindView(R.id.Job)
    RelativeLayout Job;
    @BindView(R.id.mRecord)
    TextView mRecord;
    @BindView(R.id.Record)
    RelativeLayout Record;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * Holds the int "sex" extra from a result with code 40: 1 shows "无" on the child label, and
     * any other value shows "有".
     */
    private int sex;
    private Intent intent;
    /**
     * Last value shown for each field, seeded from SharedPreferences in onCreate and replaced by
     * picker results in onActivityResult.
     */
    private String hobby;
    private String job;
    private String tall;
    private String place;
    private String hobby1;
     private String gender;
     private String marriage;
     private String nation;
     private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // Binding must come before the listener calls below, because until then every @BindView
        // field is still null.
        ButterKnife.bind(this);
        //调用点击事件方法
        Hobby.setOnClickListener(this);
        // Some listeners go on the RelativeLayout rows (Hobby, Job, Tall, Child) and others on the
        // TextViews inside rows (mAge, mCity, mJiG, intro, mMarriage, mRecord). onClick matches
        // these exact ids, so moving a listener to another view also means changing its case.
        Job.setOnClickListener(this);
        Tall.setOnClickListener(this);
        Child.setOnClickListener(this);
        mAge.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mCity.setOnClickListener(this);
        mJiG.setOnClickListener(this);
        intro.setOnClickListener(this);
        mMarriage.setOnClickListener(this);
        mRecord.setOnClickListener(this);

        // Each field is read from its own prefs file, with placeholder text as the default. Except
        // for intro, which handleMessage never writes, these values show only until the first
        // server reply reaches the handler.
        SharedPreferences sp = getSharedPreferences("gender.db", MODE_PRIVATE);
        gender = sp.getString("gender", "年龄");
        mAge.setText(gender);


        SharedPreferences sp2 = getSharedPreferences("nation.db", MODE_PRIVATE);
        nation = sp2.getString("nation", "名族");
        mJiG.setText(nation);


        SharedPreferences sp3 = getSharedPreferences("place.db", MODE_PRIVATE);
        place = sp3.getString("place", "籍贯");
        intro.setText(place);

        SharedPreferences sp4 = getSharedPreferences("city.db", MODE_PRIVATE);
        city = sp4.getString("city", "城市");
        mCity.setText(city);

        SharedPreferences sp5 = getSharedPreferences("hobby.db", MODE_PRIVATE);
        hobby = sp5.getString("hobby", "兴趣");
        mHobby.setText(hobby);

        SharedPreferences sp6 = getSharedPreferences("job.db", MODE_PRIVATE);
        job = sp6.getString("job", "工作");
        mJob.setText(job);

        SharedPreferences sp7 = getSharedPreferences("tall.db", MODE_PRIVATE);
        tall = sp7.getString("tall", "身高");
        mTall.setText(tall);
    }

    @Override
    public void onClick(View v) {
        // Request codes here are never read back, because onActivityResult branches only on
        // resultCode. A picker must therefore return the result code that matches its field for
        // its value to be shown.
        switch (v.getId()) {
            case R.id.mAge:
                startActivityForResult(new Intent(this,GenderActivity.class),6);
                break;
            case R.id.mJiG:
                startActivityForResult(new Intent(this,NationActivity.class),7);
                break;
            case R.id.intro:
                startActivityForResult(new Intent(this,PosistionActivity.class),8);
                break;
               //城市
           case R.id.mCity:
                startActivityForResult(new Intent(this,CityActivity.class),11);
                break;
            //婚姻状况
            case R.id.mMarriage:
                startActivityForResult(new Intent(this,MaritalActivity.class),12);
                break;
            //兴趣爱好
            case R.id.Hobby:
                Intent intent_hobby = new Intent(this, HobbyActivity.class);
                startActivityForResult(intent_hobby, 0);
                break;
            //工作
            case R.id.Job:
                Intent intent_job = new Intent(this, JobActivity.class);
                // The Job picker gets id 1 and tag "job"; the Child picker below is given id 3 and
                // tag "child".
                intent_job.putExtra("id", 1);
                intent_job.putExtra("tag", "job");
                startActivityForResult(intent_job, 3);
                break;
            //身高

            case R.id.Tall:
                Intent intent_tall = new Intent(this, TallActivity.class);
                startActivityForResult(intent_tall, 2);
                break;
            case R.id.mSave:
                // Starts a reload and then closes the screen without waiting for the reply.
                initMineMessage();
                finish();
                break;
            //学历
            case R.id.mRecord:
                startActivityForResult(new Intent(this,EducationActivity.class),19);
                break;
            //孩子
            case R.id.Child:
                Intent intent_child = new Intent(this, ChildActivity.class);
                // Sends "无" if no profile has loaded yet (data_result is null) or the loaded
                // children value is 0, and "有" otherwise. The current label text goes along as
                // "title".
                if (data_result == null || data_result.getChildren()==0){
                    intent_child.putExtra("children","无");
                }else {
                    intent_child.putExtra("children","有");
                }
                intent_child.putExtra("id", 3);
                intent_child.putExtra("title", mChild.getText());
                intent_child.putExtra("tag", "child");
                startActivityForResult(intent_child, 5);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including after a picker closes. Android
        // delivers onActivityResult before onResume, so a later server reply can overwrite a label
        // the picker has just set.
        initMineMessage();
    }

    /**
     * Null until the first reply that parses with a non-null result. It is set on the OkHttp
     * worker thread and again in the handler, and read by the Child click.
     */
    private MineDataBean.ResultBean data_result;

    //用户信息接口请求
    private void initMineMessage() {
        // The token query value is the part after the first ":" in the saved token, so "a:b" sends
        // "b". A token with no colon makes split return one element and index 1 throws.
        String token_url = com.example.gaowen38.data.Constant.BASE_URL + "/oneTotal?token=" + SPUtils.getToken(UserMessageActivity.this).split(":")[1];
        // A new client is built for every call, so nothing is shared between requests.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(token_url)
                .get()
                .build();
        Call call = client.newCall(request);
        // enqueue calls back on an OkHttp worker thread, so views are not touched here; the result
        // goes through handler instead. On failure nothing happens, and the labels keep their
        // current text.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply, malformed JSON or a missing result each end the callback
                // silently, leaving data_result as it was.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                String json = response.body().string();
                MineDataBean bean;
                try {
                    bean = new Gson().fromJson(json, MineDataBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (bean == null || bean.getResult() == null) {
                    return;
                }
                data_result = bean.getResult();
                Message message = new Message();
                message.obj = data_result;
                // 5 is the only what value handleMessage acts on.
                message.what = 5;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, which is
     * the main thread, so handleMessage may update views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                data_result = (MineDataBean.ResultBean) msg.obj;
                // Gender arrives as an int and is shown as its number, so 1 shows "1".
                int age = data_result.getGender();
                mAge.setText(age + "");

                String mJobs = data_result.getNation();
                mJiG.setText(mJobs);
                //城市
                String presentCity = data_result.getPresentCity();
                mCity.setText(presentCity);

                //婚姻状况
                if (data_result.getMarital() == 0) {
                    mMarriage.setText("未婚");
                } else if (data_result.getMarital() == 1) {
                    mMarriage.setText("已婚");
                } else {
                    mMarriage.setText("离婚");
                }
                if (data_result.getChildren() == 0){
                    mChild.setText("无");
                }else {
                    mChild.setText("有");
                }
                int tall = data_result.getHeight();
                mTall.setText(tall + "");

                String hobby = data_result.getHobby();
                mHobby.setText(hobby);

                String job = data_result.getWork();
                mJob.setText(job);

                int record = data_result.getEducation();
                // The number is set first and then replaced by a mapped label: 0 or 1 gives
                // "初中及以下", 2 to 5 each get their own text, and 6 or more gives "博士及以上". A negative
                // value such as -1 matches no branch and stays as "-1".
                mRecord.setText(record + "");
                if (data_result.getEducation() == 0 || data_result.getEducation() == 1){
                    mRecord.setText("初中及以下");
                } else if (data_result.getEducation() == 2){
                    mRecord.setText("高中");
                } else if (data_result.getEducation() == 3){
                    mRecord.setText("专科");
                } else if (data_result.getEducation() == 4) {
                    mRecord.setText("本科");
                } else if (data_result.getEducation() == 5){
                    mRecord.setText("硕士");
                }else if (data_result.getEducation() >= 6){
                    mRecord.setText("博士及以上");
                }

            }

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //兴趣
        if (resultCode == 10) {
            hobby = data.getStringExtra("hobby");
            mHobby.setText(hobby);
            initMineMessage();

        } else if (resultCode == 20) {
            job = data.getStringExtra("job");
            mJob.setText(job);
        } else if (resultCode == 30) {
            tall = data.getStringExtra("tall");
            Log.e("tall", tall);
            mTall.setText(tall);
        } else if (resultCode == 40) {
            // Reads the int from the extras Bundle, where the other branches read string extras
            // directly.
            sex = data.getExtras().getInt("sex");
            System.out.println(sex + "1");
            if (sex == 1) {
                mChild.setText("无");
            } else {
                mChild.setText("有");
            }
        }else if (resultCode == 100){
            city = data.getStringExtra("city");
            Log.e("city---",city);
            mCity.setText(city);
        }else if (resultCode == 110){
            gender = data.getStringExtra("gender");
            mAge.setText(gender);
        } else if (resultCode == 120){
            nation = data.getStringExtra("nation");
            mJiG.setText(nation);
        }else if (resultCode == 130){
            place = data.getStringExtra("place");
            intro.setText(place);
        }else if (resultCode == 140){
            marriage = data.getStringExtra("marriage");
            mMarriage.setText(marriage);
        }
    }
}
