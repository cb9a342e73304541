package com.base.mountain.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.base.mountain.R;

import java.util.ArrayList;

/**
 * The order screen: shows how many goods the cart chose (its shopIds) and the total to pay (all).
 */
public class BuyOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_buy_order);

        ArrayList<String> shopIds = getIntent().getStringArrayListExtra("shopIds");
        // The cart sends the total as an int extra.
        int all = getIntent().getIntExtra("all", 0);
        int count = shopIds == null ? 0 : shopIds.size();
        ((TextView) findViewById(R.id.activity_buy_order_count)).setText("共" + count + "件商品");
        ((TextView) findViewById(R.id.activity_buy_order_all)).setText("¥ " + all);
    }
}
