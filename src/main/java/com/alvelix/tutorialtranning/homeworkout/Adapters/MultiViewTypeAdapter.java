/*
 * Binds a list of Model rows to days_row views in a RecyclerView, each row showing the Model's
 * type number as text. The list and context come in through the constructor. onCreateViewHolder
 * inflates a row and caches its TextView in a DaysViewHolder, and onBindViewHolder writes the
 * number for that position. getItemCount reads the list's size on each call, so rows added to the
 * same list appear once the adapter is notified.
 */
package com.alvelix.tutorialtranning.homeworkout.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvelix.tutorialtranning.homeworkout.Model;
import com.alvelix.tutorialtranning.homeworkout.R;

import java.util.ArrayList;

/**
 * The full-body days list: one row per Model, showing the Model's number.
 */
public class MultiViewTypeAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<Model> dataSet;

    /**
     * The caller's list is kept by reference, so later changes to it are what this adapter reads.
     */
    public MultiViewTypeAdapter(ArrayList<Model> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; the parent is
        // still passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.days_row, parent, false);
        return new DaysViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DaysViewHolder) holder).days_tv.setText("" + dataSet.get(position).type);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class DaysViewHolder extends RecyclerView.ViewHolder {
        TextView days_tv;

        public DaysViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, and each later bind reuses the cached view.
            days_tv = itemView.findViewById(R.id.days_tv);
        }
    }
}
