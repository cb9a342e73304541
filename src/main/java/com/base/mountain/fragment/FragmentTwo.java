/*
 * Shows two clickable text views and a button that open fixed web pages, and slides two of its
 * panels up into place each time it resumes. onCreateView inflates the layout and binds the views,
 * onResume starts the slide animations, and onDestroyView unbinds, which nulls the view fields.
 * Clicks on the bound views arrive through onViewClicked, which picks a page address by view id
 * and passes it to AllWebActivity under the extra_data key.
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

/**
 * 做视频OR知识
 */

public class FragmentTwo extends Fragment {

    protected int layout;
    @Bind(R.id.fragment_one_)
    LinearLayout fragmentOne;
    @Bind(R.id.fragment_one_know)
    TextView fragmentOneKnow;
    @Bind(R.id.fragment_one_know_layout)
    LinearLayout fragmentOneKnowLayout;
    @Bind(R.id.fragment_one_video)
    TextView fragmentOneVideo;
    @Bind(R.id.fragment_one_video_layout)
    LinearLayout fragmentOneVideoLayout;
    @Bind(R.id.fragment_one_buy)
    Button fragmentOneBuy;

    @Bind(R.id.fragment_one_one)
    TextView fragmentOneOne;
    @Bind(R.id.fragment_one_one_layout)
    LinearLayout fragmentOneOneLayout;
    @Bind(R.id.fragment_one_layout)
    LinearLayout fragmentOneLayout;
    @Bind(R.id.fragment_one_all_layout)
    LinearLayout fragmentOneAllLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_one, container, false);
        fragmentOneKnowLayout = (LinearLayout) mainView.findViewById(R.id.fragment_one_know_layout);
        fragmentOneVideoLayout = (LinearLayout) mainView.findViewById(R.id.fragment_one_video_layout);
        initView();
        // bind assigns all ten view fields, including the two just set by findViewById, and
        // attaches the click listeners. It must come after inflation because it searches mainView.
        ButterKnife.bind(this, mainView);
        return mainView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning to this fragment replays the
        // slide-in.
        startAnimation();
    }

    private void initView() {

    }

    private void startAnimation() {
        // The later setDuration call is the one that holds, so the panel moves from 1200 pixels
        // below its laid-out position to 0 over 2000 ms.
        ObjectAnimator animatorOne = ObjectAnimator.ofFloat(fragmentOneOneLayout, "translationY", 1200, 0).setDuration(1000);
        animatorOne.setDuration(2000);
        animatorOne.start();

        // The Handler is created here on the main thread, so the delayed runnable also runs on
        // that thread, where view properties may be animated.
        Handler handler = new Handler();
        // slide in the second layout after a short delay
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // This slide starts at 500 ms and lasts 2000 ms, so it overlaps the first
                        // one and ends half a second after it.
                        ObjectAnimator animatorThree = ObjectAnimator.ofFloat(fragmentOneLayout, "translationY", 1200, 0).setDuration(1000);
                        animatorThree.setDuration(2000);
                        animatorThree.start();
                    }
                }
                , 500);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.fragment_one_know, R.id.fragment_one_video, R.id.fragment_one_buy, R.id.fragment_one_all_layout})
    public void onViewClicked(View view) {
        // An id that no case below handles, such as fragment_one_all_layout, falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.fragment_one_know:
                Intent intent1 = new Intent(getContext(), AllWebActivity.class);
                intent1.putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=crowd_funding&a=info&id=11");
                startActivity(intent1);
                break;
            case R.id.fragment_one_video:
                Intent intent2 = new Intent(getContext(), AllWebActivity.class);
                intent2.putExtra("extra_data", "https://info.sample-guide.example/jcsp/index.html");
                startActivity(intent2);
                break;
            case R.id.fragment_one_buy:
                Intent intent3 = new Intent(getContext(), AllWebActivity.class);
                intent3.putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=goods&id=23&u=0");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }
}
