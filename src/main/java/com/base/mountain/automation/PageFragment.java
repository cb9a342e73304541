/*
 * newInstance stores the page number in the arguments bundle and onCreateView reads it back as
 * large centred text; a PageFragment made any other way has null arguments there.
 */
package com.base.mountain.automation;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of NewAutomationActivity: a TextView showing the page's number.
 */
public class PageFragment extends Fragment {

    public static PageFragment newInstance(int page) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the number survives the system recreating the fragment.
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(30);
        text.setText("第" + getArguments().getInt("page") + "页");
        return text;
    }
}
