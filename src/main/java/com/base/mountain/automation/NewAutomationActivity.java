/*
 * Runs a carousel of six PageFragment pages in one container, showing only the current one, with a
 * row of radio buttons in a horizontal scroll view marking it. Every page change goes through
 * setCurTab. A background thread ticks every timeSleep ms and the main-thread handler moves to the
 * next page, a horizontal swipe moves one page either way, and both of these wrap at the ends.
 * Checking a button jumps to its page. Clicking a button clears flag so ticks are ignored until
 * the next swipe, and onDestroy clears stopFlag to end the thread.
 */
package com.base.mountain.automation;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.mountain.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak") public class NewAutomationActivity extends FragmentActivity {
    private RadioButton rb1, rb2, rb3, rb4, rb5, rb6;
    private HorizontalScrollView hscrv;
    private RadioGroup rg;
    private float xTmp1, xTmp2, yTmp1, yTmp2;
    private List<Fragment> fragment = new ArrayList<>();
    private int oldIndex = 0, max;// oldIndext表示当前page，max最大Fragment页数
    private long timeSleep = 3000;// 切换page的停顿时间
    private boolean stopFlag = true;// 控制当程序终止时循环线程的结束
    private boolean flag = true;// 控制点击后停止自动切换page

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_automation);
        titleSet();
        setFragment();
        // max is the last valid index, 5 for six pages, so it can only be set once setFragment has
        // filled the list.
        max = fragment.size() - 1;//减一
        initView();
        new Thread(new ThreadShow()).start();
    }

    // 设置碎片
    private void setFragment() {
        for (int i = 1; i <= 6; i++) {
            fragment.add(PageFragment.newInstance(i));
        }
    }

    // 初始化fragment的显隐
    private void initView() {
        FragmentTransaction trx = getFragmentManager().beginTransaction();
        // Every page is added hidden up front, so later moves only hide and show; the add inside
        // setCurTab covers a page not yet added.
        for (int i = 0; i < fragment.size(); i++) {
            trx.add(R.id.fl1, fragment.get(i)).hide(fragment.get(i));
        }
        trx.show(fragment.get(0)).commit();

        // oldIndex is still 0 here, so this call changes nothing; the transaction above has
        // already shown page 0.
        setCurTab(0, true);
    }

    // 切换page,newIndex表示将得到page显示page的下标,flag表示是否在形式上顺向
    public void setCurTab(int newIndex, boolean flag) {
        // Out-of-range indexes are clamped, e.g. 7 becomes 5 and -1 becomes 0. The flag parameter
        // shadows the field of the same name and only picks the animation.
        if (newIndex < 0) {
            newIndex = 0;
        }
        if (newIndex >= fragment.size()) {
            newIndex = fragment.size() - 1;
        }
        if (oldIndex != newIndex) {
            FragmentTransaction trx = getFragmentManager().beginTransaction();
            // Only backward moves get the custom animators; forward moves switch with none.
            if (!flag) {
                trx.setCustomAnimations(R.animator.in_left_right,R.animator.out_right_left);
            }
            trx.hide(fragment.get(oldIndex));
            if (!fragment.get(newIndex).isAdded()) {
                trx.add(R.id.fl1, fragment.get(newIndex));
            }
            trx.show(fragment.get(newIndex)).commitAllowingStateLoss();
            // oldIndex is updated before titleFollow checks a button, so the check-change listener
            // that this fires finds num equal to oldIndex and does nothing.
            oldIndex = newIndex;
            titleFollow(newIndex);
        }
    }

    private void titleSet() {
        rg = (RadioGroup) findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                // The button's tag is parsed as a page index. Going from the last page to 0 counts
                // as forward and from 0 to the last page as backward, so these jumps take the
                // direction of a wrap-around move.
                int num = Integer.parseInt(rb.getTag().toString());
                if (oldIndex == max && num == 0) {
                    setCurTab(num, true);
                } else if (oldIndex == 0 && num == max) {
                    setCurTab(num, false);
                } else if (num > oldIndex) {
                    setCurTab(num, true);
                } else if (num < oldIndex) {
                    setCurTab(num, false);
                }
            }
        });
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        rb5 = (RadioButton) findViewById(R.id.rb5);
        rb6 = (RadioButton) findViewById(R.id.rb6);

        rb1.setOnClickListener(ocl);
        rb2.setOnClickListener(ocl);
        rb3.setOnClickListener(ocl);
        rb4.setOnClickListener(ocl);
        rb5.setOnClickListener(ocl);
        rb6.setOnClickListener(ocl);
        rb1.setChecked(true);
        hscrv = (HorizontalScrollView) findViewById(R.id.hscrv);
    }

    private View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Touching any page button stops the automatic ticks; only a swipe turns them back on.
            flag = false;
        }
    };

    private void titleFollow(int newIndex) {
        switch (newIndex) {
            case 0:
                rb1.setChecked(true);
                break;
            case 1:
                rb2.setChecked(true);
                break;
            case 2:
                rb3.setChecked(true);
                break;
            case 3:
                rb4.setChecked(true);
                break;
            case 4:
                rb5.setChecked(true);
                break;
            case 5:
                rb6.setChecked(true);
                break;

        }
        // Every button is taken to be as wide as rb1, e.g. a width of 120 and index 3 scroll the
        // bar to x = 360.
        hscrv.scrollTo(rb1.getWidth() * newIndex, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xTmp1 = x;
                yTmp1 = y;
                break;

            case MotionEvent.ACTION_UP:
                xTmp2 = x;
                yTmp2 = y;
                float x_tmp = xTmp2 - xTmp1;
                float y_tmp = yTmp2 - yTmp1;
                // A swipe counts only when it is more horizontal than vertical and longer than 8
                // pixels. For example, down at x 300 and up at x 250 gives -50, which moves
                // forward, and from page 5 that wraps to page 0.
                if (Math.abs(x_tmp) > Math.abs(y_tmp)) {
                    if (x_tmp < -8) {// 手势向左滑动左翻页
                        if (oldIndex == max) {
                            setCurTab(0, true);
                        } else {
                            setCurTab(oldIndex + 1, true);
                        }
                        flag = true;
                    }
                    if (x_tmp > 8) {// 手势向右滑动右翻页
                        if (oldIndex == 0) {
                            setCurTab(max, false);
                        } else {
                            setCurTab(oldIndex - 1, false);
                        }
                        flag = true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Ticks still queued after onDestroy are dropped because stopFlag is checked here as
            // well. Messages with what 2, sent while flag is false, are ignored.
            if (stopFlag) {
                if (msg.what == 1) {
                    if (oldIndex == max) {// 当到达末尾进行循环到起始位置
                        setCurTab(0, true);
                    } else {
                        setCurTab(oldIndex + 1, true);
                    }
                }
            }
        }
    };

    class ThreadShow implements Runnable {

        @Override
        public void run() {
            // Runs until onDestroy clears stopFlag, sending one message per sleep; an exception
            // from sleeping or sending is printed and the loop goes on.
            while (stopFlag) {
                try {
                    Thread.sleep(timeSleep);// 动画停顿时间
                    Message msg = new Message();
                    msg.what = flag ? 1 : 2;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        stopFlag = false;
        super.onDestroy();
    }

}
