/*
 * Wires FragmentNew's view fields and click handling to an inflated view tree. bind looks up each
 * id with the finder, casts the view to the field's declared type and stores it on the target, and
 * unbind clears the same eleven fields. Four views get a listener that forwards to
 * target.onViewClicked, which branches on the view id: the image at fragment_one_all_layout and
 * the know, video and buy views. bind must run after the layout is inflated and before the
 * fragment reads any field, and after unbind every field is null.
 */
package com.base.mountain.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class FragmentNew$$ViewBinder<T extends FragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // every id bound here must exist in the inflated layout. The description string only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.fragment_one_all_layout, "field 'fragmentOneAllLayout' and method 'onViewClicked'");
    // castView casts to the field's type, so the view at fragment_one_all_layout must be an
    // ImageView here, because the fragment sets image resources on it.
    target.fragmentOneAllLayout = finder.castView(view, R.id.fragment_one_all_layout, "field 'fragmentOneAllLayout'");
    // The debouncing listener drops a further click that arrives in the same frame, so a quick
    // double tap starts one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_one_, "field 'fragmentOne'");
    target.fragmentOne = finder.castView(view, R.id.fragment_one_, "field 'fragmentOne'");
    view = finder.findRequiredView(source, R.id.fragment_one_one, "field 'fragmentOneOne'");
    target.fragmentOneOne = finder.castView(view, R.id.fragment_one_one, "field 'fragmentOneOne'");
    view = finder.findRequiredView(source, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    target.fragmentOneOneLayout = finder.castView(view, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_know, "field 'fragmentOneKnow' and method 'onViewClicked'");
    target.fragmentOneKnow = finder.castView(view, R.id.fragment_one_know, "field 'fragmentOneKnow'");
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
    // The carousel label is bound here because the fragment's repeating runnable reads and
    // rewrites its text, so it must be set before that runnable first runs.
    view = finder.findRequiredView(source, R.id.fragment_carousel_product_name, "field 'fragmentCarouselProductName'");
    target.fragmentCarouselProductName = finder.castView(view, R.id.fragment_carousel_product_name, "field 'fragmentCarouselProductName'");
  }

  /**
   * Nulls every bound field so the fragment stops referencing the destroyed views, and code that
   * runs afterwards and reads them gets null.
   */
  @Override public void unbind(T target) {
    target.fragmentOneAllLayout = null;
    target.fragmentOne = null;
    target.fragmentOneOne = null;
    target.fragmentOneOneLayout = null;
    target.fragmentOneKnow = null;
    target.fragmentOneVideo = null;
    target.fragmentOneVideoLayout = null;
    target.fragmentOneKnowLayout = null;
    target.fragmentOneBuy = null;
    target.fragmentOneLayout = null;
    target.fragmentCarouselProductName = null;
  }
}
