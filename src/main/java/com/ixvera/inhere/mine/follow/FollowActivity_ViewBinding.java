/*
 * Connects FollowActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, assigns it to the activity's field and puts debounced click listeners on
 * the two tab rows that forward to onClick. unbind undoes all of it. Utils.findRequiredView throws
 * when an id is missing, so the layout must contain every id listed here.
 */
package com.ixvera.inhere.mine.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.inhere.mine.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * The row views are kept so unbind can remove their listeners.
   */
  private View rlArticleView;

  private View rlLiveView;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Searches the whole window decor view, so it works only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.vArticle = Utils.findRequiredView(source, R.id.v_article, "field 'vArticle'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.vLive = Utils.findRequiredView(source, R.id.v_live, "field 'vLive'");
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_article, "method 'onClick'");
    rlArticleView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live, "method 'onClick'");
    rlLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticle = null;
    target.vArticle = null;
    target.vpContent = null;
    target.vLive = null;
    target.tvLive = null;

    // Removing the listeners drops their reference to the activity along with the nulled fields.
    rlArticleView.setOnClickListener(null);
    rlArticleView = null;
    rlLiveView.setOnClickListener(null);
    rlLiveView = null;
  }
}
