/*
 * Binds combined names to a RecyclerView and manages selecting them for copy and share. Outside
 * multi-select mode, a tap also opens a dialog. Its copy, share and cancel buttons undo the tap's
 * selection, and its multi-select button turns that mode on. In multi-select mode, the static
 * share and copy buttons of DisplayCombineNameActivity act on all of selectedNames, and
 * resetTextColors leaves the mode and clears every selection. The adapter reaches views of
 * DisplayCombineNameActivity and both name fragments through their static fields, so those must be
 * set before a row is bound or tapped.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.DisplayCombineNameActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.databaseclass.Recycler_CombineName;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.NameFragment;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.Partner_Name_Fragment;
import com.pelbetec.couplenamegenerator.babynamefinder.global.StringUtils;
import com.pelbetec.couplenamegenerator.babynamefinder.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists combined names. A tap toggles a row's selection in map (position to true) and in the
 * shared list selectedNames. Outside multi-select mode, a tap also opens an options dialog.
 */
public class CombineName_Adapter extends RecyclerView.Adapter<Recycler_CombineName> {
    public List<String> list;
    public Activity activity;
    /**
     * Holds only selected positions, mapped to true. Binding removes any other entry, and
     * resetTextColors writes false for every position.
     */
    public Map<Integer, Boolean> map;
    private RecyclerView recyclerView;
    private boolean currentNightMode;

    /**
     * Scratch value for the click handler: first the tapped adapter position, then the color
     * resource id for the row's new text color.
     */
    int selectedPosition;

    /**
     * Static, so every adapter instance reads and writes one list, and each constructor replaces
     * it with an empty list, dropping selections made through any instance. Entries are names as
     * displayed, in tap order.
     */
    public static ArrayList<String> selectedNames=new ArrayList<>();
    /**
     * Text of the most recently tapped row; the dialog buttons act on it after the tap.
     */
    String name;

    /**
     * Multi-select flag: while true, taps only toggle selection and open no dialog. The dialog's
     * multi-select button sets it and resetTextColors clears it.
     */
    Boolean is_select = false;

    /**
     * Time of the last accepted share click, in SystemClock.elapsedRealtime milliseconds; the
     * initial 0 lets the first click through.
     */
    private long mLastClickTime = 0;

    public CombineName_Adapter(Activity activity, RecyclerView recyclerView, List<String> list, Map<Integer, Boolean> map) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.list = list;
        this.map = map;
        selectedNames=new ArrayList<>();
    }

    @Override
    public Recycler_CombineName onCreateViewHolder(ViewGroup parent, int viewType) {

        return new Recycler_CombineName( LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_combinename, null));
    }

    @Override
    public void onBindViewHolder(@NonNull Recycler_CombineName holder, int position) {

        // The theme is read on every bind and also decides the dialog colors below.
        currentNightMode = ThemeUtils.isDarkTheme(activity);
        if(currentNightMode) {
            holder.view_container.setBackgroundResource(R.drawable.edittext_shape_dark);
        }

        // The converted text shown here, not the raw list entry, is what gets selected, copied and
        // shared.
        holder.Name.setText(StringUtils.convertToUpperCase(list.get(position)));

        holder.Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TextView textView=(TextView) view;
                // The position is read at click time rather than captured at bind, so it matches
                // the row even if items shifted after binding.
                selectedPosition = holder.getAdapterPosition();
                // A row mapped to true is deselected; any other row, including one with no entry,
                // is selected.
                if (map.containsKey(selectedPosition) && map.get(selectedPosition)) {

                    map.remove(selectedPosition);
                    name = textView.getText().toString();
                    CombineName_Adapter.selectedNames.remove(name);
                    // From here selectedPosition holds a color resource id for the setTextColor
                    // call after the branch, not a position.
                    selectedPosition = R.color.black;
                } else {
                    map.put(selectedPosition, true);
                    name = textView.getText().toString();
                    // The contains check keeps one copy of each name when two rows show the same
                    // text.
                    if (!(CombineName_Adapter.selectedNames.contains(name))) {
                        CombineName_Adapter.selectedNames.add(name);
                    }
                    selectedPosition = R.color.appcolor;
                }

                textView.setTextColor(activity.getResources().getColor(selectedPosition));
                if(!is_select){

                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.selected_name_dialog);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Not cancelable, so only one of the four buttons closes the dialog.
                    dialog.setCancelable(false);

                    CardView cardView=dialog.findViewById(R.id.selectname_dialog);

                    TextView optionText = dialog.findViewById(R.id.option_text);

                    RelativeLayout copyBtn = dialog.findViewById(R.id.copy_button);
                    RelativeLayout shareBtn = dialog.findViewById(R.id.share_button);
                    RelativeLayout multipleSelectBtn = dialog.findViewById(R.id.multiple_select_button);
                    RelativeLayout cancelBtn = dialog.findViewById(R.id.cancel_button);

                    dialog.show();
                    // In dark theme the card turns white with black option text, and each button
                    // takes the dark background.
                    if(currentNightMode) {
                        cardView.setCardBackgroundColor(Color.WHITE);
                        copyBtn.setBackgroundResource(R.drawable.custom_dialog_background_dark);
                        shareBtn.setBackgroundResource(R.drawable.custom_dialog_background_dark);
                        multipleSelectBtn.setBackgroundResource(R.drawable.custom_dialog_background_dark);
                        cancelBtn.setBackgroundResource(R.drawable.custom_dialog_background_dark);
                        optionText.setTextColor(Color.BLACK);
                    }

                    copyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                            holder.Name.setTextColor(Color.BLACK);
                            // This undoes the selection the tap just made: the row goes black and
                            // its map entry and selected name are dropped.
                            map.remove(holder.getAdapterPosition());
                            selectedNames.remove(name);

                            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies only the tapped name; the label is the clip's description,
                            // not part of the pasted text.
                            ClipData clipData = ClipData.newPlainText("selected name is: ", name);
                            clipboardManager.setPrimaryClip(clipData);
                            Toast.makeText(activity, "Name Copied Successfully", Toast.LENGTH_SHORT).show();

                        }
                    });

                    shareBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Like copy, share first undoes this tap's selection, then sends only
                            // the tapped name through the system chooser.
                            dialog.dismiss();
                            holder.Name.setTextColor(Color.BLACK);
                            map.remove(holder.getAdapterPosition());
                            selectedNames.remove(name);

                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            String shareBody = "Combination of Name is: " + name;
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            activity.startActivity(Intent.createChooser(sendIntent, "Share Name Via"));
                        }
                    });

                    multipleSelectBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Unlike the other buttons, this one keeps the tap's selection, so
                            // that name starts the multi-selection.
                            dialog.dismiss();

                            // This enters multi-select mode. When isPartnerTab is true, the
                            // partner cancel button is shown and the name one hidden; otherwise
                            // the reverse.
                            is_select=true;
                            DisplayCombineNameActivity.btn_Share.setVisibility(View.VISIBLE);
                            DisplayCombineNameActivity.btn_copy.setVisibility(View.VISIBLE);

                            if(DisplayCombineNameActivity.isPartnerTab){
                                Partner_Name_Fragment.partnerCancelButton.setVisibility(View.VISIBLE);
                                NameFragment.nameBtn_cancel.setVisibility(View.GONE);
                            }else {
                                NameFragment.nameBtn_cancel.setVisibility(View.VISIBLE);
                                Partner_Name_Fragment.partnerCancelButton.setVisibility(View.GONE);
                            }
                        }
                    });

                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            holder.Name.setTextColor(Color.BLACK);
                            map.remove(holder.getAdapterPosition());
                            selectedNames.remove(name);
                        }
                    });
                }
            }
        });
        // Restores each recycled row's color from map, because the holder may have shown another
        // position before; the true branch rewrites the same value.
        if (map.containsKey(position) && map.get(position)) {
            map.put(position, true);
            holder.Name.setTextColor(activity.getResources().getColor(R.color.appcolor));
        }else{
            map.remove(position);
            holder.Name.setTextColor(activity.getResources().getColor(R.color.black));
        }

        // The share and copy buttons are static views, so every bind replaces their listeners and
        // the adapter bound last handles the clicks; all adapters read the same static
        // selectedNames.
        DisplayCombineNameActivity.btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                // The list's toString goes into the text: with ANNA and BEN selected it reads
                // "Combination of Name is: [ANNA, BEN]", and with none it ends in "[]".
                String shareBody = "Combination of Name is: "+selectedNames;
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                activity.startActivity(Intent.createChooser(sendIntent, "Share Name Via"));

                // The time is stored only after a share starts, so a click rejected above doesn't
                // extend the one-second window.
                mLastClickTime = SystemClock.elapsedRealtime();

            }
        });

        DisplayCombineNameActivity.btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(selectedNames.size()==0){
                    Toast.makeText(activity, "Please select at least one name", Toast.LENGTH_SHORT).show();
                }else{
                    // Joined with a comma and a space and no brackets, so ANNA and BEN copy as
                    // "ANNA, BEN".
                    String message = TextUtils.join(", ", selectedNames);
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    Toast.makeText(activity, "Names Copied Successfully", Toast.LENGTH_SHORT).show();
                    ClipData clipData = ClipData.newPlainText("selected names are: ", message);
                    clipboardManager.setPrimaryClip(clipData);
                }

            }
        });
    }

    public void resetTextColors() {
        if(is_select) {
            for (int i = 0; i < list.size(); i++) {
                // Only rows on screen have a holder; off-screen rows return null here and are
                // recolored by the map check when next bound.
                Recycler_CombineName viewHolder = (Recycler_CombineName) recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    viewHolder.Name.setTextColor(activity.getResources().getColor(R.color.black));
                }
                // Writes false even for rows never selected, so each row binds black and loses its
                // map entry on its next bind.
                map.put(i, false);
            }
            selectedNames.clear();
            is_select=false;
            DisplayCombineNameActivity.btn_Share.setVisibility(View.GONE);
            DisplayCombineNameActivity.btn_copy.setVisibility(View.GONE);
            // Hides only the current tab's cancel button, the same one the multi-select button
            // showed.
            if(DisplayCombineNameActivity.isPartnerTab){
                Partner_Name_Fragment.partnerCancelButton.setVisibility(View.GONE);
            }else {
                NameFragment.nameBtn_cancel.setVisibility(View.GONE);
            }
        }else{
           // Outside multi-select mode, both cancel buttons are hidden whenever either one reports
           // clickable.
           if(NameFragment.nameBtn_cancel.isClickable() || Partner_Name_Fragment.partnerCancelButton.isClickable()) {
               NameFragment.nameBtn_cancel.setVisibility(View.GONE);
               Partner_Name_Fragment.partnerCancelButton.setVisibility(View.GONE);
           }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
