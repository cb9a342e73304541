/*
 * Wires FragmentCarousel's annotated fields and click handler to the views of an inflated layout.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * target. Four of the views also get a listener that forwards to target.onViewClicked. unbind
 * undoes only the field half by nulling each field, so the fragment keeps no references to views
 * it no longer shows.
 */
package com.base.mountain.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class FragmentCarousel$$ViewBinder<T extends FragmentCarousel> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come directly after
    // the lookup of its own id.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.customCarouselView, "field 'customCarouselView'");
    // castView checks the found view against the field's type, here CarouselView, and fails with
    // the same member text on a mismatch.
    target.customCarouselView = finder.castView(view, R.id.customCarouselView, "field 'customCarouselView'");
    view = finder.findRequiredView(source, R.id.fragment_one_, "field 'fragmentOne'");
    target.fragmentOne = finder.castView(view, R.id.fragment_one_, "field 'fragmentOne'");
    view = finder.findRequiredView(source, R.id.fragment_carousel_product_name, "field 'fragmentCarouselProductName'");
    target.fragmentCarouselProductName = finder.castView(view, R.id.fragment_carousel_product_name, "field 'fragmentCarouselProductName'");
    view = finder.findRequiredView(source, R.id.fragment_one_one, "field 'fragmentOneOne'");
    target.fragmentOneOne = finder.castView(view, R.id.fragment_one_one, "field 'fragmentOneOne'");
    view = finder.findRequiredView(source, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    target.fragmentOneOneLayout = finder.castView(view, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_know, "field 'fragmentOneKnow' and method 'onViewClicked'");
    target.fragmentOneKnow = finder.castView(view, R.id.fragment_one_know, "field 'fragmentOneKnow'");
    // DebouncingOnClickListener ignores clicks that arrive after a handled click until its posted
    // re-enable runs, then passes the clicked view p0 on to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_one_video, "field 'fragmentOneVideo' and method 'onViewClicked'");
    target.fragmentOneVideo = finder.castView(view, R.id.fragment_one_video, "field 'fragmentOneVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
    target.fragmentOneVideoLayout = finder.castView(view, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
    target.fragmentOneKnowLayout = finder.castView(view, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
    view = finder.findRequiredView(source, R.id.fragment_one_buy, "field 'fragmentOneBuy' and method 'onViewClicked'");
    target.fragmentOneBuy = finder.castView(view, R.id.fragment_one_buy, "field 'fragmentOneBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
    target.fragmentOneLayout = finder.castView(view, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_one_all_layout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached to the views; only the fragment's references are dropped.
    target.customCarouselView = null;
    target.fragmentOne = null;
    target.fragmentCarouselProductName = null;
    target.fragmentOneOne = null;
    target.fragmentOneOneLayout = null;
    target.fragmentOneKnow = null;
    target.fragmentOneVideo = null;
    target.fragmentOneVideoLayout = null;
    target.fragmentOneKnowLayout = null;
    target.fragmentOneBuy = null;
    target.fragmentOneLayout = null;
  }
}
