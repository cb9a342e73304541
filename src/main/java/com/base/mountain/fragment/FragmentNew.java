/*
 * Shows a two-product carousel. A repeating runnable on the fragment's handler swaps the product
 * name, image and subtitle, slides those views in from off-screen, and reposts itself every five
 * seconds until onDestroyView removes it. onCreateView inflates the layout, queues the first
 * carousel step and binds the views; both the runnable and the click handler depend on the bound
 * fields. Clicks on the know, video and buy views each start AllWebActivity with a web address in
 * the extra_data extra.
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

public class FragmentNew extends Fragment {


    protected int layout;


    @Bind(R.id.fragment_one_)
    LinearLayout fragmentOne;

    @Bind(R.id.fragment_one_all_layout)
    ImageView fragmentOneAllLayout;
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
    @Bind(R.id.fragment_carousel_product_name)
    TextView fragmentCarouselProductName;


    /**
     * Handler() attaches to the looper of the thread that constructs the fragment, so the carousel
     * steps run on that thread and can touch views. This one handler is shared by the first post,
     * the runnable's repost and the removal in onDestroyView.
     */
    final Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Toggles between the two names. When the label shows the first name, the second name,
            // image_five and its subtitle go in; any other text leads to the first name, one_back
            // and its subtitle. So the first run shows the first name unless the layout already
            // starts with it, and later runs alternate every five seconds.
            if (fragmentCarouselProductName.getText().toString().equals("松茸")) {
                fragmentCarouselProductName.setText("蘑菇");
                fragmentOneAllLayout.setImageResource(R.drawable.image_five);
                fragmentOneOne.setText("甄选7~12cm鲜蘑菇");
            } else {
                fragmentCarouselProductName.setText("松茸");
                fragmentOneAllLayout.setImageResource(R.drawable.one_back);
                fragmentOneOne.setText("甄选7~12cm鲜松茸");
            }

            // The image and the label slide in together, from 1200 px left of their laid-out
            // position to 0, over two seconds.
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(fragmentOneAllLayout, "translationX", -1200, 0);
            animator3.setDuration(2000);
            animator3.start();

            ObjectAnimator animator1 = ObjectAnimator.ofFloat(fragmentCarouselProductName, "translationX", -1200, 0);
            animator1.setDuration(2000);
            animator1.start();

            // The later setDuration(2000) replaces the 1000 passed in this chain, so this slide
            // from 1200 px below also lasts two seconds.
            ObjectAnimator animator11 = ObjectAnimator.ofFloat(fragmentOneOneLayout, "translationY", 1200, 0).setDuration(1000);
            animator11.setDuration(2000);
            animator11.start();


            // The lower block starts 500 ms later on a separate handler, so its slide ends at 2.5
            // s, leaving 2.5 s before the next five-second step.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(fragmentOneLayout, "translationY", 1200, 0).setDuration(1000);
                    animator2.setDuration(2000);
                    animator2.start();
                }
            }, 500);
            // Repost on the fragment's handler so onDestroyView can cancel the carousel
            FragmentNew.this.handler.postDelayed(this, 5000);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, container, false);

        fragmentOneKnowLayout = (LinearLayout) view.findViewById(R.id.fragment_one_know_layout);
        fragmentOneVideoLayout = (LinearLayout) view.findViewById(R.id.fragment_one_video_layout);

        // The 1 ms post cannot run before this method returns, because the handler's queue is
        // drained on the same thread that is now inside onCreateView. By the time the first step
        // reads the fields, the bind below has already set them.
        handler.postDelayed(runnable, 1);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbind has nulled the fields, the queued runnable must not run again.
        // removeCallbacks drops its pending post, and since it reposts only from inside run,
        // nothing queues it again.
        ButterKnife.unbind(this);
        handler.removeCallbacks(runnable);
    }

    @OnClick({R.id.fragment_one_know, R.id.fragment_one_video, R.id.fragment_one_all_layout, R.id.fragment_one_buy})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The know and video cases open the same addresses as
        // in FragmentOne.
        switch (view.getId()) {
            case R.id.fragment_one_know:
                startActivity(new Intent(getContext(), AllWebActivity.class).putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=crowd_funding&a=info&id=11"));
                break;
            case R.id.fragment_one_video:
                startActivity(new Intent(getContext(), AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/jcsp/index.html"));
                break;
            // Here buy opens the goods page directly, while FragmentOne's buy opens the login screen.
            case R.id.fragment_one_buy:
                startActivity(new Intent(getContext(), AllWebActivity.class).putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=goods&id=23&u=0"));

                break;
        }
    }


}
