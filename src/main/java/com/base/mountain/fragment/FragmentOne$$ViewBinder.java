/*
 * Wires FragmentOne's ten view fields to an inflated view tree. bind finds each id with the
 * finder, casts the view to the field's type and stores it, and unbind sets the same ten fields to
 * null. The know, video, buy and fragment_one_all_layout views get click listeners that all
 * forward to target.onViewClicked, which branches on the view id. bind has to run after inflation
 * and before the fragment touches the fields.
 */
package com.base.mountain.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class FragmentOne$$ViewBinder<T extends FragmentOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the field if the id is missing from source,
    // so the fragment_one layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.fragment_one_, "field 'fragmentOne'");
    target.fragmentOne = finder.castView(view, R.id.fragment_one_, "field 'fragmentOne'");
    view = finder.findRequiredView(source, R.id.fragment_one_one, "field 'fragmentOneOne'");
    target.fragmentOneOne = finder.castView(view, R.id.fragment_one_one, "field 'fragmentOneOne'");
    view = finder.findRequiredView(source, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    target.fragmentOneOneLayout = finder.castView(view, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_know, "field 'fragmentOneKnow' and method 'onViewClicked'");
    target.fragmentOneKnow = finder.castView(view, R.id.fragment_one_know, "field 'fragmentOneKnow'");
    // Debounced, so a second tap in the same frame is dropped and onViewClicked starts one
    // activity per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_video, "field 'fragmentOneVideo' and method 'onViewClicked'");
    target.fragmentOneVideo = finder.castView(view, R.id.fragment_one_video, "field 'fragmentOneVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
    target.fragmentOneVideoLayout = finder.castView(view, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
    target.fragmentOneKnowLayout = finder.castView(view, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_buy, "field 'fragmentOneBuy' and method 'onViewClicked'");
    target.fragmentOneBuy = finder.castView(view, R.id.fragment_one_buy, "field 'fragmentOneBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
    target.fragmentOneLayout = finder.castView(view, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
    // Unlike FragmentNew's binder, this field is cast to LinearLayout, so the view with this id in
    // FragmentOne's layout must be a LinearLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.fragment_one_all_layout, "field 'fragmentOneAllLayout' and method 'onViewClicked'");
    target.fragmentOneAllLayout = finder.castView(view, R.id.fragment_one_all_layout, "field 'fragmentOneAllLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the references so the fragment does not keep the destroyed view tree reachable. The
   * order of these assignments does not matter, since nothing is read here.
   */
  @Override public void unbind(T target) {
    target.fragmentOne = null;
    target.fragmentOneOne = null;
    target.fragmentOneOneLayout = null;
    target.fragmentOneKnow = null;
    target.fragmentOneVideo = null;
    target.fragmentOneVideoLayout = null;
    target.fragmentOneKnowLayout = null;
    target.fragmentOneBuy = null;
    target.fragmentOneLayout = null;
    target.fragmentOneAllLayout = null;
  }
}
