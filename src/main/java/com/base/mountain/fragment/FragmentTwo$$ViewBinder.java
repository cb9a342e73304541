/*
 * Connects the views of a FragmentTwo instance to its fields and sends clicks on four of those
 * views to its onViewClicked method. bind finds each view by id in the source, casts it to the
 * field's type and stores it on the target. unbind clears the same ten fields again. The fragment
 * calls bind after inflating its layout and unbind when its view is destroyed.
 */
package com.base.mountain.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class FragmentTwo$$ViewBinder<T extends FragmentTwo> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of the ten ids makes binding
   * throw an exception whose message names the field from the description string. castView fails
   * in the same way if the view is not of the field's declared type. target is final so that the
   * click listeners below can capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_one_, "field 'fragmentOne'");
    target.fragmentOne = finder.castView(view, R.id.fragment_one_, "field 'fragmentOne'");
    // The description names both the field and the method because this view is needed for the
    // click binding as well as the field.
    view = finder.findRequiredView(source, R.id.fragment_one_know, "field 'fragmentOneKnow' and method 'onViewClicked'");
    target.fragmentOneKnow = finder.castView(view, R.id.fragment_one_know, "field 'fragmentOneKnow'");
    // The debouncing listener ignores repeat clicks that arrive before an earlier one has been
    // handled. It then passes the view to onViewClicked, which tells the four sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
    target.fragmentOneKnowLayout = finder.castView(view, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_video, "field 'fragmentOneVideo' and method 'onViewClicked'");
    target.fragmentOneVideo = finder.castView(view, R.id.fragment_one_video, "field 'fragmentOneVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
    target.fragmentOneVideoLayout = finder.castView(view, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_buy, "field 'fragmentOneBuy' and method 'onViewClicked'");
    target.fragmentOneBuy = finder.castView(view, R.id.fragment_one_buy, "field 'fragmentOneBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_one, "field 'fragmentOneOne'");
    target.fragmentOneOne = finder.castView(view, R.id.fragment_one_one, "field 'fragmentOneOne'");
    view = finder.findRequiredView(source, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    target.fragmentOneOneLayout = finder.castView(view, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
    target.fragmentOneLayout = finder.castView(view, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_all_layout, "field 'fragmentOneAllLayout' and method 'onViewClicked'");
    target.fragmentOneAllLayout = finder.castView(view, R.id.fragment_one_all_layout, "field 'fragmentOneAllLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.fragmentOne = null;
    target.fragmentOneKnow = null;
    target.fragmentOneKnowLayout = null;
    target.fragmentOneVideo = null;
    target.fragmentOneVideoLayout = null;
    target.fragmentOneBuy = null;
    target.fragmentOneOne = null;
    target.fragmentOneOneLayout = null;
    target.fragmentOneLayout = null;
    target.fragmentOneAllLayout = null;
  }
}
