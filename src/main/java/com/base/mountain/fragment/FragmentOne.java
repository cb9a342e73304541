/*
 * Shows a product page whose subtitle block and lower block slide up into place each time the
 * fragment resumes, with the lower block starting half a second after the first. onCreateView
 * inflates the layout and binds the views, then onResume runs startAnimation, which relies on
 * those bound fields. Clicks on the know and video views open AllWebActivity with a web address in
 * extra_data, and the buy view opens ThreeLoginActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.ThreeLoginActivity;

public class FragmentOne extends Fragment {


    protected int layout;


    @Bind(R.id.fragment_one_)
    LinearLayout fragmentOne;

    @Bind(R.id.fragment_one_all_layout)
    LinearLayout fragmentOneAllLayout;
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);

        fragmentOneKnowLayout = (LinearLayout) view.findViewById(R.id.fragment_one_know_layout);
        fragmentOneVideoLayout = (LinearLayout) view.findViewById(R.id.fragment_one_video_layout);

        // Binding before the view is returned means the fields are set by the time onResume starts
        // the animation, since onResume follows onCreateView in the fragment lifecycle.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始动画
        startAnimation();
    }

    /**
     * Each call replays the slide from 1200 px below to the laid-out position. The later
     * setDuration(2000) overrides the 1000 in the chain, so each slide lasts two seconds.
     */
    private void startAnimation() {

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(fragmentOneOneLayout, "translationY", 1200, 0).setDuration(1000);
        animator1.setDuration(2000);
        animator1.start();

        // A fresh handler, created on the thread running onResume, delays the second slide by 500
        // ms, so that slide ends 2.5 s after resume.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentOneLayout, "translationY", 1200, 0).setDuration(1000);
                animator.setDuration(2000);
                animator.start();

            }
        }, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the next onCreateView binds them again to the new view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.fragment_one_know, R.id.fragment_one_video, R.id.fragment_one_all_layout, R.id.fragment_one_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_one_know:
                //跳转到了解蘑菇的页面
                startActivity(new Intent(getContext(), AllWebActivity.class).putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=crowd_funding&a=info&id=11"));
                break;
            case R.id.fragment_one_video:
                //跳转到视频页面
                startActivity(new Intent(getContext(), AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/jcsp/index.html"));
                break;
            case R.id.fragment_one_buy:
                startActivity(new Intent(getContext(), ThreeLoginActivity.class));

                break;
        }
    }


}
