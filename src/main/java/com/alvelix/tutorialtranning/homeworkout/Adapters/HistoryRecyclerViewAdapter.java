/*
 * Shows a list of History_model records as cards inflated from history_details_cardview, one card
 * per list entry. RecyclerView calls onCreateViewHolder to inflate a card and cache its views in
 * historyDetailViewHolder. It then calls onBindViewHolder, which copies four fields of the record
 * at that position into those cached TextViews.
 */
package com.alvelix.tutorialtranning.homeworkout.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvelix.tutorialtranning.homeworkout.ModelClassses.History_model;
import com.alvelix.tutorialtranning.homeworkout.R;

import java.util.ArrayList;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<History_model> historylist;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to it appear
     * once the RecyclerView is told to refresh.
     */
    public HistoryRecyclerViewAdapter(Context mContext, ArrayList<History_model> historyList) {
        this.historylist = historyList;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the call to the base class, which returns 0 for every position, so all rows share
        // one view type and one holder class.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent only
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_details_cardview, parent, false);
        return new historyDetailViewHolder(v);
    }




    /**
     * Looks up the four TextViews once per inflated card, so rebinding while scrolling does no
     * view lookups.
     */
    public static class historyDetailViewHolder extends RecyclerView.ViewHolder {
        TextView exerciseType, date, totaltime, exerciseTime;

        public historyDetailViewHolder(View itemView) {
            super(itemView);

            exerciseType = itemView.findViewById(R.id.exercise_type_history_tv);
            totaltime = itemView.findViewById(R.id.time_tv_history);
            date = itemView.findViewById(R.id.date_tv_history);
            exerciseTime = itemView.findViewById(R.id.exercisetime_tv_history);

        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates
        // historyDetailViewHolder.
        History_model historyInstance= historylist.get(position);
        ((historyDetailViewHolder) holder).exerciseType.setText(historyInstance.getExerciseName());
        ((historyDetailViewHolder) holder).exerciseTime.setText(historyInstance.getExerciseTime());
        ((historyDetailViewHolder) holder).date.setText(historyInstance.getExerciseDate());
        ((historyDetailViewHolder) holder).totaltime.setText(historyInstance.getTotaltime());
    }

    @Override
    public int getItemCount() {
        // Read on each layout pass, so the count tracks the shared list's current size.
        return historylist.size();
    }

    public static class calendarViewHolder extends RecyclerView.ViewHolder {

        public calendarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
