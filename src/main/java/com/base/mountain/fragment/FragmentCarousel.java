/*
 * Fragment showing an image carousel with a looping headline animation and three tappable views
 * that open web pages. onCreateView inflates the layout, schedules runnable, binds the fields and
 * configures the carousel, whose pages viewListener builds from sampleImages. runnable flips the
 * product text between two values, slides the label and panels in, then reposts itself on handler
 * every 5000 ms until onDestroyView removes it. onViewClicked starts AllWebActivity with a fixed
 * page address in the extra_data extra, chosen by the clicked view's id.
 */
package com.base.mountain.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.activity.AllWebActivity;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

public class FragmentCarousel extends Fragment {


    int NUMBER_OF_PAGES = 5;
    /**
     * Shared by onCreateView and onDestroyView so the repeating runnable can be cancelled;
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    final Handler handler = new Handler();
    protected int layout;
    @Bind(R.id.customCarouselView)
    CarouselView customCarouselView;
    @Bind(R.id.fragment_one_)
    LinearLayout fragmentOne;
    @Bind(R.id.fragment_carousel_product_name)
    TextView fragmentCarouselProductName;
    @Bind(R.id.fragment_one_one)
    TextView fragmentOneOne;
    @Bind(R.id.fragment_one_one_layout)
    LinearLayout fragmentOneOneLayout;
    @Bind(R.id.fragment_one_know)
    TextView fragmentOneKnow;
    @Bind(R.id.fragment_one_video)
    TextView fragmentOneVideo;
    @Bind(R.id.fragment_one_video_layout)
    LinearLayout fragmentOneVideoLayout;
    @Bind(R.id.fragment_one_know_layout)
    LinearLayout fragmentOneKnowLayout;
    @Bind(R.id.fragment_one_buy)
    Button fragmentOneBuy;
    @Bind(R.id.fragment_one_layout)
    LinearLayout fragmentOneLayout;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Toggles on the current label: the first value switches to the second, and anything
            // else, including the layout's initial text, switches to the first, with the subtitle
            // changed to match.
            if (fragmentCarouselProductName.getText().toString().equals("松茸")) {
                fragmentCarouselProductName.setText("蘑菇");
                fragmentOneOne.setText("甄选7~12cm鲜蘑菇");
            } else {
                fragmentCarouselProductName.setText("松茸");
                fragmentOneOne.setText("甄选7~12cm鲜松茸");
            }

            // Slides the label from 1200 px left of its place back to its laid-out position over
            // 2000 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentCarouselProductName, "translationX", -1200f, 0);
            animator.setDuration(2000);
            animator.start();

            ObjectAnimator animator11 = ObjectAnimator.ofFloat(fragmentOneOneLayout, "translationY", 1200f, 0);
            animator11.setDuration(1000);
            // The later setDuration replaces the earlier one, so this slide lasts 2000 ms.
            animator11.setDuration(2000);
            animator11.start();

            // Starts the lower panel's slide 500 ms after the others, staggering the entrance.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(fragmentOneLayout, "translationY", 1200f, 0);
                    animator2.setDuration(1000);
                    animator2.setDuration(2000);
                    animator2.start();
                }
            }, 500);

            // Reposts through the fragment's handler, repeating the cycle every 5000 ms, so
            // onDestroyView can cancel it.
            FragmentCarousel.this.handler.postDelayed(this, 5000);
        }
    };
    /**
     * Five drawable ids, one per carousel page, in display order.
     */
    int[] sampleImages = {R.mipmap.image_1,R.mipmap.image_2,R.mipmap.image_3, R.mipmap.image_4, R.mipmap.image_5};
    String[] sampleTitles = {"Orange", "Grapes", "Strawberry", "Cherry", "Apricot"};

    ViewListener viewListener = new ViewListener() {

        @Override
        public View setViewForPosition(int position) {
            // Inflates a fresh page for each position with no parent; position indexes
            // sampleImages, so it must stay below the page count set from sampleImages.length.
            View customView = getLayoutInflater(Bundle.EMPTY).inflate(R.layout.view_custom, null);
            //set view attributes here
            ImageView fruitImageView = (ImageView) customView.findViewById(R.id.fruitImageView);


            fruitImageView.setImageResource(sampleImages[position]);
            return customView;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_carousel, container, false);
        fragmentOneKnowLayout = (LinearLayout) view.findViewById(R.id.fragment_one_know_layout);
        fragmentOneVideoLayout = (LinearLayout) view.findViewById(R.id.fragment_one_video_layout);
        // Must come before the carousel setup, which reads customCarouselView.
        // Posted, so the first run comes after ButterKnife.bind below has filled the fields.
        handler.postDelayed(runnable, 1);
        ButterKnife.bind(this, view);////绑定 bind()
        // Page count comes from sampleImages, so the positions passed to viewListener stay in
        // range; pages advance every 4000 ms.
        customCarouselView.setPageCount(sampleImages.length);
        customCarouselView.setSlideInterval(4000);
        customCarouselView.setViewListener(viewListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops the 5 s cycle, which would otherwise read the fields that unbind has nulled.
        handler.removeCallbacks(runnable);
    }

    @OnClick({R.id.fragment_one_know, R.id.fragment_one_video, R.id.fragment_one_buy, R.id.fragment_one_all_layout})
    public void onViewClicked(View view) {
        // Each case builds an explicit intent for AllWebActivity carrying the page address under
        // extra_data; ids with no case start nothing.
        switch (view.getId()) {
            case R.id.fragment_one_know:
                Intent itemIntent = new Intent(getContext(), AllWebActivity.class);
                itemIntent.putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=crowd_funding&a=info&id=11");

                startActivity(itemIntent);
                break;
            case R.id.fragment_one_video:
                Intent itemIntent1 = new Intent(getContext(), AllWebActivity.class);
                itemIntent1.putExtra("extra_data", "https://info.sample-guide.example/jcsp/index.html");
                startActivity(itemIntent1);
                break;
            case R.id.fragment_one_buy:
                Intent itemIntent2 = new Intent(getContext(), AllWebActivity.class);
                itemIntent2.putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=goods&id=23&u=0");
                startActivity(itemIntent2);
                break;
        }
    }


}
