/*
 * Finds a RecommendRecAdapter.ViewHolder's six row views by id in its item view, and unbind nulls
 * them all. Each lookup fails with the quoted field text if the view is missing or of another
 * type.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;

public class RecommendRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendRecAdapter.ViewHolder target;

  @UiThread
  public RecommendRecAdapter$ViewHolder_ViewBinding(RecommendRecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every one of these ids must exist in the row layout the adapter inflates, or construction
    // throws.
    target.txtTeamPrice = Utils.findRequiredViewAsType(source, R.id.txt_team_price, "field 'txtTeamPrice'", TextView.class);
    target.imgBest = Utils.findRequiredViewAsType(source, R.id.img_best, "field 'imgBest'", ImageView.class);
    target.txtTeam = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'txtTeam'", TextView.class);
    target.txtPfOr = Utils.findRequiredViewAsType(source, R.id.txt_pf_or, "field 'txtPfOr'", TextView.class);
    target.txtZb = Utils.findRequiredViewAsType(source, R.id.txt_zb, "field 'txtZb'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", StarRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRecAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTeamPrice = null;
    target.imgBest = null;
    target.txtTeam = null;
    target.txtPfOr = null;
    target.txtZb = null;
    target.ratingBar = null;
  }
}
