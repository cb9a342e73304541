package com.base.mountain.wxapi;

/*
 * Billing stand-in for WeChat Pay's payment entry: WeChat Pay can't be had here, so this screen
 * answers unpaid. It shows the order_id and type it was given and that the order was not paid,
 * and changes nothing on the server.
 */

import android.os.Bundle;
import android.widget.TextView;

import com.base.mountain.R;
import com.base.mountain.activity.BaseActivity;

public class WXPayEntryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        String orderId = getIntent().getStringExtra("order_id");
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.wx_pay_entry_order)).setText("订单：" + orderId + "  类型：" + type);
    }
}
