/*
 * Connects the views of a MyFragmentVThree layout to the fragment's fields, routes their clicks to
 * the fragment, and undoes that wiring on request. The constructor looks up each required view in
 * the given root and writes typed references into the fragment's fields. For each clickable view
 * it installs a debouncing listener that calls the fragment's single onViewClicked(View) handler.
 * Views that only need a listener are kept solely in this object's private fields. unbind() may
 * run only once: it clears the fragment's fields, detaches every listener installed here and
 * forgets the views, so the binding no longer links fragment and views.
 */
package com.example.gaowen38.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.example.gaowen38.view.MyView.ArcImageView;

/**
 * Implements Unbinder so a caller holding only that interface can later tear down every binding
 * made here. An instance covers exactly one target and one view tree, and it cannot be reused
 * after unbind().
 */
public class MyFragmentVThree_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is non-null from construction until unbind(), and setting
   * it to null is what marks the binding as cleared.
   */
  private MyFragmentVThree target;

  /**
   * Each of these fields keeps one view that received a click listener in the constructor, so
   * unbind() can remove that listener without searching the tree again. Views bound only to a
   * fragment field, with no listener, get no slot here.
   */
  private View view7f090416;
  private View view7f09041b;
  private View view7f090422;
  private View view7f09040d;
  private View view7f09040c;
  private View view7f090414;
  private View view7f090413;
  private View view7f09041d;
  private View view7f09041c;
  private View view7f090425;
  private View view7f090415;
  private View view7f090401;
  private View view7f090426;
  private View view7f090424;
  private View view7f090407;
  private View view7f090405;
  private View view7f090408;
  private View view7f090403;
  private View view7f090411;
  private View view7f090410;
  private View view7f090412;
  private View view7f090420;
  private View view7f09041f;
  private View view7f090419;
  private View view7f09040f;
  private View view7f09041a;
  private View view7f090418;
  private View view7f090417;
  private View view7f090421;
  private View view7f09041e;
  private View view7f09040b;
  private View view7f090439;
  private View view7f09043c;
  private View view7f09043b;
  private View view7f09043a;
  private View view7f09040a;
  private View view7f090406;
  private View view7f090409;
  private View view7f090404;

  /**
   * Must run on the UI thread, since it reads the view hierarchy and sets listeners. ButterKnife's
   * Utils throws an IllegalStateException, quoting the description string, when an id is absent
   * from source or the found view has the wrong class. A layout missing any of these ids therefore
   * fails here rather than later with a null field.
   */
  @UiThread
  public MyFragmentVThree_ViewBinding(final MyFragmentVThree target, View source) {
    // Saved for unbind(). The listeners below do not read this field; they capture the final
    // parameter, so each listener keeps its own reference to the fragment until it is removed.
    this.target = target;

    // Reused scratch reference. Each block finds a view, optionally casts it into a fragment
    // field, copies it into its own private slot, then attaches the listener.
    View view;
    // This view gets no listener and no private slot because only the field binding is requested.
    // findRequiredViewAsType combines the lookup with the class check against ArcImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.my_fragment_vthree_backgraound, "field 'image'", ArcImageView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_heade, "field 'myFragmentVthreeHeade' and method 'onViewClicked'");
    // castView checks the view already found against ImageView and returns it typed. Passing the
    // id again lets a failure message name that id.
    target.myFragmentVthreeHeade = Utils.castView(view, R.id.my_fragment_vthree_heade, "field 'myFragmentVthreeHeade'", ImageView.class);
    // Saved before the listener is set, so unbind() can later reach exactly this view object.
    view7f090416 = view;
    // Each clickable view gets its own anonymous listener, and all of them delegate to the same
    // fragment method. ButterKnife's debouncing base class gates doClick behind a flag shared by
    // all its instances and reopened by a runnable posted back to the main thread. A second tap on
    // any bound view before that runnable runs is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell sources apart
        // itself, for example by v.getId(). A new clickable view added here needs a matching case
        // there.
        target.onViewClicked(v);
      }
    });
    // Same pattern as above, cast to TextView. The order of these blocks only decides which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_name, "field 'myFragmentVthreeName' and method 'onViewClicked'");
    target.myFragmentVthreeName = Utils.castView(view, R.id.my_fragment_vthree_name, "field 'myFragmentVthreeName'", TextView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_singature, "field 'myFragmentVthreeSingature' and method 'onViewClicked'");
    target.myFragmentVthreeSingature = Utils.castView(view, R.id.my_fragment_vthree_singature, "field 'myFragmentVthreeSingature'", TextView.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A count and its label are separate views with separate listeners, so a tap on either one
    // reaches onViewClicked with a different v.
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_attention_num, "field 'myFragmentVthreeAttentionNum' and method 'onViewClicked'");
    target.myFragmentVthreeAttentionNum = Utils.castView(view, R.id.my_fragment_vthree_attention_num, "field 'myFragmentVthreeAttentionNum'", TextView.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_attention, "field 'myFragmentVthreeAttention' and method 'onViewClicked'");
    target.myFragmentVthreeAttention = Utils.castView(view, R.id.my_fragment_vthree_attention, "field 'myFragmentVthreeAttention'", TextView.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_fan_num, "field 'myFragmentVthreeFanNum' and method 'onViewClicked'");
    target.myFragmentVthreeFanNum = Utils.castView(view, R.id.my_fragment_vthree_fan_num, "field 'myFragmentVthreeFanNum'", TextView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_fan, "field 'myFragmentVthreeFan' and method 'onViewClicked'");
    target.myFragmentVthreeFan = Utils.castView(view, R.id.my_fragment_vthree_fan, "field 'myFragmentVthreeFan'", TextView.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_praise_num, "field 'myFragmentVthreePraiseNum' and method 'onViewClicked'");
    target.myFragmentVthreePraiseNum = Utils.castView(view, R.id.my_fragment_vthree_praise_num, "field 'myFragmentVthreePraiseNum'", TextView.class);
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_praise, "field 'myFragmentVthreePraise' and method 'onViewClicked'");
    target.myFragmentVthreePraise = Utils.castView(view, R.id.my_fragment_vthree_praise, "field 'myFragmentVthreePraise'", TextView.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_v_item, "field 'myFragmentVthreeVItem' and method 'onViewClicked'");
    target.myFragmentVthreeVItem = Utils.castView(view, R.id.my_fragment_vthree_v_item, "field 'myFragmentVthreeVItem'", TextView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Image and text bindings are interleaved. The class given to castView has to match the
    // layout's widget, or construction fails with a wrong-type error for that field.
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_gengduo, "field 'myFragmentVthreeGengduo' and method 'onViewClicked'");
    target.myFragmentVthreeGengduo = Utils.castView(view, R.id.my_fragment_vthree_gengduo, "field 'myFragmentVthreeGengduo'", ImageView.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_V_image, "field 'myFragmentVthreeVImage' and method 'onViewClicked'");
    target.myFragmentVthreeVImage = Utils.castView(view, R.id.my_fragment_vthree_V_image, "field 'myFragmentVthreeVImage'", ImageView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_v_text, "field 'myFragmentVthreeVText' and method 'onViewClicked'");
    target.myFragmentVthreeVText = Utils.castView(view, R.id.my_fragment_vthree_v_text, "field 'myFragmentVthreeVText'", TextView.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_v_gengduo, "field 'myFragmentVthreeVGengduo' and method 'onViewClicked'");
    target.myFragmentVthreeVGengduo = Utils.castView(view, R.id.my_fragment_vthree_v_gengduo, "field 'myFragmentVthreeVGengduo'", ImageView.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_tem, "field 'myFragmentVthreeActivityTem' and method 'onViewClicked'");
    target.myFragmentVthreeActivityTem = Utils.castView(view, R.id.my_fragment_vthree_activity_tem, "field 'myFragmentVthreeActivityTem'", TextView.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_iamge, "field 'myFragmentVthreeActivityIamge' and method 'onViewClicked'");
    target.myFragmentVthreeActivityIamge = Utils.castView(view, R.id.my_fragment_vthree_activity_iamge, "field 'myFragmentVthreeActivityIamge'", ImageView.class);
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_text, "field 'myFragmentVthreeActivityText' and method 'onViewClicked'");
    target.myFragmentVthreeActivityText = Utils.castView(view, R.id.my_fragment_vthree_activity_text, "field 'myFragmentVthreeActivityText'", TextView.class);
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_gengduo, "field 'myFragmentVthreeActivityGengduo' and method 'onViewClicked'");
    target.myFragmentVthreeActivityGengduo = Utils.castView(view, R.id.my_fragment_vthree_activity_gengduo, "field 'myFragmentVthreeActivityGengduo'", ImageView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_dongtai_item, "field 'myFragmentVthreeDongtaiItem' and method 'onViewClicked'");
    target.myFragmentVthreeDongtaiItem = Utils.castView(view, R.id.my_fragment_vthree_dongtai_item, "field 'myFragmentVthreeDongtaiItem'", TextView.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_dongtai_image, "field 'myFragmentVthreeDongtaiImage' and method 'onViewClicked'");
    target.myFragmentVthreeDongtaiImage = Utils.castView(view, R.id.my_fragment_vthree_dongtai_image, "field 'myFragmentVthreeDongtaiImage'", ImageView.class);
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_dongtai_text, "field 'myFragmentVthreeDongtaiText' and method 'onViewClicked'");
    target.myFragmentVthreeDongtaiText = Utils.castView(view, R.id.my_fragment_vthree_dongtai_text, "field 'myFragmentVthreeDongtaiText'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_shezhi_item, "field 'myFragmentVthreeShezhiItem' and method 'onViewClicked'");
    target.myFragmentVthreeShezhiItem = Utils.castView(view, R.id.my_fragment_vthree_shezhi_item, "field 'myFragmentVthreeShezhiItem'", TextView.class);
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_shezhi_image, "field 'myFragmentVthreeShezhiImage' and method 'onViewClicked'");
    target.myFragmentVthreeShezhiImage = Utils.castView(view, R.id.my_fragment_vthree_shezhi_image, "field 'myFragmentVthreeShezhiImage'", ImageView.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_heimingdan_item, "field 'myFragmentVthreeHeimingdanItem' and method 'onViewClicked'");
    target.myFragmentVthreeHeimingdanItem = Utils.castView(view, R.id.my_fragment_vthree_heimingdan_item, "field 'myFragmentVthreeHeimingdanItem'", TextView.class);
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_dongtai_gengduo, "field 'myFragmentVthreeDongtaiGengduo' and method 'onViewClicked'");
    target.myFragmentVthreeDongtaiGengduo = Utils.castView(view, R.id.my_fragment_vthree_dongtai_gengduo, "field 'myFragmentVthreeDongtaiGengduo'", ImageView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_heimingdan_text, "field 'myFragmentVthreeHeimingdanText' and method 'onViewClicked'");
    target.myFragmentVthreeHeimingdanText = Utils.castView(view, R.id.my_fragment_vthree_heimingdan_text, "field 'myFragmentVthreeHeimingdanText'", TextView.class);
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_heimingdan_image, "field 'myFragmentVthreeHeimingdanImage' and method 'onViewClicked'");
    target.myFragmentVthreeHeimingdanImage = Utils.castView(view, R.id.my_fragment_vthree_heimingdan_image, "field 'myFragmentVthreeHeimingdanImage'", ImageView.class);
    view7f090418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_heimingdan_gengduo, "field 'myFragmentVthreeHeimingdanGengduo' and method 'onViewClicked'");
    target.myFragmentVthreeHeimingdanGengduo = Utils.castView(view, R.id.my_fragment_vthree_heimingdan_gengduo, "field 'myFragmentVthreeHeimingdanGengduo'", ImageView.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_shezhi_text, "field 'myFragmentVthreeShezhiText' and method 'onViewClicked'");
    target.myFragmentVthreeShezhiText = Utils.castView(view, R.id.my_fragment_vthree_shezhi_text, "field 'myFragmentVthreeShezhiText'", TextView.class);
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_shezhi_gengduo, "field 'myFragmentVthreeShezhiGengduo' and method 'onViewClicked'");
    target.myFragmentVthreeShezhiGengduo = Utils.castView(view, R.id.my_fragment_vthree_shezhi_gengduo, "field 'myFragmentVthreeShezhiGengduo'", ImageView.class);
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This binding casts to NestedScrollView and still gets a click listener, so taps on the
    // scroll container itself also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_addres, "field 'myFragmentVthreeAddres' and method 'onViewClicked'");
    target.myFragmentVthreeAddres = Utils.castView(view, R.id.my_fragment_vthree_addres, "field 'myFragmentVthreeAddres'", NestedScrollView.class);
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three field-only bindings start here. They get no listener and no private slot, so unbind()
    // has nothing to detach and only clears the field. This lookup is untyped, so the field
    // receives a plain View.
    target.myFragmentVthreeActivityErjiView = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_erji_view, "field 'myFragmentVthreeActivityErjiView'");
    // Typed lookup and class check in one call, as with the first field.
    target.myFragmentVthreeSite = Utils.findRequiredViewAsType(source, R.id.my_fragment_vthree_site, "field 'myFragmentVthreeSite'", TextView.class);
    // Last field-only binding, checked against ImageView by the same helper.
    target.myFragmentVthreeVipImg = Utils.findRequiredViewAsType(source, R.id.my_fragment_vthree_vip_img, "field 'myFragmentVthreeVipImg'", ImageView.class);
    // The next eight views get a listener but no fragment field. The description mentions only the
    // method, and the private slot is the only reference kept to these views.
    view = Utils.findRequiredView(source, R.id.my_three_all_activity, "method 'onViewClicked'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern. A tap here also lands in onViewClicked, with this view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.my_three_unpaid, "method 'onViewClicked'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_three_generation, "method 'onViewClicked'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_three_consumption, "method 'onViewClicked'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only bindings continue for four more views. Each must exist in source even though the
    // fragment never stores it.
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_ziliao, "method 'onViewClicked'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_iamge_ziliao, "method 'onViewClicked'");
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_text_ziliao, "method 'onViewClicked'");
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. A new one added after it needs a private slot above and a matching detach pair
    // at the end of unbind().
    view = Utils.findRequiredView(source, R.id.my_fragment_vthree_activity_gengduo_ziliao, "method 'onViewClicked'");
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is cleared next. The local keeps the fragment
    // reachable for the field resets below.
    MyFragmentVThree target = this.target;
    // A repeated call fails fast here instead of throwing a NullPointerException on a view slot
    // that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Each fragment field set by the constructor is reset, including the four that have no
    // listener. Fragment code that runs after unbind() sees null here, not a stale view.
    target.image = null;
    target.myFragmentVthreeHeade = null;
    target.myFragmentVthreeName = null;
    target.myFragmentVthreeSingature = null;
    target.myFragmentVthreeAttentionNum = null;
    target.myFragmentVthreeAttention = null;
    target.myFragmentVthreeFanNum = null;
    target.myFragmentVthreeFan = null;
    target.myFragmentVthreePraiseNum = null;
    target.myFragmentVthreePraise = null;
    target.myFragmentVthreeVItem = null;
    target.myFragmentVthreeGengduo = null;
    target.myFragmentVthreeVImage = null;
    target.myFragmentVthreeVText = null;
    target.myFragmentVthreeVGengduo = null;
    target.myFragmentVthreeActivityTem = null;
    target.myFragmentVthreeActivityIamge = null;
    target.myFragmentVthreeActivityText = null;
    target.myFragmentVthreeActivityGengduo = null;
    target.myFragmentVthreeDongtaiItem = null;
    target.myFragmentVthreeDongtaiImage = null;
    target.myFragmentVthreeDongtaiText = null;
    target.myFragmentVthreeShezhiItem = null;
    target.myFragmentVthreeShezhiImage = null;
    target.myFragmentVthreeHeimingdanItem = null;
    target.myFragmentVthreeDongtaiGengduo = null;
    target.myFragmentVthreeHeimingdanText = null;
    target.myFragmentVthreeHeimingdanImage = null;
    target.myFragmentVthreeHeimingdanGengduo = null;
    target.myFragmentVthreeShezhiText = null;
    target.myFragmentVthreeShezhiGengduo = null;
    // The scroll container's field is reset the same way as the plain views.
    target.myFragmentVthreeAddres = null;
    target.myFragmentVthreeActivityErjiView = null;
    target.myFragmentVthreeSite = null;
    target.myFragmentVthreeVipImg = null;

    // Detaching before dropping the slot matters. A null listener on the view releases the
    // anonymous listener and the fragment reference it captured, so a view that lives on no longer
    // keeps the fragment reachable.
    view7f090416.setOnClickListener(null);
    // Nulling the slot releases this object's hold on the view. The same pair repeats for every
    // slot in declaration order.
    view7f090416 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    // The click-only views are handled the same way. For them the slot is the only reference being
    // dropped, since the fragment never held one.
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    // After this final pair the binding keeps no views, no target and no listeners. Any further
    // unbind() hits the check at the top.
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
  }
}
