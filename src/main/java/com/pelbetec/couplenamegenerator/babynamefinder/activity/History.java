/*
 * Lists saved name pairs read from DBManager.getAllName in a RecyclerView, with a native ad row
 * inserted after every five entries. setAdapter opens the database and then calls
 * setUpRecyclerView, which clears and refills the static nameHistoryList and passes it to getData
 * to build the typed rows. Tapping an entry shows an interstitial, then sets the static isHistory
 * flag and opens NameCombineActivity with that entry's names and type. Deleting an entry asks for
 * confirmation, removes the row by id and recreates the activity, which reloads the list. Back
 * opens MainActivity after an interstitial closes.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdListener;
import com.pelbetec.couplenamegenerator.babynamefinder.databaseclass.DBManager;
import com.pelbetec.couplenamegenerator.babynamefinder.model.MultipleFolderItem;
import com.pelbetec.couplenamegenerator.babynamefinder.model.Name_History;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class History extends AppCompatActivity {
    ImageView img_back;
    RelativeLayout layout_History, layout_empty;
    LinearLayout activity_history;
    /**
     * Public static flag that this class only ever sets to true, just before starting
     * NameCombineActivity from a history row.
     */
    public static boolean isHistory = false;
    RecyclerView rec_history;
    /**
     * Static, so it outlives the activity; it is cleared and refilled from the database on every
     * setUpRecyclerView call.
     */
    public static List<Name_History> nameHistoryList = new ArrayList<>();
    DBManager dbManager;
    HistoryAdapter historyAdapter;
    /**
     * Rows given to the adapter; getData replaces this list with a new one on each call.
     */
    List<MultipleFolderItem> itemList = new ArrayList<>();
    private boolean currentNightMode;
    SwipeRefreshLayout recyclerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        currentNightMode = ThemeUtils.isDarkTheme(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        img_back = findViewById(R.id.img_back);
        activity_history = findViewById(R.id.activity_history);
        layout_History = findViewById(R.id.layout_History);
        layout_empty = findViewById(R.id.layout_empty);

        if (currentNightMode) {
            activity_history.setBackgroundResource(R.drawable.bg_dark);
            img_back.setImageTintList(ColorStateList.valueOf(getColor(R.color.white)));
            layout_History.setBackgroundColor(getColor(R.color.black));
        }
        // Must run before any row is bound, because setUpRecyclerView and the delete handler both
        // use the dbManager opened inside it.
        setAdapter();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void setAdapter() {
        rec_history = findViewById(R.id.rec_history);
        dbManager = new DBManager(this);
        // Opened before setUpRecyclerView calls getAllName, which depends on it.
        dbManager.open();

        recyclerLayout = findViewById(R.id.swipeRecyclerView);
        // Refresh does not query the database; it keeps the spinner showing for 1000 ms, then
        // hides it and shows a toast.
        recyclerLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerLayout.setRefreshing(false);
                        Toast.makeText(History.this, "Refreshed!", Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        });

        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_history.setHasFixedSize(true);
        rec_history.setLayoutManager(layoutManager);
        // Clearing before addAll makes the list hold exactly the current database rows, with no
        // entries left from an earlier load.
        nameHistoryList.clear();
        historyAdapter = new HistoryAdapter((ArrayList) nameHistoryList);
        rec_history.setAdapter(historyAdapter);
        nameHistoryList.addAll(dbManager.getAllName());
        getData((ArrayList<Name_History>) nameHistoryList);

    }

    public void getData(ArrayList<Name_History> nameListData) {
        itemList = new ArrayList<>();
        // With no entries, the empty-state view appears and the adapter receives an empty row
        // list.
        if (nameListData.size() == 0) {
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.GONE);
            // A VIEW row for each history entry, an ADS row for a native ad after every five
            for (int i = 0; i < nameListData.size(); i++) {
                // An ad row goes before entries 5, 10, 15 and so on, never before the first. With
                // 12 entries the rows are 5 entries, an ad, 5 entries, an ad and 2 entries, 14
                // rows in all; with exactly 5 entries there is no ad.
                if (i % 5 == 0 && i != 0) {
                    itemList.add(new MultipleFolderItem(MultipleFolderItem.ADS));
                }
                itemList.add(new MultipleFolderItem(MultipleFolderItem.VIEW, nameListData.get(i)));
            }
        }
        // The new rows replace the adapter data; the adapter is then set again and notified so the
        // RecyclerView redraws from the new list.
        historyAdapter.setNewData(itemList);
        rec_history.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the VIEW and ADS item types to their two layouts; convert switches on the bound row's
     * view type to fill either a history card or a native ad slot.
     */
    private class HistoryAdapter extends BaseMultiItemQuickAdapter<MultipleFolderItem, BaseViewHolder> {
        public HistoryAdapter(List<MultipleFolderItem> lstData) {
            super(lstData);

            addItemType(MultipleFolderItem.VIEW, R.layout.rec_item_history);
            addItemType(MultipleFolderItem.ADS, R.layout.ad_native);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleFolderItem item) {
            switch (helper.getItemViewType()) {
                case MultipleFolderItem.ADS:
                    FrameLayout nativeAdLayout = helper.itemView.findViewById(R.id.nativeAds);
                    // Runs each time an ad row is bound, including when a recycled row scrolls
                    // back in, so a fresh native ad load is requested each time.
                    AdHandler.loadNativeAd(History.this, nativeAdLayout);
                    break;

                case MultipleFolderItem.VIEW:
                    // VIEW items are only built in getData with a Name_History, so this cast
                    // holds.
                    Name_History name_history = (Name_History) item.object;

                    RelativeLayout cardView = helper.itemView.findViewById(R.id.rec_cardView);

                    TextView txtName, txtPName;
                    ImageView iv_delete;

                    txtName = helper.itemView.findViewById(R.id.txtName);
                    txtPName = helper.itemView.findViewById(R.id.txtPName);
                    iv_delete = helper.itemView.findViewById(R.id.iv_delete);

                    // Text colour is set in both branches; the card background and delete tint are
                    // changed only in dark mode.
                    if (currentNightMode) {
                        txtName.setTextColor(Color.BLACK);
                        txtPName.setTextColor(Color.BLACK);
                        cardView.setBackgroundResource(R.drawable.imageview_main_dark);
                        iv_delete.setImageTintList(ColorStateList.valueOf(getColor(R.color.black)));
                    } else {
                        txtName.setTextColor(Color.parseColor("#27005E"));
                        txtPName.setTextColor(Color.parseColor("#27005E"));
                    }

                    txtName.setText("Your Name     : " + name_history.getName());
                    txtPName.setText("Partner Name : " + name_history.getPartner_name());

                    // The tap waits for the interstitial's onClosed before navigating. Unlike
                    // back, this leaves History on the stack under NameCombineActivity.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdHandler.showInterAd(History.this, new AdListener() {
                                @Override
                                public void onClosed() {
                                    isHistory = true;
                                    Intent intent = new Intent(History.this, NameCombineActivity.class);
                                    intent.putExtra("name", name_history.getName());
                                    intent.putExtra("partner_name", name_history.getPartner_name());
                                    intent.putExtra("combine_type", name_history.getType());
                                    startActivity(intent);
                                }
                            });

                        }
                    });

                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reuses the exit dialog layout with its message replaced. Because it
                            // is not cancelable, only the yes or no buttons dismiss it.
                            final Dialog dialog = new Dialog(History.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_exit);
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setCancelable(false);

                            CardView exit_dialog = dialog.findViewById(R.id.exit_dialog);
                            RelativeLayout yes_button = dialog.findViewById(R.id.yes_button);
                            TextView text_no = dialog.findViewById(R.id.text_no);
                            TextView exit_App = dialog.findViewById(R.id.exit_App);
                            exit_App.setText("Are You Sure to delete this item?");
                            RelativeLayout no_button = dialog.findViewById(R.id.no_button);

                            dialog.show();

                            if (currentNightMode) { // Night mode is active, we're using dark theme
                                exit_dialog.setCardBackgroundColor(Color.WHITE);
                                yes_button.setBackgroundResource(R.drawable.button_next_dark);
                                no_button.setBackgroundResource(R.drawable.button_clear_dark);
                                exit_App.setTextColor(getColor(R.color.black));
                                text_no.setTextColor(getColor(R.color.black));
                            }

                            yes_button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Deletes by the entry's database id, then recreate rebuilds
                                    // the activity; onCreate then runs setUpRecyclerView again and
                                    // reloads the list without the deleted row.
                                    dbManager.deleteName(name_history.getId());
                                    recreate();
                                    historyAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            });
                            no_button.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; MainActivity starts and this activity finishes only after the
        // ad listener's onClosed.
        AdHandler.showBackInterAd(this, new AdListener() {
            @Override
            public void onClosed() {
                Intent intent = new Intent(History.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run on every resume, including on return from NameCombineActivity.
        ThemeUtils.checkDeveloperOptions(this);
    }

}
