/*
 * Holds one grid cell's name text view and container layout, looked up once when the holder is
 * built so they can be reused on every bind.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.databaseclass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetec.couplenamegenerator.babynamefinder.R;

public class Recycler_CombineName extends RecyclerView.ViewHolder {

    public TextView Name;
    public RelativeLayout view_container;

    public Recycler_CombineName(View view) {
        super(view);

        Name = view.findViewById(R.id.txtName);
        view_container =  view.findViewById(R.id.view_container);
    }
}
