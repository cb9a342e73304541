/*
 * Drives a shopping-cart list in which each row shows an ItemTest with a selection mark, picture,
 * name, price, time, optional time-out and discount, and a quantity stepper. Each bind installs
 * click handlers that change the item in place. The handlers keep selection state in step across
 * three places: the item's is_checked flag, the counter num and the buyList of chosen items. After
 * every selection or quantity change, and after a delete, the adapter reports num and buyList to
 * the OnMyCheckedChangeListener, which must be set before any of these handlers or cleckAll runs.
 * Deleting a row also posts a FirstEvent on the default EventBus.
 */
package com.base.mountain.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.mountain.R;
import com.base.mountain.activity.ShoppingCartTestActivity;
import com.base.mountain.eventbus.FirstEvent;
import com.base.mountain.entity.ItemTest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    private Context context;
    private boolean isEdit = false;
    /**
     * Count of selected items, changed together with buyList by the selection handlers and by
     * cleckAll.
     */
    private int num = 0;
    private boolean flag = false;
    private List<ItemTest> entityList;
    private OnItemClickListener mOnItemClickListener;
    private OnMyCheckedChangeListener mOnMyCheckedChangeListener;
    private boolean isAllCheck = false;
    private ShoppingCartTestActivity activity;
    private boolean add_subtract = false;
    private List<String> companyInfoIdList = new ArrayList<>();

    /**
     * Items currently chosen; this same list object is handed to the listener, so the receiver
     * sees later changes to it.
     */
    private List<ItemTest> buyList = new ArrayList<>();

    /**
     * The activity is used as the context of the delete dialog.
     */
    public TestAdapter(Context context, List<ItemTest> entityList,ShoppingCartTestActivity activity) {
        this.context = context;
        this.entityList = entityList;
        this.activity = activity;
    }

    public void changeStatus() {
        if (isEdit) {
            isEdit = false;
        } else {
            isEdit = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Selects or clears everything at once. With true, buyList becomes a copy of the whole entity
     * list and num takes its size, so four rows give num 4; with false, both are emptied. The item
     * is_checked flags are not touched here, so after the redraw each row's mark still follows its
     * own flag.
     */
    public void cleckAll(boolean is_checked) {
        flag = true;
        if (is_checked) {
            num = entityList.size();
            buyList.clear();
            buyList.addAll(entityList);
        } else {
            buyList.clear();
            num = 0;
        }
        // The listener receives the new totals before the rows redraw.
        mOnMyCheckedChangeListener.onCheckedChange(num, buyList);
        notifyDataSetChanged();
    }

    @Override
    public TestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_test, parent, false);
        TestAdapter.ViewHolder holder = new TestAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TestAdapter.ViewHolder holder, final int position) {
        // entity is final, so the handlers below act on this row's item; position is likewise
        // fixed at bind time.
        final ItemTest entity = entityList.get(position);
        // The mark comes from the item's own flag, so a reused view shows the right state for its
        // new item.
        if (entity.is_checked()) {
            holder.itemShoppingCartCheckImage.setBackgroundResource(R.mipmap.select_press);
        } else {
            holder.itemShoppingCartCheckImage.setBackgroundResource(R.mipmap.select_normal);
        }

        if (!entity.getImage().equals("")) {
            Picasso
                    .with(context)
                    .load(entity.getImage())
                    .placeholder(R.drawable.list_img)
                    .error(R.drawable.list_img)
                    .into(holder.itemShoppingCartImage);
        } else {
            // A reused row drops the last row's picture and its pending load.
            Picasso.with(context).cancelRequest(holder.itemShoppingCartImage);
            holder.itemShoppingCartImage.setImageResource(R.drawable.list_img);
        }

        holder.itemShoppingCartPrice.setText(entity.getPrice());
        holder.itemShoppingCartName.setText(entity.getName());
        holder.itemShoppingCartTestTime.setText(entity.getTime());

        // An empty getTimeOut or getFavorable string hides its view; a null one throws here.
        if (!entity.getTimeOut().equals("")) {
            holder.itemShoppingCartTestTimeOut.setVisibility(View.VISIBLE);
            holder.itemShoppingCartTestTimeOut.setText(entity.getTimeOut());
        } else {
            holder.itemShoppingCartTestTimeOut.setVisibility(View.GONE);
        }

        if (!entity.getFavorable().equals("")) {
            holder.itemShoppingCartTestFavorableLayout.setVisibility(View.VISIBLE);
            holder.itemShoppingCartTestFavorableTwo.setText(entity.getFavorable());
        } else {
            holder.itemShoppingCartTestFavorableLayout.setVisibility(View.GONE);
        }

        // Appending an empty string turns the int count into text; passing the int alone would be
        // read as a resource id.
        holder.itemShoppingCartEdit.setText(entity.getBuy_num() + "");


        holder.itemShoppingCartTestCheckBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle example: with num 2 and this item unchecked, a click marks it, num
                // becomes 3 and the item joins buyList. The next click unmarks it and, because num
                // is above zero, returns num to 2 and removes the item.
                if (entity.is_checked() == false) {
                    entity.setIs_checked(true);
                    num = num + 1;
                    buyList.add(entity);
                    holder.itemShoppingCartCheckImage.setBackgroundResource(R.mipmap.select_press);
                } else {
                    entity.setIs_checked(false);
                    // The guard keeps num from going below zero.
                    if (num > 0) {
                        num = num - 1;
                        buyList.remove(entity);
                    }
                    holder.itemShoppingCartCheckImage.setBackgroundResource(R.mipmap.select_normal);
                }
                mOnMyCheckedChangeListener.onCheckedChange(num, buyList);
            }
        });

        holder.itemShoppingCartTestImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the activity passed to the constructor, the dialog asks the user to
                // confirm removing this item.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);  //先得到构造器
                builder.setTitle("温馨提示"); //设置标题
                builder.setMessage("您确定要删除该商品吗？"); //设置内容
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A selected item is unselected first, so num and buyList no longer count
                        // it when the listener is told.
                        if (entity.is_checked()) {
                            entity.setIs_checked(false);
                            if (num > 0) {
                                num = num - 1;
                                buyList.remove(entity);
                            }
                            holder.itemShoppingCartCheckImage.setBackgroundResource(R.mipmap.select_normal);
                        }
                        mOnMyCheckedChangeListener.onCheckedChange(num, buyList);
                        EventBus.getDefault().post(new FirstEvent("FirstEvent btn clicked"));
                        // The item is removed by object and the rows after it shift up.
                        // notifyItemRangeChanged then rebinds all remaining rows, so each row's
                        // handlers capture its new position.
                        entityList.remove(entity);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(0, entityList.size());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //点击“取消效果"
                    }
                });

                AlertDialog alertDialog  = builder.create();
                alertDialog.show();
            }
        });

        holder.itemShoppingCartAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_subtract = true;
                // The text is set from the old count plus one before the item itself is updated,
                // and the listener then gets the same num and buyList after the count has changed.
                holder.itemShoppingCartEdit.setText((entity.getBuy_num() + 1) + "");
                entity.setBuy_num(entity.getBuy_num() + 1);
                mOnMyCheckedChangeListener.onCheckedChange(num, buyList);
            }
        });

        holder.itemShoppingCartSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_subtract = true;
                // The count stops at zero: 3 steps down to 2, while 0 stays 0.
                if (entity.getBuy_num() > 0) {
                    holder.itemShoppingCartEdit.setText((entity.getBuy_num() - 1) + "");
                    entity.setBuy_num(entity.getBuy_num() - 1);
                } else {
                    holder.itemShoppingCartEdit.setText(0 + "");
                    entity.setBuy_num(0);
                }
                mOnMyCheckedChangeListener.onCheckedChange(num, buyList);
            }
        });

        // The watcher's callbacks are empty, so typing in the field does not change the item's
        // buy_num.
        holder.itemShoppingCartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Row clicks are wired only when an item click listener is set.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_shopping_cart_test_image_layout:

                    break;


            }
        }
    };

    /**
     * Empties buyList only: num, the item flags and the rows stay as they are, and no listener is
     * called.
     */
    public void myDelete() {
        buyList.clear();
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * Non-static inner holder whose nineteen fields ButterKnife.bind fills in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_shopping_cart_test_time)
        TextView itemShoppingCartTestTime;
        @Bind(R.id.item_shopping_cart_test_image)
        ImageView itemShoppingCartTestImage;
        @Bind(R.id.item_shopping_cart_test_delete_layout)
        RelativeLayout itemShoppingCartTestDeleteLayout;
        @Bind(R.id.item_shopping_cart_checkbox)
        CheckBox itemShoppingCartCheckbox;
        @Bind(R.id.item_shopping_cart_check_image)
        ImageView itemShoppingCartCheckImage;
        @Bind(R.id.item_shopping_cart_test_check_box_layout)
        LinearLayout itemShoppingCartTestCheckBoxLayout;
        @Bind(R.id.item_shopping_cart_image)
        ImageView itemShoppingCartImage;
        @Bind(R.id.item_shopping_cart_name)
        TextView itemShoppingCartName;
        @Bind(R.id.item_shopping_cart_price)
        TextView itemShoppingCartPrice;
        @Bind(R.id.item_shopping_cart_subtract)
        TextView itemShoppingCartSubtract;
        @Bind(R.id.item_shopping_cart_edit)
        EditText itemShoppingCartEdit;
        @Bind(R.id.item_shopping_cart_add)
        TextView itemShoppingCartAdd;
        @Bind(R.id.item_shopping_cart_choose_one)
        TextView itemShoppingCartChooseOne;
        @Bind(R.id.item_shopping_cart_choose_two)
        TextView itemShoppingCartChooseTwo;
        @Bind(R.id.item_shopping_cart_test_favorable_one)
        TextView itemShoppingCartTestFavorableOne;
        @Bind(R.id.item_shopping_cart_test_favorable_two)
        TextView itemShoppingCartTestFavorableTwo;
        @Bind(R.id.item_shopping_cart_test_favorable_layout)
        LinearLayout itemShoppingCartTestFavorableLayout;
        @Bind(R.id.item_shopping_cart_test_time_out)
        TextView itemShoppingCartTestTimeOut;
        @Bind(R.id.item_shopping_cart_test_image_layout)
        LinearLayout itemShoppingCartTestImageLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnMyCheckedChangeListener(OnMyCheckedChangeListener listener) {
        mOnMyCheckedChangeListener = listener;
    }

    /**
     * Receives the selected count and the adapter's own buyList after each selection, quantity or
     * delete change.
     */
    public interface OnMyCheckedChangeListener {
        void onCheckedChange(int num, List<ItemTest> buyList);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
