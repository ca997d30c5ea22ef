/*
 * Binds three views of PersonalDetailsActivity onto its fields by id and clears them on unbind; no
 * click listeners are attached. The list field is looked up under the home_fragment_rec id, and
 * each lookup throws if its view is absent.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.gaowen38.R;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  private PersonalDetailsActivity target;

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target, View source) {
    this.target = target;

    target.personalDetailsFh = Utils.findRequiredViewAsType(source, R.id.personal_details_fh, "field 'personalDetailsFh'", ImageView.class);
    target.personalDetailsXuanze = Utils.findRequiredViewAsType(source, R.id.personal_details_xuanze, "field 'personalDetailsXuanze'", ImageView.class);
    target.personaldetailsRec = Utils.findRequiredViewAsType(source, R.id.home_fragment_rec, "field 'personaldetailsRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    // Nulling target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalDetailsFh = null;
    target.personalDetailsXuanze = null;
    target.personaldetailsRec = null;
  }
}
